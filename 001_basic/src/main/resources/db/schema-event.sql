CREATE TABLE IF NOT EXISTS `event` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `relation_id` INT DEFAULT NULL,
  `name` VARCHAR(255) DEFAULT NULL,
  `occur_time` DATETIME DEFAULT NULL,
  `limit_time` DATETIME DEFAULT NULL,
  `source_type` INT DEFAULT NULL,
  `type` INT DEFAULT NULL,
  `level` INT DEFAULT NULL,
  `reporter_id` INT DEFAULT NULL,
  `road_id` INT DEFAULT NULL,
  `district_id` VARCHAR(255) DEFAULT NULL,
  `target_type` INT DEFAULT NULL,
  `address` VARCHAR(255) DEFAULT NULL,
  `content` TEXT DEFAULT NULL,
  `publish_status` INT DEFAULT NULL,
  `status` INT DEFAULT 0,
  `time_status` INT DEFAULT 0,
  `longitude` DECIMAL(20,6) DEFAULT NULL,
  `latitude` DECIMAL(20,6) DEFAULT NULL,
  `file_id` VARCHAR(255) DEFAULT NULL,
  `close_time` DATETIME DEFAULT NULL,
  `create_time` DATETIME DEFAULT NULL,
  `update_time` DATETIME DEFAULT NULL,
  `is_deleted` TINYINT(1) DEFAULT 0,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='事件表';

CREATE TABLE IF NOT EXISTS `event_process` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `event_id` INT DEFAULT NULL,
  `process_type` INT DEFAULT NULL,
  `next_dep_id` INT DEFAULT NULL,
  `remark` TEXT DEFAULT NULL,
  `time_limit` DATETIME DEFAULT NULL,
  `order_index` INT DEFAULT NULL,
  `create_time` DATETIME DEFAULT NULL,
  `update_time` DATETIME DEFAULT NULL,
  `is_deleted` TINYINT(1) DEFAULT 0,
  `organization_id` INT DEFAULT NULL,
  `status` INT DEFAULT 0,
  `processor_id` INT DEFAULT NULL,
  `consume_time` INT DEFAULT NULL,
  `file_id` VARCHAR(255) DEFAULT NULL,
  `available_types` VARCHAR(255) DEFAULT NULL,
  `deal_time` DATETIME DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='事件处理表';

CREATE TABLE IF NOT EXISTS `event_target` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `event_id` INT DEFAULT NULL,
  `target_type` INT DEFAULT NULL,
  `target_code` VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='事件目标表';

CREATE TABLE IF NOT EXISTS `event_attachment` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `event_id` INT DEFAULT NULL,
  `file_id` INT DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='事件附件关联表';
