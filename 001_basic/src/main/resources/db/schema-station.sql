-- stations, real-time data, alarms and settings (MariaDB)

-- 液位站点
CREATE TABLE IF NOT EXISTS `hs_water_level_station` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(255) DEFAULT NULL COMMENT '编号',
  `name` VARCHAR(255) DEFAULT NULL COMMENT '名称',
  `type` INT DEFAULT NULL COMMENT '类型 1超声波 2压力式',
  `belong_point_code` VARCHAR(255) DEFAULT NULL COMMENT '所属窨井编码',
  `concat_point_code` VARCHAR(255) DEFAULT NULL COMMENT '关联窨井编码',
  `duty_people` VARCHAR(255) DEFAULT NULL COMMENT '负责人',
  `phone` VARCHAR(255) DEFAULT NULL COMMENT '联系方式',
  `location` VARCHAR(255) DEFAULT NULL COMMENT '地址',
  `x` VARCHAR(255) DEFAULT NULL COMMENT '经度',
  `y` VARCHAR(255) DEFAULT NULL COMMENT '纬度',
  `install_height` VARCHAR(255) DEFAULT NULL COMMENT '安装高度',
  `alarm_value` VARCHAR(255) DEFAULT NULL COMMENT '预警阈值',
  `overflow_value` VARCHAR(255) DEFAULT NULL COMMENT '满溢预警值',
  `last_level_time` DATETIME DEFAULT NULL COMMENT '最后时间',
  `last_water_level` VARCHAR(255) DEFAULT NULL COMMENT '最后液位值',
  `is_online` TINYINT(1) DEFAULT NULL COMMENT '是否离线 false在线 true离线',
  `order_field` INT DEFAULT NULL COMMENT '排序',
  `gis_id` INT DEFAULT NULL COMMENT 'gis点id',
  `remark` VARCHAR(255) DEFAULT NULL COMMENT '备注',
  `create_time` DATETIME DEFAULT NULL COMMENT '创建时间',
  `is_deleted` INT DEFAULT 0 COMMENT '是否删除 0否1是',
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='液位站点';

-- 流量站点
CREATE TABLE IF NOT EXISTS `hs_water_flow_station` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(255) DEFAULT NULL COMMENT '编码',
  `name` VARCHAR(255) DEFAULT NULL COMMENT '名称',
  `belong_point_code` VARCHAR(255) DEFAULT NULL COMMENT '所属窨井编码',
  `belong_line_code` VARCHAR(255) DEFAULT NULL COMMENT '所属管线编码',
  `concat_line_code` VARCHAR(255) DEFAULT NULL COMMENT '关联管线编码',
  `duty_people` VARCHAR(255) DEFAULT NULL COMMENT '负责人',
  `phone` VARCHAR(255) DEFAULT NULL COMMENT '联系方式',
  `location` VARCHAR(255) DEFAULT NULL COMMENT '地址',
  `x` VARCHAR(255) DEFAULT NULL COMMENT '经度',
  `y` VARCHAR(255) DEFAULT NULL COMMENT '纬度',
  `flow_alarm_value` VARCHAR(255) DEFAULT NULL COMMENT '流量预警值',
  `last_data_time` DATETIME DEFAULT NULL COMMENT '最后数据时间',
  `last_flow` VARCHAR(255) DEFAULT NULL COMMENT '最后流量',
  `last_speed` VARCHAR(255) DEFAULT NULL COMMENT '最后流速',
  `last_water_level` VARCHAR(255) DEFAULT NULL COMMENT '最后液位',
  `is_online` TINYINT(1) DEFAULT NULL COMMENT '是否离线 false在线 true离线',
  `order_field` INT DEFAULT NULL COMMENT '排序',
  `gis_id` INT DEFAULT NULL COMMENT 'gis点id',
  `remark` VARCHAR(255) DEFAULT NULL COMMENT '备注',
  `create_time` DATETIME DEFAULT NULL COMMENT '创建时间',
  `is_deleted` INT DEFAULT 0 COMMENT '是否删除 0否1是',
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='流量站点';

-- 降雨量站点
CREATE TABLE IF NOT EXISTS `hs_rain_station` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(255) DEFAULT NULL COMMENT '编码',
  `name` VARCHAR(255) DEFAULT NULL COMMENT '名称',
  `is_online` TINYINT(1) DEFAULT NULL COMMENT '是否离线 false在线 true离线',
  `order_field` INT DEFAULT NULL COMMENT '排序',
  `gis_id` INT DEFAULT NULL COMMENT 'gis点id',
  `create_time` DATETIME DEFAULT NULL COMMENT '创建时间',
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='降雨量站点';

-- 液位实时数据
CREATE TABLE IF NOT EXISTS `hs_water_level_real_data` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `station_id` INT DEFAULT NULL COMMENT '站点id',
  `water_level` VARCHAR(255) DEFAULT NULL COMMENT '液位',
  `abs_level` VARCHAR(255) DEFAULT NULL COMMENT '绝对液位',
  `huang_level` VARCHAR(255) DEFAULT NULL COMMENT '黄海标高',
  `data_time` DATETIME DEFAULT NULL COMMENT '数据时间',
  `data_time_long` BIGINT DEFAULT NULL COMMENT '数据时间戳',
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='液位实时数据';

-- 流量实时数据
CREATE TABLE IF NOT EXISTS `hs_water_flow_real_data` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `station_id` INT DEFAULT NULL COMMENT '站点id',
  `flow` VARCHAR(255) DEFAULT NULL COMMENT '流量',
  `speed` VARCHAR(255) DEFAULT NULL COMMENT '流速',
  `water_level` VARCHAR(255) DEFAULT NULL COMMENT '液位',
  `data_time` DATETIME DEFAULT NULL COMMENT '数据时间',
  `data_time_long` BIGINT DEFAULT NULL COMMENT '数据时间戳',
  `is_deleted` INT DEFAULT 0 COMMENT '是否删除 0否1是',
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='流量实时数据';

-- 降雨量实时数据
CREATE TABLE IF NOT EXISTS `hs_rain_real_data` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `station_id` INT DEFAULT NULL COMMENT '站点id',
  `rain_level` VARCHAR(255) DEFAULT NULL COMMENT '降雨量',
  `data_time` DATETIME DEFAULT NULL COMMENT '数据时间',
  `data_time_long` BIGINT DEFAULT NULL COMMENT '数据时间戳',
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='降雨量实时数据';

-- 因子报警闭环
CREATE TABLE IF NOT EXISTS `hs_factor_alarm_cycle_record` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `station_id` INT DEFAULT NULL COMMENT '站点id',
  `station_name` VARCHAR(255) DEFAULT NULL COMMENT '站点名称',
  `station_type` INT DEFAULT NULL COMMENT '站点类型 1液位 2流量 3雨量',
  `factor_name` VARCHAR(255) DEFAULT NULL COMMENT '因子名称',
  `alarm_type` INT DEFAULT NULL COMMENT '预警类型',
  `alarm_type_name` VARCHAR(255) DEFAULT NULL COMMENT '预警类型名称',
  `entity_type` INT DEFAULT NULL COMMENT '预警对象类型 1:窨井 2:管段',
  `entity_code` VARCHAR(255) DEFAULT NULL COMMENT '预警对象编号',
  `start_time` DATETIME DEFAULT NULL COMMENT '开始时间',
  `start_time_long` BIGINT DEFAULT NULL COMMENT '开始时间戳',
  `end_time` DATETIME DEFAULT NULL COMMENT '结束时间',
  `end_time_long` BIGINT DEFAULT NULL COMMENT '结束时间戳',
  `continue_time` VARCHAR(255) DEFAULT NULL COMMENT '持续时长',
  `continue_time_long` BIGINT DEFAULT NULL COMMENT '持续时长(毫秒)',
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='因子报警闭环';

-- 因子报警记录
CREATE TABLE IF NOT EXISTS `hs_factor_alarm_record` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `alarm_cycle_id` INT DEFAULT NULL COMMENT '预警周期id',
  `station_id` INT DEFAULT NULL COMMENT '站点id',
  `station_name` VARCHAR(255) DEFAULT NULL COMMENT '站点名称',
  `station_type` INT DEFAULT NULL COMMENT '站点类型 1液位 2流量 3雨量',
  `factor_name` VARCHAR(255) DEFAULT NULL COMMENT '因子名称',
  `factor_unit` VARCHAR(255) DEFAULT NULL COMMENT '因子单位',
  `factor_alarm_value` VARCHAR(255) DEFAULT NULL COMMENT '因子警戒值',
  `factor_data_value` VARCHAR(255) DEFAULT NULL COMMENT '因子实际值',
  `factor_alarm_type` INT DEFAULT NULL COMMENT '因子预警类型',
  `factor_alarm_type_name` VARCHAR(255) DEFAULT NULL COMMENT '因子预警类型名称',
  `factor_data_time` DATETIME DEFAULT NULL COMMENT '因子数据时间',
  `factor_data_time_long` BIGINT DEFAULT NULL COMMENT '因子数据时间戳',
  `alarm_content` TEXT DEFAULT NULL COMMENT '预警内容',
  `entity_type` INT DEFAULT NULL COMMENT '预警对象类型 1:窨井 2:管段',
  `entity_code` VARCHAR(255) DEFAULT NULL COMMENT '预警对象编号',
  `alarm_time` DATETIME DEFAULT NULL COMMENT '预警时间',
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='因子报警记录';

-- 设备报警闭环记录
CREATE TABLE IF NOT EXISTS `hs_device_alarm_cycle_record` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `entity_id` INT DEFAULT NULL COMMENT '设备id',
  `entity_name` VARCHAR(255) DEFAULT NULL COMMENT '设备名称',
  `entity_type` INT DEFAULT NULL COMMENT '设备类型 1液位站 2流量站',
  `alarm_type` INT DEFAULT NULL COMMENT '报警类型 1离线',
  `start_time` DATETIME DEFAULT NULL COMMENT '开始时间',
  `end_time` DATETIME DEFAULT NULL COMMENT '结束时间',
  `continue_time_long` BIGINT DEFAULT NULL COMMENT '持续时长(毫秒)',
  `continue_time_str` VARCHAR(255) DEFAULT NULL COMMENT '持续时长',
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='设备报警闭环记录';

-- 可配置参数
CREATE TABLE IF NOT EXISTS `hs_configure` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `code` VARCHAR(255) DEFAULT NULL COMMENT '参数编码',
  `start_time_long` BIGINT DEFAULT NULL COMMENT '开始时间戳',
  `end_time_long` BIGINT DEFAULT NULL COMMENT '结束时间戳',
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='可配置参数';

-- 对象与人员关联
CREATE TABLE IF NOT EXISTS `hs_entity_a_user` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `entity_code` VARCHAR(255) DEFAULT NULL COMMENT '对象编码',
  `entity_type` INT DEFAULT NULL COMMENT '对象类型 1窨井 2管段',
  `user_id` INT DEFAULT NULL COMMENT '人员id',
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='对象与人员关联';

-- 用户
CREATE TABLE IF NOT EXISTS `hs_user` (
  `id` INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='用户';

-- the configure row that the storage-baseline window (调蓄滑计) is kept in
INSERT IGNORE INTO `hs_configure` (`id`, `code`) VALUES (1, 'DXHJ');
