-- CCTV pipe inspection: reports and the rows keyed to them (re-runnable)

CREATE TABLE IF NOT EXISTS `hs_cctv_monitor_info` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(255) DEFAULT NULL,
  `monitor_department` VARCHAR(255) DEFAULT NULL,
  `project_name` VARCHAR(255) DEFAULT NULL,
  `project_location` VARCHAR(255) DEFAULT NULL,
  `pipe_code` VARCHAR(255) DEFAULT NULL,
  `pipe_type` VARCHAR(255) DEFAULT NULL,
  `pipe_ds` VARCHAR(255) DEFAULT NULL,
  `pipe_texture` VARCHAR(255) DEFAULT NULL,
  `pipe_count` INT DEFAULT NULL,
  `pipe_length` VARCHAR(255) DEFAULT NULL,
  `monitor_property` VARCHAR(255) DEFAULT NULL,
  `result` VARCHAR(255) DEFAULT NULL,
  `monitor_start_time` DATETIME DEFAULT NULL,
  `monitor_end_time` DATETIME DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='cctv监控信息主表';

CREATE TABLE IF NOT EXISTS `hs_cctv_flaw` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `info_id` INT DEFAULT NULL,
  `line_code` VARCHAR(255) DEFAULT NULL,
  `cctv_line_code` VARCHAR(255) DEFAULT NULL,
  `ds` VARCHAR(255) DEFAULT NULL,
  `texture` VARCHAR(255) DEFAULT NULL,
  `net_type` VARCHAR(255) DEFAULT NULL,
  `line_length` VARCHAR(255) DEFAULT NULL,
  `start_deep` VARCHAR(255) DEFAULT NULL,
  `end_deep` VARCHAR(255) DEFAULT NULL,
  `line_monitor_length` VARCHAR(255) DEFAULT NULL,
  `video_id` INT DEFAULT NULL,
  `monitor_end_time` DATETIME DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='缺陷表';

CREATE TABLE IF NOT EXISTS `hs_cctv_flaw_thin` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `flaw_id` INT DEFAULT NULL,
  `thin_code` VARCHAR(255) DEFAULT NULL,
  `thin_distance` VARCHAR(255) DEFAULT NULL,
  `thin_score` VARCHAR(255) DEFAULT NULL,
  `thin_level` INT DEFAULT NULL,
  `describe` VARCHAR(255) DEFAULT NULL,
  `damage` VARCHAR(255) DEFAULT NULL,
  `repair_adjust` VARCHAR(255) DEFAULT NULL,
  `file_id` INT DEFAULT NULL,
  `x` VARCHAR(255) DEFAULT NULL,
  `y` VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='缺陷细化表';

CREATE TABLE IF NOT EXISTS `hs_cctv_flaw_assess` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `info_id` INT DEFAULT NULL,
  `line_code` VARCHAR(255) DEFAULT NULL,
  `net_type` VARCHAR(255) DEFAULT NULL,
  `cctv_line_code` VARCHAR(255) DEFAULT NULL,
  `ds` VARCHAR(255) DEFAULT NULL,
  `texture` VARCHAR(255) DEFAULT NULL,
  `line_length` VARCHAR(255) DEFAULT NULL,
  `start_deep` VARCHAR(255) DEFAULT NULL,
  `end_deep` VARCHAR(255) DEFAULT NULL,
  `construction_avg` VARCHAR(255) DEFAULT NULL,
  `construction_max` VARCHAR(255) DEFAULT NULL,
  `construction_level` VARCHAR(255) DEFAULT NULL,
  `construction_density` VARCHAR(255) DEFAULT NULL,
  `construction_repair` VARCHAR(255) DEFAULT NULL,
  `construction_assess` VARCHAR(255) DEFAULT NULL,
  `function_avg` VARCHAR(255) DEFAULT NULL,
  `function_max` VARCHAR(255) DEFAULT NULL,
  `function_level` VARCHAR(255) DEFAULT NULL,
  `function_density` VARCHAR(255) DEFAULT NULL,
  `function_repair` VARCHAR(255) DEFAULT NULL,
  `function_assess` VARCHAR(255) DEFAULT NULL,
  `monitor_end_time` DATETIME DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='缺陷评估表';

CREATE TABLE IF NOT EXISTS `hs_cctv_monitor_well` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `info_id` INT DEFAULT NULL,
  `point_code` VARCHAR(255) DEFAULT NULL,
  `well_form_size` VARCHAR(255) DEFAULT NULL,
  `well_texture` VARCHAR(255) DEFAULT NULL,
  `well_location` VARCHAR(255) DEFAULT NULL,
  `mix` VARCHAR(255) DEFAULT NULL,
  `sink` VARCHAR(255) DEFAULT NULL,
  `damaged` VARCHAR(255) DEFAULT NULL,
  `recognize` VARCHAR(255) DEFAULT NULL,
  `prevent` VARCHAR(255) DEFAULT NULL,
  `prevent_good` VARCHAR(255) DEFAULT NULL,
  `walling_crib_texture` VARCHAR(255) DEFAULT NULL,
  `walling_damaged` VARCHAR(255) DEFAULT NULL,
  `walling_well` VARCHAR(255) DEFAULT NULL,
  `walling_shaft` VARCHAR(255) DEFAULT NULL,
  `ladder` VARCHAR(255) DEFAULT NULL,
  `orderly_type` VARCHAR(255) DEFAULT NULL,
  `orderly_slant` VARCHAR(255) DEFAULT NULL,
  `wall_plaster` VARCHAR(255) DEFAULT NULL,
  `wall_crack` VARCHAR(255) DEFAULT NULL,
  `crack_width` VARCHAR(255) DEFAULT NULL,
  `crack` VARCHAR(255) DEFAULT NULL,
  `wall_leakage` VARCHAR(255) DEFAULT NULL,
  `runner` VARCHAR(255) DEFAULT NULL,
  `runner_worn` VARCHAR(255) DEFAULT NULL,
  `is_drop` VARCHAR(255) DEFAULT NULL,
  `baseboard` VARCHAR(255) DEFAULT NULL,
  `floor_leakage` VARCHAR(255) DEFAULT NULL,
  `pipeline` VARCHAR(255) DEFAULT NULL,
  `exist_problem` VARCHAR(255) DEFAULT NULL,
  `remark` VARCHAR(255) DEFAULT NULL,
  `file_ids` VARCHAR(255) DEFAULT NULL,
  `monitor_end_time` DATETIME DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='井信息表';

CREATE TABLE IF NOT EXISTS `hs_cctv_yw_mix` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `info_id` INT DEFAULT NULL,
  `line_code` VARCHAR(255) DEFAULT NULL,
  `pipe_well_type` VARCHAR(255) DEFAULT NULL,
  `ds` VARCHAR(255) DEFAULT NULL,
  `yu_point_code` VARCHAR(255) DEFAULT NULL,
  `describe` VARCHAR(255) DEFAULT NULL,
  `remark` VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='雨污水混接表';

CREATE TABLE IF NOT EXISTS `hs_cctv_branch_pipe` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `info_id` INT DEFAULT NULL,
  `main_line_code` VARCHAR(255) DEFAULT NULL,
  `branch_line_location` VARCHAR(255) DEFAULT NULL,
  `branch_point_location` VARCHAR(255) DEFAULT NULL,
  `branch_line_code` VARCHAR(255) DEFAULT NULL,
  `branch_ds` VARCHAR(255) DEFAULT NULL,
  `branch_texture` VARCHAR(255) DEFAULT NULL,
  `is_join` VARCHAR(255) DEFAULT NULL,
  `join_pipe` VARCHAR(255) DEFAULT NULL,
  `drain_away_water` VARCHAR(255) DEFAULT NULL,
  `head_plate` VARCHAR(255) DEFAULT NULL,
  `overproof` VARCHAR(255) DEFAULT NULL,
  `water_level` VARCHAR(255) DEFAULT NULL,
  `remark` VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='支管信息表';

CREATE TABLE IF NOT EXISTS `hs_cctv_reverse` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `info_id` INT DEFAULT NULL,
  `river_name` VARCHAR(255) DEFAULT NULL,
  `river_quality` VARCHAR(255) DEFAULT NULL,
  `reverse_line_code` VARCHAR(255) DEFAULT NULL,
  `drop_info` VARCHAR(255) DEFAULT NULL,
  `up_down_height` VARCHAR(255) DEFAULT NULL,
  `deposit_info` VARCHAR(255) DEFAULT NULL,
  `leakage_info` VARCHAR(255) DEFAULT NULL,
  `video_id` INT DEFAULT NULL,
  `remark` VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='倒虹管信息表';

CREATE TABLE IF NOT EXISTS `hs_cctv_correlation_file` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `info_id` INT DEFAULT NULL,
  `file_id` INT DEFAULT NULL,
  `file_name` VARCHAR(255) DEFAULT NULL,
  `file_suffix` VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='影像文件表';

CREATE TABLE IF NOT EXISTS `hs_cctv_videos` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `monitor_info_id` INT DEFAULT NULL,
  `video_name` VARCHAR(255) DEFAULT NULL,
  `line_code` VARCHAR(255) DEFAULT NULL,
  `score` VARCHAR(255) DEFAULT NULL,
  `defects` VARCHAR(255) DEFAULT NULL,
  `level` VARCHAR(255) DEFAULT NULL,
  `file_id` INT DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='cctv检测视频表';
