CREATE TABLE IF NOT EXISTS `hs_task` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `name` VARCHAR(255) DEFAULT NULL,
  `type` INT DEFAULT NULL,
  `status` INT DEFAULT 1,
  `issue_item_id` INT DEFAULT NULL,
  `effective_time_start` DATETIME DEFAULT NULL,
  `effective_time_end` DATETIME DEFAULT NULL,
  `create_time` DATETIME DEFAULT NULL,
  `update_time` DATETIME DEFAULT NULL,
  `is_deleted` TINYINT(1) DEFAULT 0,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='养护任务表';

CREATE TABLE IF NOT EXISTS `hs_task_target` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `task_id` INT DEFAULT NULL,
  `target_id` INT DEFAULT NULL,
  `target_name` VARCHAR(255) DEFAULT NULL,
  `target_type` INT DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='任务巡检对象关联表';

CREATE TABLE IF NOT EXISTS `hs_task_executor` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `task_id` INT DEFAULT NULL,
  `user_id` INT DEFAULT NULL,
  `user_name` VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='任务执行人关联表';

CREATE TABLE IF NOT EXISTS `hs_task_execute_record` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(255) DEFAULT NULL,
  `task_id` INT DEFAULT NULL,
  `type` INT DEFAULT NULL,
  `status` INT DEFAULT 0,
  `target_id` INT DEFAULT NULL,
  `executor_id` INT DEFAULT NULL,
  `start_time` DATETIME DEFAULT NULL,
  `end_time` DATETIME DEFAULT NULL,
  `duration` INT DEFAULT NULL,
  `distance` DOUBLE DEFAULT NULL,
  `track` TEXT DEFAULT NULL,
  `last_position` VARCHAR(255) DEFAULT NULL,
  `address` VARCHAR(255) DEFAULT NULL,
  `execute_result` TEXT DEFAULT NULL,
  `file_id` VARCHAR(255) DEFAULT NULL,
  `auto_close` INT DEFAULT NULL,
  `create_time` DATETIME DEFAULT NULL,
  `update_time` DATETIME DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='任务执行记录表';

CREATE TABLE IF NOT EXISTS `hs_task_execute_record_issue` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `task_execute_record_id` INT DEFAULT NULL,
  `issue_item_id` INT DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='任务执行记录问题项关联表';

CREATE TABLE IF NOT EXISTS `hs_task_execute_record_target` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `task_execute_record_id` INT DEFAULT NULL,
  `target_id` INT DEFAULT NULL,
  `target_type` INT DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='任务执行记录巡检对象关联表';

CREATE TABLE IF NOT EXISTS `hs_issue_item` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `parent_id` INT DEFAULT NULL,
  `name` VARCHAR(255) DEFAULT NULL,
  `create_time` DATETIME DEFAULT NULL,
  `update_time` DATETIME DEFAULT NULL,
  `is_deleted` TINYINT(1) DEFAULT 0,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='巡检问题项表';
