/*
 * Drives the event HTTP API end to end through the request helpers inherited from ApiTest
 * (postJson, getJson, as, call, login, jdbc, json). Every event name, address, code and contact is
 * built from the per-run prefix P, so eventId can find a row by name among data left by other
 * runs. The second user is created once and cached in static fields by user(); each test needing
 * it calls user() first. Events are posted from the mutable map that event() returns. Processing
 * steps are posted through deal(), which takes the pending process id from a freshly read event
 * detail.
 */
package com.valdanix.hs.basic.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;
import com.valdanix.hs.basic.job.event.EventTimeCheckJob;
import com.valdanix.hs.basic.support.ApiTest;
import com.valdanix.hs.basic.util.FileHelper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Events: report, deal through the steps by a second user, attachments, statistics, time check. */
class EventApiTest extends ApiTest {

    /**
     * nanoTime modulo one billion leaves at most nine digits, giving a prefix like "EVT123456789"
     * that keeps this run's rows apart from earlier ones in a shared database.
     */
    private static final String P = "EVT" + System.nanoTime() % 1_000_000_000L;

    /**
     * Static because JUnit builds a new test instance per method by default; instance fields would
     * lose the user between tests and user() would try to create it again.
     */
    private static Integer userId;
    private static String userToken;

    /**
     * Its eventTimeCheck method is invoked by name through reflection, so renaming that method
     * breaks timeCheckMarksOverdueEventNotFreshOne only at run time, not at compile time.
     */
    @Autowired
    private EventTimeCheckJob timeCheckJob;

    /**
     * Its upload path is pointed at target/event-upload before the upload test, so the stored file
     * lands in the build directory and can be read back with Files.readString.
     */
    @Autowired
    private FileHelper fileHelper;

    /** A user of a new patrol unit (organization type 1), created through the API and signed in. */
    private void user() throws Exception {
        // A cached token means the organization and user already exist; returning here keeps a
        // second call from inserting another unit and posting the same user name again.
        if (userToken != null) {
            return;
        }
        // The organization is written straight to the table, and its id is then read back as
        // MAX(id) for that name, because this update call does not return the generated key.
        jdbc.update("INSERT INTO hs_sys_organization (name, type, status, order_index) VALUES (?, 1, 1, 99)", P + "-unit");
        Integer orgId = jdbc.queryForObject("SELECT MAX(id) FROM hs_sys_organization WHERE name = ?", Integer.class, P + "-unit");
        // A code of 1 is this API's success value, asserted that way throughout; the user is given
        // role id 1 and the new unit.
        assertEquals(1, postJson("/hsSysUser/addOrUpdate", Map.of("userName", P + "u", "realName", P + "处置员",
                "organizationId", orgId, "contact", "138" + P, "roles", List.of(Map.of("id", 1)))).path("code").asInt());
        userId = jdbc.queryForObject("SELECT id FROM hs_sys_user WHERE user_name = ?", Integer.class, P + "u");
        // Signing in relies on the add endpoint giving a new user the password 123456.
        userToken = login(P + "u", "123456");
    }

    /**
     * Serialises the body with the shared ObjectMapper and sets the JSON content type, for
     * requests that must run under another user's token through as(...) rather than through
     * postJson.
     */
    private MockHttpServletRequestBuilder body(MockHttpServletRequestBuilder request, Object body) throws Exception {
        return request.contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(body));
    }

    /**
     * A HashMap rather than Map.of, so tests can put and remove keys afterwards. Times are sent in
     * LocalDateTime.toString ISO form. publish becomes publishStatus: 0 leaves a draft that
     * selfPage lists under eventStatus 0, and 1 publishes the event.
     */
    private Map<String, Object> event(String name, LocalDateTime occur, LocalDateTime limit, int publish) {
        Map<String, Object> e = new HashMap<>();
        e.put("name", name);
        e.put("occurTime", occur.toString());
        e.put("limitTime", limit.toString());
        e.put("sourceType", 3);
        e.put("type", 1);
        e.put("level", 0);
        e.put("targetType", 0);
        e.put("address", P + "路1号");
        e.put("content", "井盖破损");
        e.put("publishStatus", publish);
        e.put("reporterId", 1);
        e.put("targets", List.of(Map.of("targetCode", P + "-L1")));
        return e;
    }

    /**
     * queryForObject throws unless exactly one row matches, so every event name a test posts must
     * be unique; the P prefix plus a per-test suffix keeps it so.
     */
    private Integer eventId(String name) {
        return jdbc.queryForObject("SELECT id FROM event WHERE name = ?", Integer.class, name);
    }

    /**
     * id is the detail's toProcessId, the process step still waiting to be done. Reusing an old
     * detail therefore targets a step that may already be finished. The map is mutable so an
     * assignment can add userId.
     */
    private Map<String, Object> deal(JsonNode detail, int type) {
        return new HashMap<>(Map.of("id", detail.path("toProcessId").asInt(), "eventId", detail.path("id").asInt(),
                "type", type, "remark", "意见" + type));
    }

    /**
     * Collects one numeric field of each array element, in array order; path().asInt() reads a
     * missing field as 0.
     */
    private static List<Integer> ints(JsonNode array, String field) {
        List<Integer> out = new ArrayList<>();
        array.forEach(n -> out.add(n.path(field).asInt()));
        return out;
    }

    @Test
    void reportedByUserDealtThroughStepsByAnotherWithFlowReadBack() throws Exception {
        user();
        String name = P + "-flow";
        Map<String, Object> report = event(name, LocalDateTime.now(), LocalDateTime.now().plusDays(1), 1);
        report.put("reporterId", userId);
        // The user reports the event as themselves, so the admin's detail later shows their real
        // name and contact.
        assertEquals(1, as(userToken, body(post("/hsEvent/addOrUpdate"), report)).path("code").asInt());
        Integer id = eventId(name);

        // the command centre (admin) receives it and assigns it to the user
        JsonNode detail = getJson("/hsEvent/" + id).path("data");
        assertEquals(1, detail.path("status").asInt());
        assertEquals(P + "处置员", detail.path("reporterName").asText());
        assertEquals("138" + P, detail.path("reporterContact").asText());
        // After publishing, the admin may choose among deal types 1, 4 and 3; type 3 with a userId
        // is used next to hand the event to the user.
        assertEquals("1,4,3", detail.path("availableTypes").asText());
        assertEquals(P + "-L1", detail.path("targets").path(0).path("targetCode").asText());
        Map<String, Object> appoint = deal(detail, 3);
        appoint.put("userId", userId);
        assertEquals(1, postJson("/hsEvent/deal", appoint).path("code").asInt());

        // the user finds it to deal with, and handles it
        JsonNode toDeal = as(userToken, get("/hsEvent/selfPage").param("eventProcessStatus", "0").param("size", "100"));
        assertTrue(ints(toDeal.path("data").path("records"), "id").contains(id));
        JsonNode userDetail = as(userToken, get("/hsEvent/" + id)).path("data");
        // Once assigned, the user is offered only type 6, and the detail names them as the next
        // processor.
        assertEquals("6", userDetail.path("availableTypes").asText());
        assertEquals(userId, userDetail.path("toProcessorId").asInt());
        assertEquals(1, as(userToken, body(post("/hsEvent/deal"), deal(userDetail, 6))).path("code").asInt());

        // the command centre closes it
        detail = getJson("/hsEvent/" + id).path("data");
        // After the user's step 6 the admin is offered 8 and 7; posting 7 moves the event to
        // status 2.
        assertEquals("8,7", detail.path("availableTypes").asText());
        assertEquals(1, postJson("/hsEvent/deal", deal(detail, 7)).path("code").asInt());
        assertEquals(2, getJson("/hsEvent/" + id).path("data").path("status").asInt());

        // Path suffix /1 returns the whole flow: report 0 by the user, 3 by admin id 1, 6 by the
        // user, 7 by the admin. Suffix /0 returns only the last two steps.
        JsonNode flow = getJson("/hsEvent/" + id + "/1").path("data");
        assertEquals(List.of(0, 3, 6, 7), ints(flow, "processType"));
        assertEquals(List.of(userId, 1, userId, 1), ints(flow, "processorId"));
        assertEquals(P + "处置员", flow.path(2).path("processorName").asText());
        assertEquals(List.of(6, 7), ints(getJson("/hsEvent/" + id + "/0").path("data"), "processType"));

        // eventProcessStatus 1 lists events the user has already dealt with.
        JsonNode done = as(userToken, get("/hsEvent/selfPage").param("eventProcessStatus", "1").param("size", "100"));
        assertTrue(ints(done.path("data").path("records"), "id").contains(id));
    }

    @Test
    void dealRejectsWrongTypeAndStepDoneTwice() throws Exception {
        String name = P + "-rules";
        postJson("/hsEvent/addOrUpdate", event(name, LocalDateTime.now(), LocalDateTime.now().plusDays(1), 1));
        JsonNode detail = getJson("/hsEvent/" + eventId(name)).path("data");
        // Type 6 is not among the admin's offered types 1, 4 and 3, so the deal fails with
        // "处理类型错误".
        JsonNode wrong = postJson("/hsEvent/deal", deal(detail, 6));
        assertNotEquals(1, wrong.path("code").asInt());
        assertTrue(wrong.path("message").asText().contains("处理类型错误"), wrong.toString());

        // Type 1 is allowed and moves the event to status 3.
        assertEquals(1, postJson("/hsEvent/deal", deal(detail, 1)).path("code").asInt());
        assertEquals(3, getJson("/hsEvent/" + eventId(name)).path("data").path("status").asInt());
        // The same stale detail sends the toProcessId that was just completed, so the second deal
        // fails with "已被其他人操作".
        JsonNode twice = postJson("/hsEvent/deal", deal(detail, 1));
        assertNotEquals(1, twice.path("code").asInt());
        assertTrue(twice.path("message").asText().contains("已被其他人操作"), twice.toString());
    }

    @Test
    void attachmentUploadedAndLinkedToDraftThenSubmitted() throws Exception {
        user();
        fileHelper.setUploadPath("target/event-upload");
        JsonNode up = call(multipart("/hsEventAttachment/upload")
                .file(new MockMultipartFile("file", "photo.jpg", "image/jpeg", "jpeg-bytes".getBytes())));
        // The response data is the stored file path; it keeps the uploaded file's .jpg extension.
        String path = up.path("data").asText();
        assertTrue(path.endsWith(".jpg"), path);
        assertEquals("jpeg-bytes", Files.readString(Paths.get(path)));
        // Registering the path through addFileTyy yields a file id, which the draft then
        // references in its files list.
        Integer fileId = postJson("/hsFile/addFileTyy", Map.of("fileName", "photo.jpg", "address", path))
                .path("data").path("id").asInt();

        String name = P + "-draft";
        Map<String, Object> draft = event(name, LocalDateTime.now(), LocalDateTime.now().plusDays(1), 0);
        draft.put("reporterId", userId);
        draft.put("files", List.of(Map.of("id", fileId)));
        as(userToken, body(post("/hsEvent/addOrUpdate"), draft));
        Integer id = eventId(name);
        // a draft may leave out its limit time: it is listed and read with no time mark
        Map<String, Object> open = event(name + "-open", LocalDateTime.now(), LocalDateTime.now(), 0);
        open.remove("limitTime");
        open.put("reporterId", userId);
        as(userToken, body(post("/hsEvent/addOrUpdate"), open));
        // eventStatus 0 lists the user's drafts; both drafts must appear.
        JsonNode toSubmit = as(userToken, get("/hsEvent/selfPage").param("eventStatus", "0").param("size", "100"));
        assertTrue(ints(toSubmit.path("data").path("records"), "id").containsAll(List.of(id, eventId(name + "-open"))), toSubmit.toString());
        assertTrue(getJson("/hsEvent/" + eventId(name + "-open")).path("data").path("timeoutRemark").isNull());
        JsonNode detail = getJson("/hsEvent/" + id).path("data");
        assertEquals(path, detail.path("files").path(0).path("address").asText());

        // A PUT on the event id submits the draft, after which its status reads 1.
        assertEquals(1, call(put("/hsEvent/" + id)).path("code").asInt());
        assertEquals(1, getJson("/hsEvent/" + id).path("data").path("status").asInt());
    }

    @Test
    void statisticsOverTheTestsEvents() throws Exception {
        // a day of its own far in the past, so only this test's events fall in the window
        LocalDateTime day = LocalDate.of(1990, 1, 1).plusDays(ThreadLocalRandom.current().nextInt(3000)).atTime(9, 0);
        jdbc.update("INSERT INTO hs_district (district_name) VALUES (?)", P + "片区");
        jdbc.update("INSERT INTO hs_road (road_name) VALUES (?)", P + "路");
        Integer districtId = jdbc.queryForObject("SELECT id FROM hs_district WHERE district_name = ?", Integer.class, P + "片区");
        Integer roadId = jdbc.queryForObject("SELECT id FROM hs_road WHERE road_name = ?", Integer.class, P + "路");
        // Rows are {level, sourceType, type}. Two level-0 events and one level-1 event give the
        // ratios 0.6667 and 0.3333. sourceType 3 twice and 0 once gives counts 2 and 1, and type 1
        // twice gives 2.
        int[][] levelSourceType = {{0, 3, 1}, {0, 0, 1}, {1, 3, 2}};
        for (int i = 0; i < levelSourceType.length; i++) {
            // Occurrence times are 9:00, 10:00 and 11:00 on the same day, each with a limit a day
            // after now, so all three count under "正常" in dealCount.
            Map<String, Object> e = event(P + "-stat" + i, day.plusHours(i), LocalDateTime.now().plusDays(1), 1);
            e.put("level", levelSourceType[i][0]);
            e.put("sourceType", levelSourceType[i][1]);
            e.put("type", levelSourceType[i][2]);
            e.put("districtId", String.valueOf(districtId));
            e.put("roadId", roadId);
            postJson("/hsEvent/addOrUpdate", e);
        }
        // This unpublished draft falls in the same window, yet every count below is 3, which shows
        // drafts are left out of the statistics.
        postJson("/hsEvent/addOrUpdate", event(P + "-statDraft", day, day, 0));
        // Key/value pairs passed to getJson as query parameters; the window spans the whole chosen
        // day.
        Object[] window = {"start", day.toLocalDate() + " 00:00:00", "end", day.toLocalDate() + " 23:59:59"};

        JsonNode trend = getJson("/hsEvent/numTrend", window).path("data");
        assertEquals(day.toLocalDate().toString(), trend.path("times").path(0).asText());
        assertEquals(3, trend.path("count").path(0).asInt());
        Map<String, String> levels = byName(getJson("/hsEvent/levelCount", window), "value");
        assertEquals(Map.of("一般", "0.6667", "紧急", "0.3333"), levels);
        assertEquals("3", byName(getJson("/hsEvent/statusCount", window), "num").get("处置中"));
        assertEquals("0", byName(getJson("/hsEvent/statusCount", window), "num").get("已完成"));
        Map<String, String> source = byName(getJson("/hsEvent/sourceCount", window), "num");
        assertEquals("2", source.get("市民反映"));
        assertEquals("1", source.get("设备报警"));
        assertEquals("2", byName(getJson("/hsEvent/typeCount", window), "num").get("管网破损"));
        assertEquals("3", byName(getJson("/hsEvent/dealCount", window), "num").get("正常"));
        assertEquals("3", byName(getJson("/hsEvent/districtCount", window), "value").get(P + "片区"));
        assertEquals("3", byName(getJson("/hsEvent/roadCount", window), "value").get(P + "路"));
        JsonNode byDay = getJson("/hsEvent/levelCountByDay", window).path("data");
        // One day in the window gives one bucket: two general events and one urgent.
        assertEquals(2, byDay.path("generalNums").path(0).asInt());
        assertEquals(1, byDay.path("urgentNums").path(0).asInt());
        assertEquals(1, byDay.path("times").size());

        JsonNode page = getJson("/hsEvent/page", window).path("data");
        assertEquals(3, page.path("total").asInt());
        assertEquals(P + "路", page.path("records").path(0).path("roadName").asText());
        assertEquals("1,4,3", page.path("records").path(0).path("lastProcess").path("availableTypes").asText());
        assertEquals(3, getJson("/hsEvent/list", window).path("data").size());
        // the command centre's events to deal with (by organization) include them
        JsonNode toDeal = getJson("/hsEvent/selfPage", "eventProcessStatus", 0, "start", window[1], "end", window[3]);
        assertEquals(3, toDeal.path("data").path("total").asInt());
    }

    /**
     * Maps each element's name to the chosen field as text, so numbers compare as strings like
     * "3". If two elements share a name, the later one wins.
     */
    private static Map<String, String> byName(JsonNode result, String field) {
        Map<String, String> out = new HashMap<>();
        result.path("data").forEach(n -> out.put(n.path("name").asText(), n.path(field).asText()));
        return out;
    }

    @Test
    void timeCheckMarksOverdueEventNotFreshOne() throws Exception {
        LocalDateTime now = LocalDateTime.now();
        // The late event's limit passed an hour ago, and the fresh one's lies five hours ahead;
        // both occurred two days back.
        postJson("/hsEvent/addOrUpdate", event(P + "-late", now.minusDays(2), now.minusHours(1), 1));
        postJson("/hsEvent/addOrUpdate", event(P + "-fresh", now.minusDays(2), now.plusHours(5), 1));
        // Runs the scheduled check at once instead of waiting for its schedule; time_status
        // becomes 1 only for the late event.
        ReflectionTestUtils.invokeMethod(timeCheckJob, "eventTimeCheck");
        String sql = "SELECT time_status FROM event WHERE name = ?";
        assertEquals(1, jdbc.queryForObject(sql, Integer.class, P + "-late"));
        assertEquals(0, jdbc.queryForObject(sql, Integer.class, P + "-fresh"));
        JsonNode overdue = getJson("/hsEvent/" + eventId(P + "-late")).path("data");
        assertEquals("超时", overdue.path("timeoutRemark").asText());
    }
}
