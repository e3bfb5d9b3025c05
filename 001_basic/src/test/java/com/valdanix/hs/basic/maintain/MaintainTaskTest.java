package com.valdanix.hs.basic.maintain;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;
import com.valdanix.hs.basic.job.maintain.InspectCheckJob;
import com.valdanix.hs.basic.job.maintain.TaskTimeCheckJob;
import com.valdanix.hs.basic.support.ApiTest;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

/** Maintenance tasks: planning, execution from the app, statistics, the two jobs. */
class MaintainTaskTest extends ApiTest {

    private static final String P = "T14-" + System.nanoTime() + "-";
    private static final DateTimeFormatter Q = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Autowired
    private TaskTimeCheckJob taskTimeCheckJob;

    @Autowired
    private InspectCheckJob inspectCheckJob;

    private Integer adminId() {
        return jdbc.queryForObject("SELECT id FROM hs_sys_user WHERE user_name = 'admin'", Integer.class);
    }

    /** Plans a task on one new road (in a new district) with admin as executor; returns {taskId, roadId}. */
    private int[] planTask(String name, int type, LocalDateTime effectiveEnd) throws Exception {
        jdbc.update("INSERT INTO hs_district (district_name) VALUES (?)", name + "-district");
        Integer districtId = jdbc.queryForObject("SELECT MAX(id) FROM hs_district WHERE district_name = ?", Integer.class, name + "-district");
        jdbc.update("INSERT INTO hs_road (road_name, district_id) VALUES (?, ?)", name + "-road", districtId);
        Integer roadId = jdbc.queryForObject("SELECT MAX(id) FROM hs_road WHERE road_name = ?", Integer.class, name + "-road");
        JsonNode saved = postJson("/hsTask/addOrUpdate", Map.of("name", name, "type", type,
                "effectiveTimeStart", LocalDateTime.now().minusDays(2).toString(), "effectiveTimeEnd", effectiveEnd.toString(),
                "target", List.of(Map.of("targetId", roadId, "targetName", name + "-road", "targetType", 1)),
                "executor", List.of(Map.of("id", adminId(), "realName", "admin"))));
        assertThat(saved.path("code").asInt()).isEqualTo(1);
        Integer taskId = jdbc.queryForObject("SELECT id FROM hs_task WHERE name = ?", Integer.class, name);
        return new int[] {taskId, roadId};
    }

    private int start(int taskId, int roadId, int type) throws Exception {
        JsonNode started = postJson("/hsTaskExecuteRecord/start", Map.of("taskId", taskId, "type", type, "targetId", roadId,
                "longitude", 120.1, "latitude", 30.1));
        assertThat(started.path("code").asInt()).isEqualTo(1);
        return started.path("data").asInt();
    }

    private String code(int recordId) {
        return jdbc.queryForObject("SELECT code FROM hs_task_execute_record WHERE id = ?", String.class, recordId);
    }

    @Test
    void taskIsPlannedExecutedAndCounted() throws Exception {
        String name = P + "run";
        int[] t = planTask(name, 0, LocalDateTime.now().plusDays(5));
        JsonNode task = getJson("/hsTask/" + t[0]).path("data");
        assertThat(task.path("status").asInt()).isEqualTo(1);
        assertThat(task.path("target").get(0).path("targetId").asInt()).isEqualTo(t[1]);
        assertThat(task.path("executor").get(0).path("id").asInt()).isEqualTo(adminId());
        // an edit updates the task and replaces its targets and executors
        assertThat(postJson("/hsTask/addOrUpdate", Map.of("id", t[0], "name", name, "type", 0,
                "target", List.of(Map.of("targetId", t[1], "targetName", name + "-road", "targetType", 1)),
                "executor", List.of(Map.of("id", adminId(), "realName", "admin")))).path("code").asInt()).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM hs_task WHERE name = ?", Integer.class, name)).isEqualTo(1);
        assertThat(getJson("/hsTask/" + t[0]).path("data").path("executor")).hasSize(1);
        assertThat(getJson("/hsTask/" + t[0] + "/target").path("data")).hasSize(1);
        assertThat(getJson("/hsTask/selfPage", "size", 1000).path("data").path("records").findValuesAsText("name")).contains(name);

        LocalDateTime from = LocalDateTime.now().minusMinutes(1);
        int recordId = start(t[0], t[1], 0);
        assertThat(postJson("/hsTaskExecuteRecord/pointUpload", Map.of("recordId", recordId, "longitude", 120.2,
                "latitude", 30.2, "distance", 1500.9)).path("code").asInt()).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT distance FROM hs_task_execute_record WHERE id = ?", Double.class, recordId)).isEqualTo(1.5);
        assertThat(postJson("/hsTaskExecuteRecord/end", Map.of("recordId", recordId, "longitude", 120.3, "latitude", 30.3,
                "distance", 3200, "end", LocalDateTime.now().plusMinutes(10).toString(), "executeResult", "ok")).path("data").asBoolean()).isTrue();

        String event = "INSERT INTO event (relation_id, name, occur_time, source_type, type, level, status) VALUES (?, ?, NOW(), 1, 0, 0, ?)";
        jdbc.update(event, recordId, name + "-event", 1);
        jdbc.update(event, recordId, name + "-draft", 0);
        JsonNode record = getJson("/hsTaskExecuteRecord/" + recordId).path("data");
        assertThat(record.path("eventNum").asInt()).isEqualTo(1);
        assertThat(record.path("status").asInt()).isEqualTo(1);
        assertThat(record.path("distance").asDouble()).isEqualTo(3.2);
        assertThat(record.path("duration").asInt()).isBetween(590, 610);
        assertThat(record.path("trackArray")).hasSize(3);
        assertThat(record.path("trackArray").get(2).get(0).asDouble()).isEqualTo(120.3);
        assertThat(record.path("code").asText()).startsWith("XC" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")).substring(0, 6));
        assertThat(getJson("/hsTask/" + t[0] + "/executeRecord").path("data")).hasSize(1);

        String[] window = {"start", from.format(Q), "end", LocalDateTime.now().plusMinutes(1).format(Q)};
        for (String rank : List.of("roadDistanceRank", "roadTimesRank", "districtDistanceRank", "districtTimesRank")) {
            JsonNode rows = getJson("/hsTaskExecuteRecord/" + rank, (Object[]) window).path("data");
            JsonNode mine = null;
            for (JsonNode r : rows) {
                if (r.path("name").asText().startsWith(name)) {
                    mine = r;
                }
            }
            assertThat(mine).as(rank).isNotNull();
            assertThat(mine.path("distance").asDouble()).isEqualTo(3.2);
            assertThat(mine.path("times").asInt()).isEqualTo(1);
        }
        JsonNode byDistrict = getJson("/hsTaskExecuteRecord/countByDistrict", (Object[]) window).path("data");
        int i = json.convertValue(byDistrict.path("districts"), List.class).indexOf(name + "-district");
        assertThat(byDistrict.path("nums").get(i).asInt()).isEqualTo(1);
        JsonNode overview = getJson("/hsTaskExecuteRecord/count", (Object[]) window).path("data");
        assertThat(overview.path("inspectNum").asInt()).isGreaterThanOrEqualTo(1);
        assertThat(overview.path("distance").asDouble()).isGreaterThanOrEqualTo(3.2);
        assertThat(overview.path("eventNum").asInt()).isGreaterThanOrEqualTo(1);
        assertThat(getJson("/hsTaskExecuteRecord/inspectList", (Object[]) window).path("data").path("records")
                .findValuesAsText("code")).contains(code(recordId));
        JsonNode byDay = getJson("/hsTaskExecuteRecord/eventCountByDay", (Object[]) window).path("data");
        int today = json.convertValue(byDay.path("times"), List.class).indexOf(java.time.LocalDate.now().toString());
        assertThat(byDay.path("eventNums").get(today).asInt()).isEqualTo(jdbc.queryForObject("SELECT COUNT(*) FROM event WHERE "
                + "source_type = 1 AND status <> 0 AND is_deleted = 0 AND occur_time BETWEEN ? AND ?", Integer.class, window[1], window[3]));
        for (String stat : List.of("page", "selfPage", "countByDay", "countByOrg", "countByOrgRank")) {
            assertThat(getJson("/hsTaskExecuteRecord/" + stat, (Object[]) window).path("code").asInt()).as(stat).isEqualTo(1);
        }
        JsonNode events = getJson("/hsTaskExecuteRecord/getEvent", "id", recordId).path("data");
        assertThat(events).hasSize(1);
        assertThat(events.get(0).path("sourceTypeName").asText()).isEqualTo("日常巡查");
    }

    /** Inspection events by district/status/deal are counted by the event service over submitted events. */
    @Test
    void inspectionEventChartsCountSubmittedEvents() throws Exception {
        jdbc.update("INSERT INTO event (name, occur_time, source_type, type, level, status) VALUES (?, NOW(), 1, 0, 0, 1)", P + "chart");
        for (String stat : List.of("eventCountByDistrict", "eventCountByStatus", "eventCountByDeal")) {
            JsonNode rows = getJson("/hsTaskExecuteRecord/" + stat, "start", LocalDateTime.now().minusHours(1).format(Q)).path("data");
            assertThat(rows.isArray()).as(stat).isTrue();
        }
    }

    @Test
    void recordCodesCountUpPerTypeAndDayInRedis() throws Exception {
        int[] t = planTask(P + "code", 0, LocalDateTime.now().plusDays(5));
        String first = code(start(t[0], t[1], 0));
        String second = code(start(t[0], t[1], 0));
        assertThat(second.substring(0, 10)).isEqualTo(first.substring(0, 10));
        assertThat(Integer.parseInt(second.substring(10))).isEqualTo(Integer.parseInt(first.substring(10)) + 1);
        assertThat(code(start(t[0], t[1], 1))).startsWith("YH");
        JsonNode wrongType = postJson("/hsTaskExecuteRecord/start", Map.of("taskId", t[0], "type", 9, "targetId", t[1],
                "longitude", 120.1, "latitude", 30.1));
        assertThat(wrongType.path("code").asInt()).isNotEqualTo(1);
        assertThat(wrongType.path("message").asText()).contains("任务执行类型错误");
    }

    @Test
    void repairIsSubmittedAsFinishedPipeRepairOfTheCaller() throws Exception {
        int[] t = planTask(P + "repair", 2, LocalDateTime.now().plusDays(5));
        LocalDateTime start = LocalDateTime.now().minusHours(2).withNano(0);
        assertThat(postJson("/hsTaskExecuteRecord/repairSubmit", Map.of("taskId", t[0], "type", 0, "targetId", t[1],
                "start", start.toString(), "end", start.plusHours(1).toString(), "address", P + "addr",
                "executeResult", "fixed")).path("data").asBoolean()).isTrue();
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM hs_task_execute_record WHERE address = ?", P + "addr");
        assertThat(row.get("type")).isEqualTo(2);
        assertThat(row.get("status")).isEqualTo(1);
        assertThat(row.get("executor_id")).isEqualTo(adminId());
        assertThat((String) row.get("code")).startsWith("WX");
        assertThat(getJson("/hsTask/" + t[0] + "/executeRecord").path("data").get(0).path("executeResult").asText()).isEqualTo("fixed");
    }

    @Test
    void taskStatusChangesByHandAndByTheTimeCheckJob() throws Exception {
        int expired = planTask(P + "old", 0, LocalDateTime.now().minusDays(1))[0];
        int current = planTask(P + "new", 1, LocalDateTime.now().plusDays(1))[0];
        ReflectionTestUtils.invokeMethod(taskTimeCheckJob, "taskTimeCheck");
        String status = "SELECT status FROM hs_task WHERE id = ?";
        assertThat(jdbc.queryForObject(status, Integer.class, expired)).isEqualTo(2);
        assertThat(jdbc.queryForObject(status, Integer.class, current)).isEqualTo(1);
        assertThat(getJson("/hsTask/page", "status", 3, "size", 1000).path("data").path("records").findValuesAsText("name"))
                .contains(P + "old").doesNotContain(P + "new");

        assertThat(call(put("/hsTask/" + current + "/status").param("status", "0")).path("code").asInt()).isEqualTo(1);
        assertThat(jdbc.queryForObject(status, Integer.class, current)).isEqualTo(0);
        JsonNode badStatus = call(put("/hsTask/" + current + "/status").param("status", "7"));
        assertThat(badStatus.path("code").asInt()).isNotEqualTo(1);
        assertThat(badStatus.path("message").asText()).contains("类型参数错误");
        assertThat(jdbc.queryForObject(status, Integer.class, current)).isEqualTo(0);

        JsonNode badType = postJson("/hsTask/addOrUpdate", Map.of("name", P + "bad", "type", 7, "target", List.of(Map.of("targetName", P + "bad"))));
        assertThat(badType.path("code").asInt()).isNotEqualTo(1);
        assertThat(badType.path("message").asText()).contains("类型参数错误");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM hs_task WHERE name = ?", Integer.class, P + "bad")).isZero();

        assertThat(postJson("/hsTask/deleteByIds", List.of(expired)).path("code").asInt()).isEqualTo(1);
        assertThat(getJson("/hsTask/" + expired).path("data").isObject()).isFalse();
    }

    @Test
    void inspectCheckJobClosesOnlyStaleRunningRecords() throws Exception {
        int[] t = planTask(P + "idle", 0, LocalDateTime.now().plusDays(1));
        int stale = start(t[0], t[1], 0);
        int fresh = start(t[0], t[1], 0);
        LocalDateTime lastSeen = LocalDateTime.now().minusMinutes(45).withNano(0);
        jdbc.update("UPDATE hs_task_execute_record SET start_time = ?, update_time = ? WHERE id = ?",
                lastSeen.minusMinutes(20), lastSeen, stale);
        inspectCheckJob.checkInspectActive();
        Map<String, Object> closed = jdbc.queryForMap("SELECT * FROM hs_task_execute_record WHERE id = ?", stale);
        assertThat(closed.get("status")).isEqualTo(1);
        assertThat(closed.get("auto_close")).isEqualTo(1);
        assertThat(closed.get("duration")).isEqualTo(1200);
        assertThat(((java.sql.Timestamp) closed.get("end_time")).toLocalDateTime()).isEqualTo(lastSeen);
        assertThat(jdbc.queryForObject("SELECT status FROM hs_task_execute_record WHERE id = ?", Integer.class, fresh)).isZero();
    }

    @Test
    void issueItemTreeIsSavedPrunedAndLinkedToTask() throws Exception {
        String root = P + "issue";
        postJson("/hsIssueItem/addOrUpdate", Map.of("name", root,
                "children", List.of(Map.of("name", root + "-main", "children", List.of(Map.of("name", root + "-sub"))))));
        JsonNode tree = getJson("/hsIssueItem/tree", "name", root).path("data");
        assertThat(tree).hasSize(1);
        assertThat(tree.get(0).path("children").get(0).path("children").get(0).path("name").asText()).isEqualTo(root + "-sub");
        int rootId = tree.get(0).path("id").asInt();
        assertThat(getJson("/hsIssueItem/" + rootId).path("data").path("children")).hasSize(1);

        int taskId = planTask(P + "issued", 0, LocalDateTime.now().plusDays(1))[0];
        jdbc.update("UPDATE hs_task SET issue_item_id = ? WHERE id = ?", rootId, taskId);
        assertThat(getJson("/hsTask/" + taskId + "/issueItem").path("data").path("name").asText()).isEqualTo(root);

        postJson("/hsIssueItem/addOrUpdate", Map.of("id", rootId, "name", root, "children", List.of()));
        assertThat(getJson("/hsIssueItem/tree", "name", root).path("data").get(0).path("children")).isEmpty();
        postJson("/hsIssueItem/deleteByIds", List.of(rootId));
        assertThat(getJson("/hsIssueItem/tree", "name", root).path("data")).isEmpty();
    }
}
