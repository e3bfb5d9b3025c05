-- rows needed to sign in the first time: user admin (password admin123, BCrypt), its role, the role's menu, an organization
INSERT IGNORE INTO `hs_sys_organization` (`id`, `name`, `parent_id`, `type`, `status`, `order_index`, `unit_id`) VALUES
  (1, '指挥中心', NULL, 0, 1, 1, 1);

INSERT IGNORE INTO `hs_sys_role_group` (`id`, `name`) VALUES (1, '系统管理');

INSERT IGNORE INTO `hs_sys_role` (`id`, `name`, `parent_id`, `role_group_id`) VALUES (1, '超级管理员', NULL, 1);

INSERT IGNORE INTO `hs_sys_user` (`id`, `user_name`, `password`, `real_name`, `organization_id`, `order_index`, `status`, `create_time`) VALUES
  (1, 'admin', '$2a$10$8.g2R1Y1GBS5w659Dk/GdOyBOOaDoq/.l5GpoWoh3HBRk8mkwitbi', '管理员', 1, 1, 1, '2024-01-01 00:00:00');

INSERT IGNORE INTO `hs_sys_user_role` (`id`, `user_id`, `role_id`) VALUES (1, 1, 1);

-- web menu (type 0): 系统管理 and 消息中心 with their pages
INSERT IGNORE INTO `hs_sys_resource` (`id`, `name`, `url`, `icon`, `type`, `parent_id`, `order_index`) VALUES
  (1, '系统管理', '/sys', 'setting', 0, NULL, 1),
  (2, '用户管理', '/sys/user', 'user', 0, 1, 1),
  (3, '组织机构', '/sys/organization', 'apartment', 0, 1, 2),
  (4, '角色管理', '/sys/role', 'team', 0, 1, 3),
  (5, '资源管理', '/sys/resource', 'menu', 0, 1, 4),
  (6, '字典管理', '/sys/dictionary', 'book', 0, 1, 5),
  (7, '消息中心', '/message', 'message', 0, NULL, 2),
  (8, '我的消息', '/message/list', 'bell', 0, 7, 1),
  (9, '消息配置', '/message/conf', 'notification', 0, 7, 2);

INSERT IGNORE INTO `hs_sys_role_resource` (`id`, `role_id`, `resource_id`, `permission`) VALUES
  (1, 1, 1, 2), (2, 1, 2, 2), (3, 1, 3, 2), (4, 1, 4, 2), (5, 1, 5, 2), (6, 1, 6, 2), (7, 1, 7, 2), (8, 1, 8, 2), (9, 1, 9, 2);
