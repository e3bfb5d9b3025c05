package com.valdanix.hs.basic.message;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;
import com.valdanix.hs.basic.api.dto.response.sys.SysUserDTO;
import com.valdanix.hs.basic.service.message.HsMessageService;
import com.valdanix.hs.basic.support.ApiTest;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

/** Message configuration, and each user's own messages with their read state. */
class MessageApiTest extends ApiTest {

    private static final String P = "msgT" + System.currentTimeMillis() % 100000;

    @Autowired
    private HsMessageService messageService;

    private SysUserDTO user(String name) throws Exception {
        assertThat(postJson("/hsSysUser/addOrUpdate", Map.of("userName", name, "realName", name + "名",
                "organizationId", 1, "status", 1, "orderIndex", 60, "roles", List.of(Map.of("id", 1)))).path("code").asInt()).isEqualTo(1);
        SysUserDTO u = new SysUserDTO();
        u.setId(jdbc.queryForObject("SELECT id FROM hs_sys_user WHERE user_name = ?", Integer.class, name));
        u.setRealName(name + "名");
        return u;
    }

    private int unread(String token) throws Exception {
        return as(token, get("/hsMessage/count")).path("data").path("unreadTotal").asInt();
    }

    @Test
    void configurationSavedAndListed() throws Exception {
        Map<String, Object> conf = Map.of("msgType", 1, "code", P + "c", "codeName", P + "名称",
                "content", "站点{name}水位超限", "sendType", "1");
        assertThat(postJson("/hsMessageConf/addOrUpdate", conf).path("code").asInt()).isEqualTo(1);
        JsonNode warn = getJson("/hsMessageConf/warn/list").path("data");
        JsonNode saved = null;
        for (JsonNode n : warn) {
            if ((P + "c").equals(n.path("code").asText())) {
                saved = n;
            }
        }
        assertThat(saved).isNotNull();
        assertThat(saved.path("content").asText()).isEqualTo("站点{name}水位超限");
        assertThat(getJson("/hsMessageConf/event/list").path("data").findValuesAsText("code")).doesNotContain(P + "c");
        assertThat(getJson("/hsMessageConf/" + saved.path("id").asInt()).path("data").path("codeName").asText()).isEqualTo(P + "名称");
        // the type name must stay unique
        JsonNode dup = postJson("/hsMessageConf/addOrUpdate", Map.of("msgType", 2, "codeName", P + "名称"));
        assertThat(dup.path("code").asInt()).isNotEqualTo(1);
        assertThat(dup.path("message").asText()).contains("类型名称已存在");
        // an edited task configuration cannot take another one's code
        postJson("/hsMessageConfTask/addOrUpdate", Map.of("code", P + "k1", "content", "a"));
        postJson("/hsMessageConfTask/addOrUpdate", Map.of("code", P + "k2", "content", "b"));
        int second = jdbc.queryForObject("SELECT id FROM hs_message_conf_task WHERE code = ?", Integer.class, P + "k2");
        assertThat(postJson("/hsMessageConfTask/addOrUpdate", Map.of("id", second, "code", P + "k1")).path("code").asInt()).isNotEqualTo(1);
        assertThat(postJson("/hsMessageConfTask/addOrUpdate", Map.of("id", second, "code", P + "k2", "content", "c")).path("code").asInt()).isEqualTo(1);
    }

    @Test
    void eachUserSeesOnlyTheirMessagesAndUnreadFalls() throws Exception {
        postJson("/hsMessageConf/addOrUpdate", Map.of("msgType", 2, "code", P + "t", "codeName", P + "任务", "content", "任务{name}待办"));
        SysUserDTO a = user(P + "a");
        SysUserDTO b = user(P + "b");
        messageService.sendSystemMessage(2, P + "t", List.of(a), Map.of("name", "A1"));
        messageService.sendSystemMessage(2, P + "t", List.of(a, b), Map.of("name", "AB"));
        String ta = login(P + "a", "123456");
        String tb = login(P + "b", "123456");

        JsonNode pageA = as(ta, get("/hsMessage/page")).path("data");
        assertThat(pageA.path("total").asInt()).isEqualTo(2);
        assertThat(pageA.path("records").findValuesAsText("content")).containsExactly("任务AB待办", "任务A1待办");
        assertThat(pageA.path("records").get(0).path("msgTypeName").asText()).isNotEmpty();
        JsonNode pageB = as(tb, get("/hsMessage/getAllTypePage")).path("data");
        assertThat(pageB.path("records").findValuesAsText("content")).containsExactly("任务AB待办");

        assertThat(unread(ta)).isEqualTo(2);
        assertThat(as(ta, get("/hsMessage/count")).path("data").path("unreadTask").asInt()).isEqualTo(2);
        assertThat(as(ta, get("/hsMessage/type/2")).path("data").path("unread").asInt()).isEqualTo(2);
        int first = pageA.path("records").get(1).path("id").asInt();
        int shared = pageA.path("records").get(0).path("id").asInt();
        assertThat(as(ta, post("/hsMessage/markAsRead").contentType(MediaType.APPLICATION_JSON).content("[" + first + "]"))
                .path("code").asInt()).isEqualTo(1);
        assertThat(unread(ta)).isEqualTo(1);
        // reading the shared message marks it read for A only
        assertThat(as(ta, get("/hsMessage/" + shared)).path("data").path("content").asText()).isEqualTo("任务AB待办");
        assertThat(unread(ta)).isEqualTo(0);
        assertThat(unread(tb)).isEqualTo(1);
        assertThat(as(tb, put("/hsMessage/markAllRead")).path("code").asInt()).isEqualTo(1);
        assertThat(unread(tb)).isEqualTo(0);
        assertThat(as(tb, get("/hsMessage/count").param("status", "1")).path("data").path("unreadTotal").asInt()).isEqualTo(1);
        // a user deletes only the messages they received
        assertThat(as(tb, post("/hsMessage/deleteByIds").contentType(MediaType.APPLICATION_JSON).content("[" + first + "]"))
                .path("code").asInt()).isZero();
        assertThat(as(ta, post("/hsMessage/deleteByIds").contentType(MediaType.APPLICATION_JSON).content("[" + first + "]"))
                .path("code").asInt()).isEqualTo(1);
        assertThat(as(ta, get("/hsMessage/page")).path("data").path("total").asInt()).isEqualTo(1);
    }
}
