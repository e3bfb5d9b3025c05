/*
 * Exercises the GIS, overview, contrastive, inflow and cockpit endpoints, plus the line health
 * job, against rows that the tests write straight into the database with JdbcTemplate, all coded
 * with a ZQ prefix. Each test inserts a tiny network or station data, calls the endpoints through
 * ApiTest's getJson and postJson, and compares the JSON with figures worked out by hand. Where
 * other rows may already exist, a test reads a figure before inserting and asserts only the
 * difference afterwards. clean runs before and after every test, so ZQ rows never carry over
 * between tests or runs.
 */
package com.valdanix.hs.basic.analysis;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.valdanix.hs.basic.job.LineHealthJob;
import com.valdanix.hs.basic.support.ApiTest;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The analyses and dashboards over a small network that each test writes with its own prefix. */
class AnalysisTest extends ApiTest {

    /**
     * Invoked directly, so the health test can recompute hs_health_value exactly when it needs to.
     */
    @Autowired
    private LineHealthJob lineHealthJob;

    /** Removes the rows an earlier run of this class left (all codes start with ZQ). */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM hs_line WHERE code LIKE 'ZQ%'");
        jdbc.update("DELETE FROM hs_point WHERE code LIKE 'ZQ%'");
        for (String[] t : new String[][] {{"hs_water_level_station", "hs_water_level_real_data"},
                {"hs_water_flow_station", "hs_water_flow_real_data"}, {"hs_rain_station", "hs_rain_real_data"}}) {
            // Readings are found through a subquery on the ZQ station codes, so they must be
            // deleted before their stations; in the other order they would be left behind with no
            // ZQ code to find them by.
            jdbc.update("DELETE FROM " + t[1] + " WHERE station_id IN (SELECT id FROM " + t[0] + " WHERE code LIKE 'ZQ%')");
            jdbc.update("DELETE FROM " + t[0] + " WHERE code LIKE 'ZQ%'");
        }
        jdbc.update("DELETE FROM hs_health_value WHERE line_code LIKE 'ZQ%'");
        // Thins are likewise matched through their flaw's line code, so they go before the flaws.
        jdbc.update("DELETE FROM hs_cctv_flaw_thin WHERE flaw_id IN (SELECT id FROM hs_cctv_flaw WHERE line_code LIKE 'ZQ%')");
        jdbc.update("DELETE FROM hs_cctv_flaw WHERE line_code LIKE 'ZQ%'");
        jdbc.update("DELETE FROM event WHERE name LIKE 'ZQ%'");
        jdbc.update("DELETE FROM event_target WHERE target_code LIKE 'ZQ%'");
    }

    private static long at(LocalDateTime t) {
        // Uses the JVM's default zone, the same one the tests assume for every data_time_long and
        // every bucket start they expect, such as at(day) for midnight of the test day.
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** code, start, end, netType, startDeep, endDeep, length, texture, ds, age, road, lastFull, lastSpeed */
    private void line(Object... v) {
        // Values bind by position, so every call passes all thirteen in the Javadoc's order, with
        // null for the unused ones.
        jdbc.update("INSERT INTO hs_line (code, start_point, end_point, net_type, start_deep, end_deep, line_length,"
                + " line_texture, ds, line_age, road_name, last_full, last_speed) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)", v);
    }

    private void point(String code, String nodeProperty, String appendant) {
        // Every point gets the same coordinates; only the code, node property and appendant vary.
        jdbc.update("INSERT INTO hs_point (code, node_property, appendant, x, y) VALUES (?,?,?,'120.1','30.2')",
                code, nodeProperty, appendant);
    }

    private int insertId(String sql, Object... args) {
        jdbc.update(sql, args);
        // Reads back the id generated by the insert just before it.
        return jdbc.queryForObject("SELECT LAST_INSERT_ID()", Integer.class);
    }

    private static double num(JsonNode n) {
        // Parsing the text form accepts a value sent either as a JSON number or as a string.
        return Double.parseDouble(n.asText());
    }

    /** name -> value of a NameValueDTO list. */
    private static Map<String, Double> values(JsonNode list) {
        Map<String, Double> m = new java.util.HashMap<>();
        // If a name appears twice, the later value replaces the earlier one.
        list.forEach(e -> m.put(e.path("name").asText(), num(e.path("value"))));
        return m;
    }

    private static List<String> texts(JsonNode arr) {
        List<String> l = new ArrayList<>();
        // Object entries contribute their code field; plain values contribute their text.
        arr.forEach(e -> l.add(e.isObject() ? e.path("code").asText() : e.asText()));
        return l;
    }

    @Test
    void gisAnalysesFollowTheNetwork() throws Exception {
        // Five manholes; the lines below chain ZQGA to ZQGB to ZQGC to ZQGD, with ZQGX joining at
        // ZQGC, and only the last stretch is YS.
        for (String p : new String[] {"ZQGA", "ZQGB", "ZQGC", "ZQGD", "ZQGX"}) {
            point(p, "WJ", null);
        }
        line("ZQGA_ZQGB", "ZQGA", "ZQGB", "WS", "1.0", "1.2", "10", null, null, null, null, null, null);
        line("ZQGB_ZQGC", "ZQGB", "ZQGC", "WS", "1.3", "1.5", "10", null, null, null, null, null, null);
        line("ZQGC_ZQGD", "ZQGC", "ZQGD", "YS", "1.6", "1.8", "10", null, null, null, null, null, null);
        line("ZQGX_ZQGC", "ZQGX", "ZQGC", "WS", "0.9", "1.4", "10", null, null, null, null, null, null);

        // The first code here is ZQGB_1, not a point code, and the points come in upstream order,
        // yet the expected answer is the single line between ZQGA and ZQGB.
        JsonNode direct = getJson("/gisAnalyze/concat", "firstCode", "ZQGB_1", "secondCode", "ZQGA").path("data");
        assertThat(texts(direct.path("lcodes"))).containsExactly("ZQGA_ZQGB");
        // Downstream from ZQGA to ZQGD the answer is all three lines and all four points on the
        // way.
        JsonNode down = getJson("/gisAnalyze/concat", "firstCode", "ZQGA", "secondCode", "ZQGD").path("data");
        assertThat(texts(down.path("lcodes"))).containsExactlyInAnyOrder("ZQGA_ZQGB", "ZQGB_ZQGC", "ZQGC_ZQGD");
        assertThat(texts(down.path("pcodes"))).containsExactlyInAnyOrder("ZQGA", "ZQGB", "ZQGC", "ZQGD");
        // ZQGA and ZQGX both drain into ZQGC, but neither lies on a path from the other, so the
        // call must fail with the no-connection message.
        JsonNode apart = getJson("/gisAnalyze/concat", "firstCode", "ZQGA", "secondCode", "ZQGX");
        assertThat(apart.path("code").asInt()).isNotEqualTo(1);
        assertThat(apart.path("message").asText()).contains("当前点位无连通");

        // For ZQGB_ZQGC the left side is the line arriving at ZQGB and the right side the line
        // leaving ZQGC. ZQGX_ZQGC also ends at ZQGC but is expected on neither side.
        JsonNode surface = getJson("/gisAnalyze/surface", "lineCode", "ZQGB_ZQGC").path("data");
        assertThat(surface.path("lineDTO").path("code").asText()).isEqualTo("ZQGB_ZQGC");
        assertThat(surface.path("leftPoint").path("code").asText()).isEqualTo("ZQGB");
        assertThat(surface.path("rightPoint").path("code").asText()).isEqualTo("ZQGC");
        assertThat(texts(surface.path("leftCodes"))).containsExactly("ZQGA_ZQGB");
        // A left line's deep is its end depth at ZQGB, 1.2; a right line's deep (below) is its
        // start depth at ZQGC, 1.6.
        assertThat(surface.path("leftCodes").get(0).path("deep").asText()).isEqualTo("1.2");
        assertThat(texts(surface.path("rightCodes"))).containsExactly("ZQGC_ZQGD");
        assertThat(surface.path("rightCodes").get(0).path("deep").asText()).isEqualTo("1.6");

        JsonNode cross = postJson("/gisAnalyze/interSurface", List.of("ZQGA_ZQGB", "ZQGC_ZQGD")).path("data");
        assertThat(texts(cross)).containsExactlyInAnyOrder("ZQGA_ZQGB", "ZQGC_ZQGD");
        // Each returned line carries its own net type: YS for ZQGC_ZQGD and WS for the other.
        cross.forEach(l -> assertThat(l.path("type").asText()).isEqualTo(l.path("code").asText().equals("ZQGC_ZQGD") ? "YS" : "WS"));
    }

    @Test
    void overallStatisticsSumLengthsAndCounts() throws Exception {
        // Baselines are read first because the shared database may already hold other lines and
        // points.
        JsonNode before = getJson("/overAll/getBasicCount").path("data");
        Map<String, Double> dsBefore = values(getJson("/overAll/pipeDAnalyze").path("data"));
        Map<String, Double> ageBefore = values(getJson("/overAll/lineAgeAnalyze").path("data"));

        // Lengths are in metres: WS 1000 + 500 = 1500 m shows as 1.5 in the totals, and YS 250 m
        // as 0.25.
        line("ZQOA_ZQOB", "ZQOA", "ZQOB", "WS", "1", "1", "1000", "ZQO-PE", "300", 29, null, null, null);
        line("ZQOB_ZQOC", "ZQOB", "ZQOC", "WS", "1", "1", "500", "ZQO-PE", "301", 30, null, null, null);
        line("ZQOC_ZQOD", "ZQOC", "ZQOD", "YS", "1", "1", "250", "ZQO-HDPE", "x", null, null, null, null);
        point("ZQOA", "WJ", null);
        point("ZQOB", "XYJ", null);
        point("ZQOC", "WB", null);
        point("ZQOD", "LG", null);
        jdbc.update("INSERT INTO hs_water_level_station (code, name) VALUES ('ZQOL', 'ZQ液位')");
        jdbc.update("INSERT INTO hs_water_flow_station (code, name) VALUES ('ZQOF', 'ZQ流量')");

        JsonNode after = getJson("/overAll/getBasicCount").path("data");
        assertThat(num(after.path("wlength")) - num(before.path("wlength"))).isCloseTo(1.5, within());
        assertThat(num(after.path("ylength")) - num(before.path("ylength"))).isCloseTo(0.25, within());
        assertThat(after.path("manholeCount").asInt() - before.path("manholeCount").asInt()).isEqualTo(2);
        assertThat(after.path("biziCount").asInt() - before.path("biziCount").asInt()).isEqualTo(1);
        assertThat(after.path("waterLevelCount").asInt() - before.path("waterLevelCount").asInt()).isEqualTo(1);
        assertThat(after.path("waterFlowCount").asInt() - before.path("waterFlowCount").asInt()).isEqualTo(1);

        Map<String, Double> tub = values(getJson("/overAll/tubAnalyze").path("data"));
        assertThat(tub).containsEntry("ZQO-PE", 1.5).containsEntry("ZQO-HDPE", 0.25);
        Map<String, Double> ds = values(getJson("/overAll/pipeDAnalyze").path("data"));
        // ds "300" falls in 100<X<=300 with 1000 m, "301" in 300<X<=600 with 500 m, and the
        // non-numeric "x" is expected under X<=100 with 250 m, so each band includes its upper
        // bound.
        assertThat(ds.get("100<X<=300") - dsBefore.get("100<X<=300")).isCloseTo(1.0, within());
        assertThat(ds.get("300<X<=600") - dsBefore.get("300<X<=600")).isCloseTo(0.5, within());
        assertThat(ds.get("X<=100") - dsBefore.get("X<=100")).isCloseTo(0.25, within());
        Map<String, Double> age = values(getJson("/overAll/lineAgeAnalyze").path("data"));
        // Age 29 counts in 20-30年, age 30 already in 30年以上, and a null age is expected under
        // 10-20年.
        assertThat(age.get("20-30年") - ageBefore.get("20-30年")).isCloseTo(1.0, within());
        assertThat(age.get("30年以上") - ageBefore.get("30年以上")).isCloseTo(0.5, within());
        assertThat(age.get("10-20年") - ageBefore.get("10-20年")).isCloseTo(0.25, within());
    }

    private static org.assertj.core.data.Offset<Double> within() {
        // The 0.011 tolerance absorbs rounding to two decimals, such as 150 m reported as 0.15.
        return org.assertj.core.data.Offset.offset(0.011);
    }

    @Test
    void contrastiveAnalysisAveragesAndSumsPerBucket() throws Exception {
        LocalDateTime day = LocalDate.of(2023, 3, 14).atStartOfDay();
        int level = insertId("INSERT INTO hs_water_level_station (code, name) VALUES ('ZQCL', 'ZQC站')");
        int flow = insertId("INSERT INTO hs_water_flow_station (code, name) VALUES ('ZQCF', 'ZQC流')");
        int rain = insertId("INSERT INTO hs_rain_station (code, name) VALUES ('ZQCR', 'ZQC雨')");
        // r[0] is the reading's hour of the day (1:00, 10:00, 10:30) and r[1] its water level.
        for (double[] r : new double[][] {{1, 1.0}, {10, 2.0}, {10.5, 4.0}}) {
            jdbc.update("INSERT INTO hs_water_level_real_data (station_id, water_level, data_time_long) VALUES (?,?,?)",
                    level, String.valueOf(r[1]), at(day.plusMinutes((long) (r[0] * 60))));
        }
        // One flow reading at 2:00 on the first day and a zero reading two days later; the three
        // rain readings all fall at 3:00 on the first day.
        jdbc.update("INSERT INTO hs_water_flow_real_data (station_id, flow, speed, data_time_long) VALUES (?,?,?,?)",
                flow, "12345.6", "0.5", at(day.plusHours(2)));
        jdbc.update("INSERT INTO hs_water_flow_real_data (station_id, flow, speed, data_time_long) VALUES (?,?,?,?)",
                flow, "0", "1.0", at(day.plusDays(2)));
        for (String r : new String[] {"0.5", "1.2", "0.3"}) {
            jdbc.update("INSERT INTO hs_rain_real_data (station_id, rain_level, data_time_long) VALUES (?,?,?)",
                    rain, r, at(day.plusHours(3)));
        }

        // The window starts at noon, yet three buckets are expected, the first at midnight, so
        // buckets are whole days from the start day through the end day.
        JsonNode factor = postJson("/contrastive/factorContrastive", Map.of(
                "startTime", at(day.plusHours(12)), "endTime", at(day.plusDays(2)),
                "dtos", List.of(Map.of("type", 1, "deviceId", level), Map.of("type", 2, "deviceId", flow, "factorName", "流量"),
                        Map.of("type", 2, "deviceId", flow, "factorName", "流速"), Map.of("type", 3, "deviceId", rain))))
                .path("data");
        assertThat(factor.path("times")).hasSize(3);
        assertThat(factor.path("times").get(0).asLong()).isEqualTo(at(day));
        JsonNode series = factor.path("factorValuesDTOS");
        assertThat(series.get(0).path("deviceName").asText()).isEqualTo("ZQC站-液位");
        // The first day's level is the average (1 + 2 + 4) / 3 = 2.33; days without readings show
        // "-".
        assertThat(texts(series.get(0).path("values"))).containsExactly("2.33", "-", "-");
        // Flow 12345.6 is expected as 12.34560, a thousandth of the stored figure with five
        // decimals, and the zero reading on the third day as 0.00000 rather than "-".
        assertThat(texts(series.get(1).path("values"))).containsExactly("12.34560", "-", "0.00000");
        assertThat(texts(series.get(2).path("values"))).containsExactly("0.50", "-", "1.00");
        assertThat(series.get(3).path("deviceName").asText()).isEqualTo("ZQC雨-雨量");
        // Rain is summed, 0.5 + 1.2 + 0.3 = 2.00, not averaged.
        assertThat(texts(series.get(3).path("values"))).containsExactly("2.00", "-", "-");

        // timeType 3 with a time of 20:00 gives the 24 hourly buckets of that day.
        JsonNode hours = postJson("/contrastive/sameTimeContrastive", Map.of(
                "type", 1, "deviceId", level, "timeType", 3, "times", List.of(at(day.plusHours(20))))).path("data");
        assertThat(hours.path("times")).hasSize(24);
        List<String> byHour = texts(hours.path("factorValuesDTOS").get(0).path("values"));
        // Hour 1 holds the single 1.0. Hour 10 holds the 10:00 and 10:30 readings, (2 + 4) / 2 =
        // 3.00. Hour 11 has none.
        assertThat(byHour.get(1)).isEqualTo("1.00");
        assertThat(byHour.get(10)).isEqualTo("3.00");
        assertThat(byHour.get(11)).isEqualTo("-");
        // timeType 1 gives twelve monthly buckets, and the March rain sum sits at index 2.
        JsonNode months = postJson("/contrastive/sameTimeContrastive", Map.of(
                "type", 3, "deviceId", rain, "timeType", 1, "times", List.of(at(day)))).path("data");
        assertThat(months.path("times")).hasSize(12);
        assertThat(texts(months.path("factorValuesDTOS").get(0).path("values")).get(2)).isEqualTo("2.00");
    }

    @Test
    void inflowIsMonitoredFlowLessTheDrySeasonBaseline() throws Exception {
        // The station belongs to line ZQIL1, which is the code the flow monitor query asks for
        // below.
        int flow = insertId("INSERT INTO hs_water_flow_station (code, name, belong_line_code) VALUES ('ZQIF', 'ZQI流', 'ZQIL1')");
        LocalDateTime wed = LocalDate.of(2024, 1, 3).atStartOfDay();
        // Two readings on Wednesday at 1:00 and 5:00, and one at Thursday midnight.
        for (Object[] r : new Object[][] {{"50", wed.plusHours(1)}, {"150", wed.plusHours(5)}, {"200", wed.plusDays(1)}}) {
            jdbc.update("INSERT INTO hs_water_flow_real_data (station_id, flow, data_time_long) VALUES (?,?,?)",
                    flow, r[0], at((LocalDateTime) r[1]));
        }
        // The window from Wednesday 0:00 to 8:00 holds only the readings 50 and 150, whose average
        // of 100 is the weekday baseline used below; the window end is kept as DXHJ's
        // end_time_long.
        assertThat(getJson("/intFlow/updateHtime", "startTime", at(wed), "endTime", at(wed.plusHours(8)))
                .path("code").asInt()).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT end_time_long FROM hs_configure WHERE code = 'DXHJ'", Long.class))
                .isEqualTo(at(wed.plusHours(8)));

        // Thursday to Saturday, daily: 200 -> 17280 monitored; weekday baseline 100 -> 8640, weekend 0
        JsonNode dto = getJson("/intFlow/getFlowMonitor", "code", "ZQIL1", "startTime", at(wed.plusDays(1)),
                "endTime", at(wed.plusDays(3)), "type", 1).path("data");
        assertThat(dto.path("times")).hasSize(3);
        // Friday and Saturday have no readings, so their monitored values are null.
        assertThat(dto.path("monitorValues").toString()).isEqualTo("[17280.0,null,null]");
        assertThat(dto.path("hjValues").toString()).isEqualTo("[8640.0,8640.0,0.0]");
        // Inflow is monitored minus baseline, with a missing reading taken as zero: 17280 - 8640,
        // 0 - 8640, 0 - 0.
        assertThat(dto.path("intFlows").toString()).isEqualTo("[8640.0,-8640.0,0.0]");
    }

    @Test
    void cockpitCountsBandsAndPortraits() throws Exception {
        // Baselines again, since other rows may already feed these dashboards.
        JsonNode before = getJson("/synthesize/drainWaterProperty").path("data");
        Map<String, Double> fullBefore = values(getJson("/synthesize/getFull").path("data"));
        Map<String, Double> lenBefore = values(getJson("/synthesize/getFullByLen").path("data"));
        Map<String, Double> sedBefore = values(getJson("/synthesize/getSedimentation").path("data"));

        point("ZQKA", "WJ", "污水井");
        point("ZQKB", "XYJ", "雨水井");
        point("ZQKC", "YB", null);
        // fullness 0.95 / 0.9 / 0.5 / 0.3; sedimentation: level -> 1.0, 0.6 m/s over slope 0.573° -> 0.19, 2.4952 -> 0.80
        // net types as WsYsEnum codes, as the net-type pull-down offers them
        line("ZQKA_ZQKB", "ZQKA", "ZQKB", "WS", "2.0", "2.0", "100", null, null, null, "ZQK路", "0.95", "0.6");
        line("ZQKB_ZQKC", "ZQKB", "ZQKC", "WS", "2.0", "2.5", "50", null, null, null, "ZQK路", "0.9", "0.6");
        line("ZQKC_ZQKD", "ZQKC", "ZQKD", "YS", "2.0", "2.5", "50", null, null, null, "ZQK路2", "0.5", "2.4952");
        line("ZQKE_ZQKB", "ZQKE", "ZQKB", "YS", "1.0", "1.5", "20", null, null, null, null, "0.3", null);

        JsonNode after = getJson("/synthesize/drainWaterProperty").path("data");
        assertThat(num(after.path("wlength")) - num(before.path("wlength"))).isCloseTo(0.15, within());
        assertThat(num(after.path("ylength")) - num(before.path("ylength"))).isCloseTo(0.07, within());
        assertThat(after.path("manholeCount").asInt() - before.path("manholeCount").asInt()).isEqualTo(2);
        assertThat(after.path("wmanholeCount").asInt() - before.path("wmanholeCount").asInt()).isEqualTo(1);
        assertThat(after.path("ymanholeCount").asInt() - before.path("ymanholeCount").asInt()).isEqualTo(1);
        assertThat(after.path("biziCount").asInt() - before.path("biziCount").asInt()).isEqualTo(1);

        // Left lines are those ending at ZQKB and right lines those starting there.
        JsonNode hole = getJson("/synthesize/manholeLines", "code", "ZQKB").path("data");
        assertThat(hole.path("pointDetailDTO").path("code").asText()).isEqualTo("ZQKB");
        // The expected order puts ZQKE_ZQKB, with end depth 1.5, ahead of ZQKA_ZQKB at 2.0;
        // ZQKA_ZQKB's fullness 0.95 comes back as the percent "95".
        assertThat(texts(hole.path("leftLines"))).containsExactly("ZQKE_ZQKB", "ZQKA_ZQKB");
        assertThat(hole.path("leftLines").get(1).path("lastFull").asText()).isEqualTo("95");
        assertThat(texts(hole.path("rightLines"))).containsExactly("ZQKB_ZQKC");
        // With its end depth null, ZQKE_ZQKB moves behind; the depth is restored so later figures
        // see the original network.
        jdbc.update("UPDATE hs_line SET end_deep = NULL WHERE code = 'ZQKE_ZQKB'");
        assertThat(texts(getJson("/synthesize/manholeLines", "code", "ZQKB").path("data").path("leftLines"))).containsExactly("ZQKA_ZQKB", "ZQKE_ZQKB");
        jdbc.update("UPDATE hs_line SET end_deep = '1.5' WHERE code = 'ZQKE_ZQKB'");

        Map<String, Double> full = values(getJson("/synthesize/getFull").path("data"));
        // 0.9 is expected in 90%-70% and 0.5 in 70%-50%, so each band includes its upper bound.
        assertThat(full.get(">90%") - fullBefore.get(">90%")).isEqualTo(1);
        assertThat(full.get("90%-70%") - fullBefore.get("90%-70%")).isEqualTo(1);
        assertThat(full.get("70%-50%") - fullBefore.get("70%-50%")).isEqualTo(1);
        assertThat(full.get("<50%") - fullBefore.get("<50%")).isEqualTo(1);
        Map<String, Double> len = values(getJson("/synthesize/getFullByLen").path("data"));
        // The length view sums metres: ZQKA_ZQKB gives 100 above 90%, ZQKE_ZQKB 20 below 50%.
        assertThat(len.get(">90%") - lenBefore.get(">90%")).isCloseTo(100.0, within());
        assertThat(len.get("<50%") - lenBefore.get("<50%")).isCloseTo(20.0, within());
        JsonNode fullMap = getJson("/synthesize/getFullMap").path("data");
        assertThat(texts(fullMap.path("90%-70%"))).contains("ZQKB_ZQKC").doesNotContain("ZQKA_ZQKB");
        // Both ZQK路 lines, at 0.95 and 0.9, count as over-full, while ZQK路2's only line, at 0.5,
        // leaves that road out.
        assertThat(values(getJson("/synthesize/getOverFull").path("data"))).containsEntry("ZQK路", 2.0)
                .doesNotContainKey("ZQK路2");
        JsonNode lastFull = getJson("/synthesize/detailByLastFull").path("data");
        lastFull.forEach(l -> {
            if (l.path("code").asText().equals("ZQKC_ZQKD")) {
                // Fullness 0.5 is expected as the percent "50".
                assertThat(l.path("lastFull").asText()).isEqualTo("50");
            }
        });

        // Sedimentation 1.0 lands above 90%, 0.80 in 90%-70% and 0.19 below 50%; ZQKE_ZQKB, which
        // has no speed, is expected in none of these maps.
        Map<String, Double> sed = values(getJson("/synthesize/getSedimentation").path("data"));
        assertThat(sed.get(">90%") - sedBefore.get(">90%")).isEqualTo(1);
        assertThat(sed.get("90%-70%") - sedBefore.get("90%-70%")).isEqualTo(1);
        assertThat(sed.get("<50%") - sedBefore.get("<50%")).isEqualTo(1);
        JsonNode sedMap = getJson("/synthesize/getSedimentationMap").path("data");
        assertThat(texts(sedMap.path(">90%"))).contains("ZQKA_ZQKB");
        assertThat(texts(sedMap.path("<50%"))).contains("ZQKB_ZQKC").doesNotContain("ZQKE_ZQKB");
        assertThat(texts(sedMap.path("90%-70%"))).contains("ZQKC_ZQKD");
        // Only ZQKA_ZQKB counts for ZQK路, and ZQK路2's 0.80 keeps that road out.
        assertThat(values(getJson("/synthesize/getOverSedimentation").path("data")))
                .containsEntry("ZQK路", 1.0).doesNotContainKey("ZQK路2");
        JsonNode sedDetail = getJson("/synthesize/detailBySedimentation").path("data");
        sedDetail.forEach(l -> {
            if (l.path("code").asText().equals("ZQKB_ZQKC")) {
                // The 0.19 worked out above is expected as "19".
                assertThat(l.path("sedimentation").asText()).isEqualTo("19");
            }
        });

        assertThat(getJson("/synthesize/lineHealth", "code", "ZQK-none").path("message").asText()).isEqualTo("没有这条管段");

        // counts are ordered as numbers, the largest first: 10 before 9
        for (int i = 0; i < 19; i++) {
            // Nineteen extra lines without points, ten on road ZQK十 and nine on ZQK九, all at
            // fullness 0.9 so they count as over-full.
            line("ZQKF" + i, null, null, "WS", null, null, null, null, null, null, i < 10 ? "ZQK十" : "ZQK九", "0.9", null);
        }
        List<String> roads = new ArrayList<>();
        getJson("/synthesize/getOverFull").path("data").forEach(e -> roads.add(e.path("name").asText()));
        assertThat(roads).containsSubsequence("ZQK十", "ZQK九");
        List<Integer> eventCounts = new ArrayList<>();
        getJson("/synthesize/getEventOrder").path("data").forEach(e -> eventCounts.add(e.path("value").asInt()));
        // Only the ordering is asserted, so the check holds whatever events already exist.
        assertThat(eventCounts).isSortedAccordingTo(java.util.Comparator.reverseOrder());
    }

    /** Rounded average of a health-table expression over all rows, as the whole-number scores show it. */
    private String avg(String expr) {
        // Averages every row of the table, not only ZQ lines, because the score endpoints compared
        // below cover the whole table.
        return String.valueOf(Math.round(jdbc.queryForObject("SELECT AVG(" + expr + ") FROM hs_health_value", Double.class)));
    }

    @Test
    void healthScoresFollowTheJobsFigures() throws Exception {
        // Run once first, so the before figures already reflect the job's output for existing data
        // and the deltas come only from the two ZQH lines.
        lineHealthJob.disposeHealth();
        String[] paths = {"healthScore", "getTexture", "getDs", "getDrainWater", "getFlaw", "getEventOrder"};
        List<Map<String, Double>> before = new ArrayList<>();
        for (String p : paths) {
            before.add(values(getJson("/synthesize/" + p).path("data")));
        }
        // A: ds 800, 钢塑, 3 years -> basic 100; PL level 3 and ZW level 1 -> 95 / 99.9; under threshold -> 100;
        // one level-1 event -> 98. Health 5 + 5 + 57 + 19.98 + 5 + 4.9 = 96.88
        line("ZQHA_ZQHB", "ZQHA", "ZQHB", "WS", "1", "1", "100", "钢塑", "800", 3, null, "0.4", null);
        // B: narrow side 300 -> 60, unknown texture 50, 35 years 50 -> basic 63.55; no flaws -> 0 / 0;
        // 60 % over threshold -> 50. Health 3.1775 + 5 + 2.5 + 5 = 15.6775
        line("ZQHB_ZQHC", "ZQHB", "ZQHC", "WS", "1", "1", "50", "ZQ管", "300X500", 35, null, "0.8", null);
        // A threshold of 0.5 leaves A's 0.4 under it and puts B's 0.8 (0.8 - 0.5) / 0.5 = 60 %
        // over.
        jdbc.update("UPDATE hs_line SET full_threshold_value = '0.5' WHERE code LIKE 'ZQH%'");
        int flaw = insertId("INSERT INTO hs_cctv_flaw (line_code) VALUES ('ZQHA_ZQHB')");
        // One flaw on A carrying a level-3 PL thin and a level-1 ZW thin.
        jdbc.update("INSERT INTO hs_cctv_flaw_thin (flaw_id, thin_code, thin_level) VALUES (?, '(PL)破裂', 3), (?, '(ZW)障碍物', 1)", flaw, flaw);
        int event = insertId("INSERT INTO event (name, type, level) VALUES ('ZQH事件', 2, 1)");
        // Target type 0 ties the level-1 event to line A by its code.
        jdbc.update("INSERT INTO event_target (event_id, target_type, target_code) VALUES (?, 0, 'ZQHA_ZQHB')", event);

        // The rerun picks up the two lines, the flaw and the event.
        lineHealthJob.disposeHealth();
        assertThat(jdbc.queryForObject("SELECT health_value FROM hs_health_value WHERE line_code = 'ZQHA_ZQHB'", Double.class))
                .isCloseTo(96.88, within());
        assertThat(jdbc.queryForObject("SELECT health_value FROM hs_health_value WHERE line_code = 'ZQHB_ZQHC'", Double.class))
                .isCloseTo(15.6775, within());
        // Whole-number display: 96.88 becomes "97" and 15.6775 becomes "16".
        assertThat(getJson("/synthesize/lineHealth", "code", "ZQHA_ZQHB").path("data").path("value").asText()).isEqualTo("97");
        assertThat(getJson("/synthesize/lineHealth", "code", "ZQHB_ZQHC").path("data").path("value").asText()).isEqualTo("16");

        // Each row pairs two names in one endpoint's list with their expected deltas. A's 100 m
        // and B's 50 m show as 0.1 and 0.05 in the length-based lists, while flaws and events add
        // counts; B's unknown texture leaves 水泥 unchanged, and B's 300X500 lands in 300-400mm.
        String[][] moved = {{"优秀(90-100分)", "0.1", "差(50分以下)", "0.05"}, {"钢塑", "0.1", "水泥", "0"},
                {"800mm以上", "0.1", "300-400mm", "0.05"}, {"80-100分", "0.1", "40-60分", "0.05"},
                {"(PL)破裂", "1", "(ZW)障碍物", "1"}, {"管网淤积", "1", "其他", "0"}};
        for (int i = 0; i < paths.length; i++) {
            Map<String, Double> after = values(getJson("/synthesize/" + paths[i]).path("data"));
            // k takes 0 and 2, so both name and delta pairs of the row are checked.
            for (int k = 0; k < 4; k += 2) {
                assertThat(after.get(moved[i][k]) - before.get(i).get(moved[i][k])).as(paths[i] + " " + moved[i][k])
                        .isCloseTo(Double.parseDouble(moved[i][k + 1]), within());
            }
        }
        assertThat(getJson("/synthesize/getAllAvg").path("data").path("value").asText()).isEqualTo(avg("health_value"));
        assertThat(getJson("/synthesize/drainWaterScore").path("data").path("value").asText()).isEqualTo(avg("data_value"));
        assertThat(getJson("/synthesize/enScore").path("data").path("value").asText()).isEqualTo(avg("(basic_value + shehui_value) / 2"));
        // The weights 0.6, 0.2 and 0.05 are divided by their sum, 0.85.
        assertThat(getJson("/synthesize/flawScore").path("data").path("value").asText())
                .isEqualTo(avg("(jiegou_value * 0.6 + gongneng_value * 0.2 + xun_value * 0.05) / 0.85"));
        assertThat(values(getJson("/synthesize/enOtherScore").path("data")).get("管材得分"))
                .isEqualTo(Double.parseDouble(avg("line_texture_value")));
    }
}
