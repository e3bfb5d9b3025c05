package com.valdanix.hs.basic.sys;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import com.fasterxml.jackson.databind.JsonNode;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;
import com.valdanix.hs.basic.dao.entity.sys.HsSysUser;
import com.valdanix.hs.basic.handler.security.LogoutSuccessWithLogHandler;
import com.valdanix.hs.basic.security.sms.service.impl.DefaultCodeGenerator;
import com.valdanix.hs.basic.support.ApiTest;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;

/** Sign-in (password and SMS), tokens, users, organizations, grants and the operation log. */
class SysApiTest extends ApiTest {

    private static final String P = "sysT" + System.currentTimeMillis() % 100000;

    @Autowired
    private DefaultCodeGenerator codeGenerator;

    @Autowired
    private LogoutSuccessWithLogHandler logoutHandler;

    /**
     * Creates a user in the root organization with the given roles; it gets the default password 123456.
     * (A user saved without roles is answered with a failure, since saving an empty role list gives false.)
     */
    private int createUser(String name, String mobile, Integer... roleIds) throws Exception {
        List<Map<String, Object>> roles = new java.util.ArrayList<>();
        for (Integer r : roleIds) {
            roles.add(Map.of("id", r));
        }
        Map<String, Object> body = new java.util.HashMap<>(Map.of("userName", name, "realName", name + "名",
                "organizationId", 1, "status", 1, "orderIndex", 50, "roles", roles));
        if (mobile != null) {
            body.put("contact", mobile);
        }
        assertThat(postJson("/hsSysUser/addOrUpdate", body).path("code").asInt()).isEqualTo(1);
        return jdbc.queryForObject("SELECT id FROM hs_sys_user WHERE user_name = ?", Integer.class, name);
    }

    @Test
    void passwordSignInGivesTokenRolesResourcesAndLogRow() throws Exception {
        int logsBefore = jdbc.queryForObject("SELECT COUNT(*) FROM hs_operate_log WHERE operator = 'admin' AND operate_active = '登录'", Integer.class);
        JsonNode ok = signIn("admin", "admin123");
        assertThat(ok.path("code").asInt()).isEqualTo(1);
        JsonNode data = ok.path("data");
        assertThat(data.path("token").asText()).isNotEmpty();
        assertThat(data.path("roles").get(0).path("name").asText()).isEqualTo("超级管理员");
        assertThat(data.path("resource").path("webResource").findValuesAsText("name")).contains("系统管理", "用户管理", "我的消息");

        // the @Log on the success handler saves its row asynchronously
        int logsAfter = logsBefore;
        for (int i = 0; i < 50 && logsAfter == logsBefore; i++) {
            Thread.sleep(100);
            logsAfter = jdbc.queryForObject("SELECT COUNT(*) FROM hs_operate_log WHERE operator = 'admin' AND operate_active = '登录'", Integer.class);
        }
        assertThat(logsAfter).isEqualTo(logsBefore + 1);
        assertThat(jdbc.queryForObject("SELECT operate_role FROM hs_operate_log WHERE operator = 'admin' ORDER BY id DESC LIMIT 1", String.class))
                .isEqualTo("超级管理员");

        JsonNode wrong = signIn("admin", "wrong-password");
        assertThat(wrong.path("code").asInt()).isEqualTo(0);
        assertThat(wrong.path("data").path("token").isMissingNode() || wrong.path("data").isNull()).isTrue();

        // the token opens the API; without it (or with a stale one) the API answers a Result failure
        assertThat(as(data.path("token").asText(), get("/hsSysRoleGroup/list")).path("code").asInt()).isEqualTo(1);
        assertThat(as(null, get("/hsSysRoleGroup/list")).path("code").asInt()).isEqualTo(0);
        assertThat(as("no-such-session", get("/hsSysRoleGroup/list")).path("code").asInt()).isEqualTo(0);
    }

    @Test
    void smsSignInChecksTheSentCode() throws Exception {
        String mobile = "139" + String.format("%08d", System.nanoTime() % 100000000);
        createUser(P + "sms", mobile, 1);
        assertThat(as(null, get("/code/sms").param("mobile", mobile)).path("code").asInt()).isEqualTo(1);
        String code = codeGenerator.getCode(mobile).getValue();
        String wrongCode = code.equals("000000") ? "111111" : "000000";

        JsonNode wrong = as(null, post("/login/mobile").param("mobile", mobile).param("code", wrongCode));
        assertThat(wrong.path("code").asInt()).isEqualTo(0);
        JsonNode ok = as(null, post("/login/mobile").param("mobile", mobile).param("code", code));
        assertThat(ok.path("code").asInt()).isEqualTo(1);
        assertThat(ok.path("data").path("username").asText()).isEqualTo(P + "sms");
        String token = ok.path("data").path("token").asText();
        assertThat(as(token, get("/hsSysRoleGroup/list")).path("code").asInt()).isEqualTo(1);
        // signing out ends the session and leaves a 登出 row with the user's roles
        assertThat(as(token, post("/logout")).path("code").asInt()).isEqualTo(1);
        assertThat(as(token, get("/hsSysRoleGroup/list")).path("code").asInt()).isEqualTo(0);
        String role = null;
        for (int i = 0; i < 50 && role == null; i++) {
            Thread.sleep(100);
            role = jdbc.query("SELECT operate_role FROM hs_operate_log WHERE operator = ? AND operate_active = '登出'",
                    rs -> rs.next() ? rs.getString(1) : null, P + "sms");
        }
        assertThat(role).isEqualTo("超级管理员");
        // a code is good for one sign-in only
        assertThat(as(null, post("/login/mobile").param("mobile", mobile).param("code", code)).path("code").asInt()).isEqualTo(0);

        // the 登出 row keeps the IP of a request that, like a recycled one, answers only while it is served
        Thread serving = Thread.currentThread();
        MockHttpServletRequest live = new MockHttpServletRequest() {
            @Override
            public String getRemoteAddr() {
                return Thread.currentThread() == serving ? super.getRemoteAddr() : null;
            }
        };
        HsSysUser out = new HsSysUser();
        out.setUserName(P + "ip");
        out.setRoles(List.of());
        logoutHandler.onLogoutSuccess(live, new MockHttpServletResponse(), new UsernamePasswordAuthenticationToken(out, null));
        List<String> ips = List.of();
        for (int i = 0; i < 50 && ips.isEmpty(); i++) {
            Thread.sleep(100);
            ips = jdbc.queryForList("SELECT operator_ip FROM hs_operate_log WHERE operator = ?", String.class, P + "ip");
        }
        assertThat(ips).containsExactly("127.0.0.1");
    }

    @Test
    void userCreateListPasswordExportImport() throws Exception {
        int id = createUser(P + "u", null, 1);
        JsonNode list = getJson("/hsSysUser/list", "organizationId", 1);
        assertThat(list.path("data").findValuesAsText("userName")).contains(P + "u", "admin");
        assertThat(getJson("/hsSysUser/" + id).path("data").path("roles").get(0).path("id").asInt()).isEqualTo(1);
        // a second user with the same account is refused
        JsonNode twice = postJson("/hsSysUser/addOrUpdate", Map.of("userName", P + "u", "realName", P + "u名", "organizationId", 1));
        assertThat(twice.path("code").asInt()).isNotEqualTo(1);
        assertThat(twice.path("message").asText()).contains("记录已存在");

        JsonNode badPass = postJson("/hsSysUser/password", Map.of("id", id, "oldPass", "bad", "newPass", "x"));
        assertThat(badPass.path("code").asInt()).isNotEqualTo(1);
        assertThat(badPass.path("message").asText()).contains("用户名密码不正确");
        assertThat(postJson("/hsSysUser/password", Map.of("id", id, "oldPass", "123456", "newPass", "New#1")).path("code").asInt()).isEqualTo(1);
        assertThat(signIn(P + "u", "123456").path("code").asInt()).isEqualTo(0);
        assertThat(signIn(P + "u", "New#1").path("code").asInt()).isEqualTo(1);

        byte[] template = mvc.perform(get("/hsSysUser/export").header("token", token())).andReturn().getResponse().getContentAsByteArray();
        assertThat(template.length).isGreaterThan(100);
        assertThat(new String(template, 0, 2)).isEqualTo("PK");

        SysUserDTO row = new SysUserDTO();
        row.setOrder(1);
        row.setUserName(P + "imp");
        row.setRealName(P + "导入");
        row.setOrganizationName("指挥中心");
        Workbook wb = ExcelExportUtil.exportExcel(new ExportParams("人员导入模板", "人员导入模板"), SysUserDTO.class, new java.util.ArrayList<>(List.of(row)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wb.write(out);
        JsonNode imported = call(multipart("/hsSysUser/import").file(new MockMultipartFile("file", "u.xlsx", null, out.toByteArray())));
        assertThat(imported.path("code").asInt()).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT organization_id FROM hs_sys_user WHERE user_name = ?", Integer.class, P + "imp")).isEqualTo(1);
        // importing the same account again is refused
        JsonNode again = call(multipart("/hsSysUser/import").file(new MockMultipartFile("file", "u.xlsx", null, out.toByteArray())));
        assertThat(again.path("code").asInt()).isNotEqualTo(1);
        assertThat(again.path("message").asText()).contains("已存在");

        // a batch delete takes its users' roles along, so the role can be deleted after them
        postJson("/hsSysRole/addOrUpdate", Map.of("name", P + "role", "roleGroupId", 1));
        int role = jdbc.queryForObject("SELECT id FROM hs_sys_role WHERE name = ?", Integer.class, P + "role");
        int held = createUser(P + "held", null, role);
        assertThat(postJson("/hsSysUser/deleteIds", List.of(held)).path("data").asText()).isEqualTo("删除成功");
        assertThat(call(delete("/hsSysRole/" + role)).path("code").asInt()).isEqualTo(1);
        // an imported user holds no roles and is deleted with success
        int importedUser = jdbc.queryForObject("SELECT id FROM hs_sys_user WHERE user_name = ?", Integer.class, P + "imp");
        assertThat(call(delete("/hsSysUser/delete/" + importedUser)).path("code").asInt()).isEqualTo(1);
    }

    @Test
    void organizationTreeNestsChildren() throws Exception {
        assertThat(postJson("/HsSysOrganization/addOrUpdate", Map.of("name", P + "部", "parentId", 1, "type", 1,
                "orderIndex", 1, "status", 1)).path("code").asInt()).isEqualTo(1);
        JsonNode roots = getJson("/HsSysOrganization/tree").path("data");
        JsonNode root = null;
        for (JsonNode n : roots) {
            if (n.path("id").asInt() == 1) {
                root = n;
            }
        }
        assertThat(root).isNotNull();
        assertThat(root.path("children").findValuesAsText("name")).contains(P + "部");

        int dept = jdbc.queryForObject("SELECT id FROM hs_sys_organization WHERE name = ?", Integer.class, P + "部");
        postJson("/HsSysOrganization/addOrUpdate", Map.of("name", P + "组", "parentId", dept, "type", 1, "orderIndex", 1, "status", 1));
        int group = jdbc.queryForObject("SELECT id FROM hs_sys_organization WHERE name = ?", Integer.class, P + "组");
        postJson("/HsSysOrganization/addOrUpdate", Map.of("name", P + "班", "parentId", group, "type", 1, "orderIndex", 1, "status", 1));
        // the tree of a unit below the root starts at that unit
        JsonNode sub = getJson("/HsSysOrganization/treeById", "status", 1, "id", dept).path("data");
        assertThat(sub.get(0).path("name").asText()).isEqualTo(P + "部");
        assertThat(sub.findValuesAsText("name")).contains(P + "组", P + "班");
        // a search keeps every level below the unit it finds
        assertThat(getJson("/HsSysOrganization/treeWithAllChain", "keyword", P + "部").path("data").findValuesAsText("name"))
                .contains(P + "部", P + "组", P + "班");
    }

    @Test
    void grantedResourcesShowAtSignIn() throws Exception {
        assertThat(postJson("/hsSysRole/addOrUpdate", Map.of("name", P + "角色", "roleGroupId", 1)).path("code").asInt()).isEqualTo(1);
        int roleId = jdbc.queryForObject("SELECT id FROM hs_sys_role WHERE name = ?", Integer.class, P + "角色");
        assertThat(postJson("/hsSysRoleResource/addOrUpdate", List.of(Map.of("roleId", roleId, "resourceId", 7, "permission", 1),
                Map.of("roleId", roleId, "resourceId", 8, "permission", 1))).path("code").asInt()).isEqualTo(1);
        createUser(P + "g", null, roleId);

        JsonNode data = signIn(P + "g", "123456").path("data");
        assertThat(data.path("roles").findValuesAsText("name")).containsExactly(P + "角色");
        JsonNode web = data.path("resource").path("webResource");
        assertThat(web.size()).isEqualTo(1);
        assertThat(web.get(0).path("name").asText()).isEqualTo("消息中心");
        assertThat(web.get(0).path("children").findValuesAsText("name")).containsExactly("我的消息");
        // the role's grants also mark the resource tree of that role
        JsonNode tree = getJson("/hsSysResource/tree/0/" + roleId).path("data");
        assertThat(tree.toString()).contains("我的消息");
    }

    /** Dictionary roots, organization edits, root user order, paths and duplicate names. */
    @Test
    void dictionaryRootsOrganizationEditsAndDuplicates() throws Exception {
        // 1. a dictionary entry without a parent keeps the code that was sent
        assertThat(postJson("/hsSysDictionary/addOrUpdate", Map.of("name", P + "dict", "code", P + "c", "orderIndex", 1)).path("code").asInt()).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT code FROM hs_sys_dictionary WHERE name = ? AND parent_id IS NULL", String.class, P + "dict")).isEqualTo(P + "c");
        // 2. the command centre can be saved again unchanged
        assertThat(postJson("/HsSysOrganization/addOrUpdate", Map.of("id", 1, "name", "指挥中心", "type", 0, "orderIndex", 1, "status", 1)).path("code").asInt()).isEqualTo(1);
        // 4. moving an organization beside a sibling of the same name is refused
        Map<String, Object> a = Map.of("name", P + "A", "parentId", 1, "type", 1, "orderIndex", 1, "status", 1);
        postJson("/HsSysOrganization/addOrUpdate", a);
        int idA = jdbc.queryForObject("SELECT id FROM hs_sys_organization WHERE name = ?", Integer.class, P + "A");
        postJson("/HsSysOrganization/addOrUpdate", Map.of("name", P + "B", "parentId", idA, "type", 1, "orderIndex", 1, "status", 1));
        int idB = jdbc.queryForObject("SELECT id FROM hs_sys_organization WHERE name = ?", Integer.class, P + "B");
        postJson("/HsSysOrganization/addOrUpdate", Map.of("name", P + "C", "parentId", idB, "type", 1, "orderIndex", 1, "status", 1));
        postJson("/HsSysOrganization/addOrUpdate", Map.of("name", P + "B", "parentId", 1, "type", 1, "orderIndex", 2, "status", 1));
        int idB2 = jdbc.queryForObject("SELECT id FROM hs_sys_organization WHERE name = ? AND parent_id = 1", Integer.class, P + "B");
        assertThat(postJson("/HsSysOrganization/addOrUpdate", Map.of("id", idB2, "name", P + "B", "parentId", idA, "type", 1,
                "orderIndex", 2, "status", 1)).path("code").asInt()).isNotEqualTo(1);
        // 5. a third-level department is named by its whole path, in the template and in the import
        byte[] template = mvc.perform(get("/hsSysUser/export").header("token", token())).andReturn().getResponse().getContentAsByteArray();
        List<String> paths = new java.util.ArrayList<>();
        WorkbookFactory.create(new java.io.ByteArrayInputStream(template)).getSheet("hidden5_5").forEach(r -> paths.add(r.getCell(0).getStringCellValue()));
        assertThat(paths).contains("指挥中心/" + P + "A/" + P + "B/" + P + "C");
        SysUserDTO row = new SysUserDTO().setOrder(1).setUserName(P + "path").setRealName(P + "路径").setOrganizationName("指挥中心/" + P + "A/" + P + "B/" + P + "C");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ExcelExportUtil.exportExcel(new ExportParams("人员导入模板", "人员导入模板"), SysUserDTO.class, new java.util.ArrayList<>(List.of(row))).write(out);
        assertThat(call(multipart("/hsSysUser/import").file(new MockMultipartFile("file", "u.xlsx", null, out.toByteArray()))).path("code").asInt()).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT o.name FROM hs_sys_user u JOIN hs_sys_organization o ON o.id = u.organization_id WHERE u.user_name = ?",
                String.class, P + "path")).isEqualTo(P + "C");
        // 6. another user with an existing account (and another real name) is refused
        assertThat(postJson("/hsSysUser/addOrUpdate", Map.of("userName", P + "path", "realName", P + "别名", "organizationId", 1,
                "roles", List.of(Map.of("id", 1)))).path("code").asInt()).isNotEqualTo(1);
        // 3. a root's users come in orderIndex order, whatever their creation times
        int first = createUser(P + "o1", null, 1);
        int second = createUser(P + "o2", null, 1);
        jdbc.update("UPDATE hs_sys_user SET order_index = 1, create_time = '2030-01-02' WHERE id = ?", first);
        jdbc.update("UPDATE hs_sys_user SET order_index = 2, create_time = '2030-01-01' WHERE id = ?", second);
        List<String> names = List.of();
        for (JsonNode root : getJson("/HsSysOrganization/tree").path("data")) {
            if (root.path("id").asInt() == 1) {
                names = root.path("users").findValuesAsText("userName");
            }
        }
        assertThat(names).containsSubsequence(P + "o1", P + "o2");
    }
}
