-- pipe network, roads, districts and towns (re-runnable)

CREATE TABLE IF NOT EXISTS `hs_line` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(255) DEFAULT NULL,
  `start_point` VARCHAR(255) DEFAULT NULL,
  `end_point` VARCHAR(255) DEFAULT NULL,
  `net_type` VARCHAR(255) DEFAULT NULL,
  `start_deep` VARCHAR(255) DEFAULT NULL,
  `end_deep` VARCHAR(255) DEFAULT NULL,
  `start_z` VARCHAR(255) DEFAULT NULL,
  `end_z` VARCHAR(255) DEFAULT NULL,
  `line_texture` VARCHAR(255) DEFAULT NULL,
  `lay_way` VARCHAR(255) DEFAULT NULL,
  `ds` VARCHAR(255) DEFAULT NULL,
  `line_type` VARCHAR(255) DEFAULT NULL,
  `direction_id` INT DEFAULT NULL,
  `road_name` VARCHAR(255) DEFAULT NULL,
  `line_length` VARCHAR(255) DEFAULT NULL,
  `road_id` INT DEFAULT NULL,
  `detect_date` DATETIME DEFAULT NULL,
  `completed_date` DATETIME DEFAULT NULL,
  `remark` VARCHAR(255) DEFAULT NULL,
  `gis_id` INT DEFAULT NULL,
  `line_age` INT DEFAULT NULL,
  `full_threshold_value` VARCHAR(255) DEFAULT NULL,
  `flow_threshold_value` VARCHAR(255) DEFAULT NULL,
  `is_open_alarm` INT DEFAULT NULL,
  `last_full_time` DATETIME DEFAULT NULL,
  `last_full` VARCHAR(255) DEFAULT NULL,
  `last_flow_time` DATETIME DEFAULT NULL,
  `last_flow` VARCHAR(255) DEFAULT NULL,
  `last_speed` VARCHAR(255) DEFAULT NULL,
  `file_ids` VARCHAR(255) DEFAULT NULL,
  `create_time` DATETIME DEFAULT NULL,
  `is_deleted` INT DEFAULT 0,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='管段信息表';

CREATE TABLE IF NOT EXISTS `hs_point` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(255) DEFAULT NULL,
  `net_type` VARCHAR(255) DEFAULT NULL,
  `x` VARCHAR(255) DEFAULT NULL,
  `y` VARCHAR(255) DEFAULT NULL,
  `z` VARCHAR(255) DEFAULT NULL,
  `node_property` VARCHAR(255) DEFAULT NULL,
  `feature` VARCHAR(255) DEFAULT NULL,
  `appendant` VARCHAR(255) DEFAULT NULL,
  `well_type` VARCHAR(255) DEFAULT NULL,
  `well_scale` VARCHAR(255) DEFAULT NULL,
  `well_texture` VARCHAR(255) DEFAULT NULL,
  `well_deep` VARCHAR(255) DEFAULT NULL,
  `road_name` VARCHAR(255) DEFAULT NULL,
  `road_id` INT DEFAULT NULL,
  `detect_date` DATETIME DEFAULT NULL,
  `completed_date` DATETIME DEFAULT NULL,
  `remark` VARCHAR(255) DEFAULT NULL,
  `gis_id` INT DEFAULT NULL,
  `level_threshold_value` VARCHAR(255) DEFAULT NULL,
  `is_open_alarm` INT DEFAULT NULL,
  `last_level_time` DATETIME DEFAULT NULL,
  `last_abs_level` VARCHAR(255) DEFAULT NULL,
  `last_huang_level` VARCHAR(255) DEFAULT NULL,
  `full_alert_value` VARCHAR(255) DEFAULT NULL,
  `drainage_household_id` INT DEFAULT NULL,
  `sewage_treatment_id` INT DEFAULT NULL,
  `create_time` DATETIME DEFAULT NULL,
  `is_deleted` INT DEFAULT 0,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='管点信息表';

CREATE TABLE IF NOT EXISTS `hs_line_data` (
  `id` INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='管道测量表';

CREATE TABLE IF NOT EXISTS `hs_man_hole_data` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `point_code` VARCHAR(255) DEFAULT NULL,
  `level_data_time` DATETIME DEFAULT NULL,
  `level_data_time_long` BIGINT DEFAULT NULL,
  `abs_level` VARCHAR(255) DEFAULT NULL,
  `huang_level` VARCHAR(255) DEFAULT NULL,
  `is_deleted` INT DEFAULT 0,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='观测井测量表';

CREATE TABLE IF NOT EXISTS `hs_health_value` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `line_code` VARCHAR(255) DEFAULT NULL,
  `line_ds_value` DOUBLE DEFAULT NULL,
  `line_texture_value` DOUBLE DEFAULT NULL,
  `line_age_value` DOUBLE DEFAULT NULL,
  `line_jiekou_value` DOUBLE DEFAULT NULL,
  `basic_value` DOUBLE DEFAULT NULL,
  `shehui_value` DOUBLE DEFAULT NULL,
  `jiegou_value` DOUBLE DEFAULT NULL,
  `gongneng_value` DOUBLE DEFAULT NULL,
  `data_value` DOUBLE DEFAULT NULL,
  `xun_value` DOUBLE DEFAULT NULL,
  `health_value` DOUBLE DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='健康值表';

CREATE TABLE IF NOT EXISTS `hs_town` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `town_name` VARCHAR(255) DEFAULT NULL,
  `people_count` VARCHAR(255) DEFAULT NULL,
  `town_area` VARCHAR(255) DEFAULT NULL,
  `duty_people` VARCHAR(255) DEFAULT NULL,
  `duty_people_phone` VARCHAR(255) DEFAULT NULL,
  `concat_dep` VARCHAR(255) DEFAULT NULL,
  `concat_people` VARCHAR(255) DEFAULT NULL,
  `concat_people_phone` VARCHAR(255) DEFAULT NULL,
  `district_id` INT DEFAULT NULL,
  `town_address` VARCHAR(255) DEFAULT NULL,
  `file_ids` VARCHAR(255) DEFAULT NULL,
  `gis_point_id` INT DEFAULT NULL,
  `gis_region_id` INT DEFAULT NULL,
  `create_time` DATETIME DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='镇街信息表';

CREATE TABLE IF NOT EXISTS `hs_district` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `district_name` VARCHAR(255) DEFAULT NULL,
  `order_field` INT DEFAULT NULL,
  `gis_id` INT DEFAULT NULL,
  `color` VARCHAR(255) DEFAULT NULL,
  `organization_id` INT DEFAULT NULL,
  `create_time` DATETIME DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='调蓄分区信息表';

CREATE TABLE IF NOT EXISTS `hs_road` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `road_name` VARCHAR(255) DEFAULT NULL,
  `district_id` INT DEFAULT NULL,
  `road_length` VARCHAR(255) DEFAULT NULL,
  `gis_id` INT DEFAULT NULL,
  `create_time` DATETIME DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='道路表';

CREATE TABLE IF NOT EXISTS `hs_road_a_line` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `road_id` INT DEFAULT NULL,
  `line_code` VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='道路管段关联表';

CREATE TABLE IF NOT EXISTS `hs_road_a_point` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `road_id` INT DEFAULT NULL,
  `point_code` VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='道路管点关联表';
