/*
 * Exercises the alarm endpoints end to end with the helpers inherited from ApiTest. Rows are
 * seeded straight into the test database with JdbcTemplate, the controllers are called over
 * MockMvc as the administrator, and each JSON Result is checked, with code 1 taken as success.
 * Manhole and line thresholds are written and read back with their contact users, and factor and
 * device alarm cycles are paged, filtered by time and relieved. Every seeded code and name starts
 * with the per-run prefix P, so a query filtered by one of them sees only this run's rows even
 * when the database keeps rows from earlier runs.
 */
package com.valdanix.hs.basic.station;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import com.valdanix.hs.basic.support.ApiTest;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Alarm thresholds, the people told, and the alarm cycle records. */
class AlarmApiTest extends ApiTest {

    /**
     * Makes seeded codes and names unique per run. The epoch milliseconds modulo 100000000 keep at
     * most eight digits, so at 1700000012345 ms the prefix is ALM12345-. The totals asserted below
     * count on no other row sharing it.
     */
    private static final String P = "ALM" + System.currentTimeMillis() % 100000000 + "-";

    /**
     * Converts a local time to epoch milliseconds in the JVM's default zone, the form the *_long
     * columns and the startTime/endTime parameters carry. Seeding and querying both go through it,
     * so the zone cancels out.
     */
    private static long ms(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Finds the row just inserted as the highest id with the given column value, which relies on
     * ids growing with each insert. Table and column are joined into the SQL text and only the
     * value is bound, so only literal names are passed in.
     */
    private int id(String table, String column, String value) {
        return jdbc.queryForObject("SELECT MAX(id) FROM " + table + " WHERE " + column + " = ?", Integer.class, value);
    }

    /**
     * A manhole's level and full-alert thresholds go in through the form endpoint and come back
     * with the bound level station's name. The status sent as 0 is read back as isOpenAlarm 0.
     */
    @Test
    void manholeThresholdIsSetAndReadBackWithItsContactPerson() throws Exception {
        String point = P + "YJ";
        jdbc.update("INSERT INTO hs_point (code, road_name, is_deleted) VALUES (?, '测试路', 0)", point);
        // The level station is bound to the manhole through belong_point_code, and its name is
        // what the threshold page reports as deviceName.
        jdbc.update("INSERT INTO hs_water_level_station (code, name, type, belong_point_code, is_deleted) VALUES (?, ?, 1, ?, 0)",
                P + "L", P + "液位", point);

        JsonNode set = call(post("/alarm/manHoleThresholdSet").param("code", point).param("level", "2.5")
                .param("fullAlert", "3.5").param("status", "0"));
        assertEquals(1, set.path("code").asInt(), set.toString());
        JsonNode rows = getJson("/alarm/manHoleThreshold", "code", point, "current", 1, "size", 10).path("data");
        assertEquals(1, rows.path("total").asInt(), rows.toString());
        JsonNode row = rows.path("records").path(0);
        assertEquals("2.5", row.path("levelThresholdValue").asText());
        assertEquals("3.5", row.path("fullAlertValue").asText());
        assertEquals(P + "液位", row.path("deviceName").asText());
        assertEquals(0, row.path("isOpenAlarm").asInt());
        // The threshold was saved with status 0, so a status 1 filter must find nothing. A filter
        // by the bound station's name still finds the manhole.
        assertEquals(0, getJson("/alarm/manHoleThreshold", "code", point, "status", 1).path("data").path("total").asInt());
        assertEquals(1, getJson("/alarm/manHoleThreshold", "deviceName", P + "液位").path("data").path("total").asInt());

        // User id 1 is expected to be the admin account, as the userName read back below checks.
        // The answer must carry no password field, and the same code asked as a line has no
        // contacts.
        assertEquals(1, postJson("/alarm/manHoleAPeople", Map.of("entityCode", point, "userIds", List.of(1))).path("code").asInt());
        JsonNode users = getJson("/alarm/getManHoleConcatUsers", "code", point).path("data");
        assertEquals(1, users.size(), users.toString());
        assertEquals("admin", users.path(0).path("userName").asText());
        assertTrue(users.path(0).path("password").isMissingNode(), "no password hash in the answer");
        assertEquals(0, getJson("/alarm/getLineConcatUsers", "code", point).path("data").size(), "kept apart from lines");
        // saving again replaces the list
        postJson("/alarm/manHoleAPeople", Map.of("entityCode", point, "userIds", List.of()));
        assertEquals(0, getJson("/alarm/getManHoleConcatUsers", "code", point).path("data").size());
    }

    @Test
    void lineThresholdIsSetAndReadBackWithItsContactPerson() throws Exception {
        String line = P + "GX";
        // a flow station on the line and a level station in the manhole the line ends at
        jdbc.update("INSERT INTO hs_line (code, end_point, road_name, is_open_alarm, is_deleted) VALUES (?, ?, '测试路', 1, 0)", line, P + "YJ2");
        jdbc.update("INSERT INTO hs_water_flow_station (code, name, belong_line_code, is_deleted) VALUES (?, ?, ?, 0)",
                P + "F", P + "流量", line);
        jdbc.update("INSERT INTO hs_water_level_station (code, name, belong_point_code, is_deleted) VALUES (?, ?, ?, 0)",
                P + "L2", P + "液位2", P + "YJ2");

        JsonNode set = call(post("/alarm/lineThresholdSet").param("code", line).param("full", "0.8")
                .param("flow", "12").param("status", "0"));
        assertEquals(1, set.path("code").asInt(), set.toString());
        JsonNode rows = getJson("/alarm/lineThreshold", "code", line, "status", 0, "current", 1, "size", 10).path("data");
        assertEquals(1, rows.path("total").asInt(), rows.toString());
        JsonNode row = rows.path("records").path(0);
        assertEquals("0.8", row.path("full").asText());
        assertEquals("12", row.path("flow").asText());
        // deviceNames joins, with commas and in no fixed order, the flow station on the line and
        // the level station in its end manhole, so both sides are compared as sets.
        assertEquals(Set.of(P + "液位2", P + "流量"), Set.of(row.path("deviceNames").asText().split(",")), "one row, names joined");
        assertEquals(0, getJson("/alarm/lineThreshold", "code", line, "status", 1).path("data").path("total").asInt());

        assertEquals(1, postJson("/alarm/lineAPeople", Map.of("entityCode", line, "userIds", List.of(1))).path("code").asInt());
        assertEquals("admin", getJson("/alarm/getLineConcatUsers", "code", line).path("data").path(0).path("userName").asText());
    }

    /**
     * Seeds two cycle records under one station name: an open level alarm started two hours ago
     * and a flow alarm started ten days before that. Three data rows are added for the open one.
     */
    @Test
    void factorAlarmCyclesArePagedWithTheirDataAndRelieved() throws Exception {
        LocalDateTime start = LocalDateTime.now().withNano(0).minusHours(2);
        String cycle = "INSERT INTO hs_factor_alarm_cycle_record (station_name, factor_name, entity_type, entity_code, start_time, start_time_long) VALUES (?,?,?,?,?,?)";
        // entity_type 1 goes with the manhole code and 2 with the line code, the pairing the type
        // filter below relies on.
        jdbc.update(cycle, P + "站", "液位", 1, P + "YJ", start, ms(start));
        int open = id("hs_factor_alarm_cycle_record", "station_name", P + "站");
        jdbc.update(cycle, P + "站", "流量", 2, P + "GX", start.minusDays(10), ms(start.minusDays(10)));
        // i = 0, 1, 2 gives times start+30, +20 and +10 minutes with values 5.0, 5.1 and 5.2. Time
        // order is therefore the reverse of insertion order: 5.0 is newest and 5.2 oldest.
        for (int i = 0; i < 3; i++) {
            LocalDateTime t = start.plusMinutes(30 - 10 * i);
            jdbc.update("INSERT INTO hs_factor_alarm_record (alarm_cycle_id, factor_data_value, factor_data_time, factor_data_time_long) VALUES (?,?,?,?)",
                    open, "5." + i, t, ms(t));
        }

        JsonNode page = getJson("/hsFactorAlarmCycleRecord/getAllCycleRecordPage", "stationName", P + "站", "current", 1, "size", 10).path("data");
        assertEquals(2, page.path("total").asInt(), page.toString());
        JsonNode first = page.path("records").path(0);
        // Records come newest start first. The open record has no end_time, so its duration is
        // measured up to now and is at least two hours.
        assertEquals(open, first.path("id").asInt(), "newest start first");
        assertTrue(first.path("continueTimeLong").asLong() >= 2 * 3600_000L, "an open alarm runs until now: " + first);
        long now = System.currentTimeMillis();
        // With startTime at the open alarm's start and endTime now, only the open alarm counts;
        // the one ten days older falls outside.
        assertEquals(1, getJson("/hsFactorAlarmCycleRecord/getAllCycleRecordPage", "stationName", P + "站",
                "startTime", ms(start), "endTime", now).path("data").path("total").asInt(), "whole days from start to end");
        // Type 2 with the line code selects only the older flow alarm.
        assertEquals(1, getJson("/hsFactorAlarmCycleRecord/getAllCycleRecordPage", "entityCode", P + "GX", "type", 2)
                .path("data").path("total").asInt());

        JsonNode data = getJson("/hsFactorAlarmCycleRecord/alarmDataPage", "id", open).path("data");
        assertEquals("5.0", data.path("records").path(0).path("factorDataValue").asText(), "newest data first");
        // The curve lists values oldest first, the reverse of the data page.
        JsonNode curve = getJson("/hsFactorAlarmCycleRecord/alarmDataCure", "id", open).path("data");
        assertEquals("[\"5.2\",\"5.1\",\"5.0\"]", curve.path("values").toString());

        // relieveAlarm is a GET. It stamps an end on the open cycle, and the stored
        // continue_time_long covers the two hours since its start.
        assertEquals(1, getJson("/hsFactorAlarmCycleRecord/relieveAlarm", "id", open).path("code").asInt());
        Map<String, Object> row = jdbc.queryForMap("SELECT end_time, end_time_long, continue_time_long FROM hs_factor_alarm_cycle_record WHERE id = ?", open);
        assertNotNull(row.get("end_time"));
        assertTrue(((Number) row.get("continue_time_long")).longValue() >= 2 * 3600_000L, row.toString());
    }

    @Test
    void deviceAlarmCyclesArePagedAndRelieved() throws Exception {
        // A device alarm cycle is filtered by a window around its start_time and then relieved
        // twice.
        LocalDateTime start = LocalDateTime.now().withNano(0).minusHours(1);
        // entity_id -1 is no station, so the offline job never takes this row for its own
        jdbc.update("INSERT INTO hs_device_alarm_cycle_record (entity_id, entity_name, entity_type, alarm_type, start_time) VALUES (-1, ?, 1, 1, ?)",
                P + "设备", start);
        int id = id("hs_device_alarm_cycle_record", "entity_name", P + "设备");

        JsonNode page = getJson("/hsFactorAlarmCycleRecord/getDeviceCycleRecordPage", "deviceName", P + "设备",
                "startTime", ms(start.minusMinutes(1)), "endTime", ms(start.plusMinutes(1))).path("data");
        assertEquals(1, page.path("total").asInt(), page.toString());
        assertTrue(page.path("records").path(0).path("continueTimeLong").asLong() >= 3600_000L);
        // A window opening one minute after start_time leaves the row out, which shows the time
        // filter applies to the start.
        assertEquals(0, getJson("/hsFactorAlarmCycleRecord/getDeviceCycleRecordPage", "deviceName", P + "设备",
                "startTime", ms(start.plusMinutes(1)), "endTime", ms(start.plusMinutes(2))).path("data").path("total").asInt());

        assertEquals(1, getJson("/hsFactorAlarmCycleRecord/relieveDeviceAlarm", "id", id).path("code").asInt());
        Map<String, Object> row = jdbc.queryForMap("SELECT end_time, continue_time_str FROM hs_device_alarm_cycle_record WHERE id = ?", id);
        assertNotNull(row.get("end_time"));
        assertFalse(String.valueOf(row.get("continue_time_str")).isBlank());
        // relieving an ended alarm again keeps its end
        jdbc.update("UPDATE hs_device_alarm_cycle_record SET end_time = ? WHERE id = ?", start.plusMinutes(10), id);
        assertEquals(1, getJson("/hsFactorAlarmCycleRecord/relieveDeviceAlarm", "id", id).path("code").asInt());
        // end_time must still equal the value set by hand, not the time of the second relieve.
        assertEquals(start.plusMinutes(10), jdbc.queryForObject("SELECT end_time FROM hs_device_alarm_cycle_record WHERE id = ?", LocalDateTime.class, id));
    }
}
