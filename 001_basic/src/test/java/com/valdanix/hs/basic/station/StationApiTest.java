/*
 * Drives the water-level, water-flow and rain station endpoints end to end over MockMvc as the
 * administrator. Readings and status columns are seeded with JdbcTemplate. One table-driven test
 * takes each kind through save, detail, uniqueness checks, paging, Excel export and template,
 * delete and re-import, checking the layer kept by GisStandIn at each step. Other tests cover
 * manhole and line binding, history pages and curves over a time range, and the offline job called
 * directly. Codes share the per-run prefix P so counts see only this run's rows. GisStandIn is
 * started by the first test and stopped once after all of them.
 */
package com.valdanix.hs.basic.station;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.fasterxml.jackson.databind.JsonNode;
import com.valdanix.hs.basic.job.alarm.OutLineJob;
import com.valdanix.hs.basic.support.ApiTest;
import com.valdanix.hs.basic.support.GisStandIn;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

/** Stations of the three kinds, their real-time data and the offline job. */
class StationApiTest extends ApiTest {

    /**
     * Same per-run prefix scheme as the alarm tests with STT in front, for example STT12345- at
     * 1700000012345 ms.
     */
    private static final String P = "STT" + System.currentTimeMillis() % 100000000 + "-";

    /**
     * The offline job bean is called directly, so each call runs one pass at a moment the test
     * chooses.
     */
    @Autowired
    private OutLineJob outLineJob;

    /**
     * Stops GisStandIn once all tests have run. Only the life-cycle test starts it.
     */
    @AfterAll
    static void stopGis() {
        GisStandIn.stop();
    }

    private static long ms(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Posts a station to the kind's addOrUpdate endpoint and fails the test unless code is 1. It
     * hands back the saved station from data, whose id and gisId the tests read.
     */
    private JsonNode save(String kind, Map<String, Object> body) throws Exception {
        JsonNode res = postJson("/" + kind + "/addOrUpdate", body);
        assertEquals(1, res.path("code").asInt(), res.toString());
        return res.path("data");
    }

    /**
     * Fetches a file endpoint as raw bytes with the admin token. Unlike call, it neither checks
     * the status nor parses JSON, since the body is a workbook. Params come in name/value pairs,
     * and the i + 1 bound drops a trailing odd one.
     */
    private byte[] download(String url, Object... params) throws Exception {
        var request = get(url).header("token", token()).header("User-Agent", "JUnit");
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.param(String.valueOf(params[i]), String.valueOf(params[i + 1]));
        }
        return mvc.perform(request).andReturn().getResponse().getContentAsByteArray();
    }

    /** Every cell text of the first sheet of a downloaded workbook. */
    private List<String> cells(String url, Object... params) throws Exception {
        return cells(download(url, params));
    }

    /**
     * WorkbookFactory detects the format from the bytes. The first sheet is flattened row by row
     * into each cell's text; the row iterator skips cells that were never stored.
     */
    private List<String> cells(byte[] bytes) throws Exception {
        List<String> out = new ArrayList<>();
        try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(bytes))) {
            Sheet sheet = book.getSheetAt(0);
            for (Row row : sheet) {
                row.forEach(c -> out.add(c.toString()));
            }
        }
        return out;
    }

    /** The exported sheet with the given text in its 经度 column. */
    private static byte[] withLongitude(byte[] exported, String x) throws Exception {
        // Only row 1, the first data row of an export, is changed. Its column is found by matching
        // the header text in row 0, and its cell is overwritten with x while the rest of the
        // export stays as it was.
        try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(exported))) {
            Sheet sheet = book.getSheetAt(0);
            for (Cell head : sheet.getRow(0)) {
                if ("经度".equals(head.toString())) {
                    sheet.getRow(1).createCell(head.getColumnIndex()).setCellValue(x);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            book.write(out);
            return out.toByteArray();
        }
    }

    /**
     * Takes each station kind through its whole life cycle together with its layer: the point must
     * appear on save, vanish on delete and, for level and flow, come back on import.
     */
    @Test
    void eachKindOfStationIsAddedWithItsGisPointShownExportedAndImportedAgain() throws Exception {
        GisStandIn.start();
        // Each row holds, in order, the controller path, export endpoint, template endpoint, layer
        // number for GisStandIn and import endpoint.
        String[][] kinds = {
                {"hsWaterLevelStation", "exportWaterLevel", "exportWaterLevelTemplate", "6", "importWaterLevel"},
                {"hsWaterFlowStation", "exportWaterFlow", "exportWaterFlowTemplate", "7", "importWaterFlow"},
                {"hsRainStation", "exportRain", "exportRainTemplate", "8", "importRain"}};
        for (String[] k : kinds) {
            String code = P + k[0];
            JsonNode saved = save(k[0], Map.of("code", code, "name", code + "名", "x", "120.1", "y", "30.2",
                    "gisPoint", Map.of("x", 120.1, "y", 30.2)));
            int id = saved.path("id").asInt();
            // gisId must come back as an integer in the save answer, so the created point's id is
            // stored with the station.
            assertTrue(saved.path("gisId").isInt(), "the new GIS point id is kept: " + saved);
            assertTrue(GisStandIn.layer(Integer.parseInt(k[3])).toString().contains(code), k[0]);

            JsonNode detail = getJson("/" + k[0] + "/getDetail", "id", id).path("data");
            assertEquals(code + "名", detail.path("name").asText());
            // No orderField was sent, so 9999 is the value the save fills in.
            assertEquals(9999, detail.path("orderField").asInt());
            assertEquals(id, getJson("/" + k[0] + "/getDetailByCode", "code", code).path("data").path("id").asInt());
            // judgeCode answers true when a station other than the given id holds the code.
            // Without an id every station counts; with the station's own id it answers false.
            assertTrue(getJson("/" + k[0] + "/judgeCode", "code", code).path("data").asBoolean());
            assertFalse(getJson("/" + k[0] + "/judgeCode", "code", code, "id", id).path("data").asBoolean());
            assertTrue(getJson("/" + k[0] + "/judgeName", "name", code + "名").path("data").asBoolean());
            // The code parameter is given the name text here and still finds exactly one row.
            JsonNode page = getJson("/" + k[0] + "/getAllByPage", "code", code + "名", "current", 1, "size", 10).path("data");
            assertEquals(1, page.path("total").asInt(), k[0] + " " + page);

            byte[] file = download("/" + k[0] + "/" + k[1], "code", code);
            List<String> exported = cells(file);
            assertTrue(exported.contains(code) && exported.contains(code + "名"), k[0] + " " + exported);
            byte[] templateFile = download("/" + k[0] + "/" + k[2]);
            List<String> template = cells(templateFile);
            // The template must carry the 名称 header but none of the saved station's data.
            assertTrue(template.contains("名称") && !template.contains(code), k[0] + " " + template);

            // deleteByIds takes a JSON list of ids, and the layer check two lines below shows it
            // also removes the point.
            assertEquals(1, postJson("/" + k[0] + "/deleteByIds", List.of(id)).path("code").asInt());
            assertEquals(0, getJson("/" + k[0] + "/getAllByPage", "code", code, "current", 1, "size", 10)
                    .path("data").path("total").asInt(), k[0]);
            assertFalse(GisStandIn.layer(Integer.parseInt(k[3])).toString().contains(code), k[0] + " point deleted");

            // the exported row filled into the template brings the station back, with a new point where it has x/y
            String url = "/" + k[0] + "/" + k[4];
            if (!k[0].equals("hsRainStation")) {
                // a later row that fails undoes the rows and points before it
                byte[] bad = fill(fill(templateFile, file), withLongitude(file, "abc"));
                assertEquals(0, call(multipart(url).file(new MockMultipartFile("file", "s.xls", null, bad))).path("code").asInt(), k[0]);
                assertEquals(0, getJson("/" + k[0] + "/getAllByPage", "code", code, "current", 1, "size", 10)
                        .path("data").path("total").asInt(), k[0]);
                assertFalse(GisStandIn.layer(Integer.parseInt(k[3])).toString().contains(code), k[0]);
            }
            // The template with just the exported row brings back the station with its code and
            // name.
            assertEquals(1, call(multipart(url).file(new MockMultipartFile("file", "s.xls", null, fill(templateFile, file)))).path("code").asInt(), k[0]);
            assertEquals(code + "名", getJson("/" + k[0] + "/getDetailByCode", "code", code).path("data").path("name").asText(), k[0]);
            // Level and flow stations get a point on their layer again, while the rain station
            // must end with none.
            assertEquals(!k[0].equals("hsRainStation"), GisStandIn.layer(Integer.parseInt(k[3])).toString().contains(code), k[0]);
            // Bytes that are not a workbook must be answered with code 0 inside an HTTP 200, since
            // call asserts the status.
            assertEquals(0, call(multipart(url).file(new MockMultipartFile("file", "s.xls", null, "no excel".getBytes()))).path("code").asInt());
        }
    }

    /**
     * A level station bound to a manhole shows the manhole's values. Abs level 1.5 and huang level
     * 4.5 come from the point, and its threshold 2.8 replaces the station's own alarmValue 9 in
     * both detail and page.
     */
    @Test
    void bindingToAManholeAndALineIsCheckedAndTheManholeLevelsShowOnTheLevelStation() throws Exception {
        String point = P + "YJ";
        jdbc.update("INSERT INTO hs_point (code, last_abs_level, last_huang_level, level_threshold_value, is_deleted) VALUES (?, '1.5', '4.5', '2.8', 0)", point);
        int level = save("hsWaterLevelStation", Map.of("code", P + "L2", "name", P + "L2", "belongPointCode", point, "alarmValue", "9")).path("id").asInt();
        // judgeManHole is true while a level station is bound to the manhole. Passing the bound
        // station's id excludes it and gives false.
        assertTrue(getJson("/hsWaterLevelStation/judgeManHole", "code", point).path("data").asBoolean());
        assertFalse(getJson("/hsWaterLevelStation/judgeManHole", "code", point, "id", level).path("data").asBoolean());
        JsonNode detail = getJson("/hsWaterLevelStation/getDetail", "id", level).path("data");
        assertEquals("1.5", detail.path("absLevel").asText());
        assertEquals("2.8", detail.path("alarmValue").asText(), "the manhole threshold wins");
        JsonNode row = getJson("/hsWaterLevelStation/getAllByPage", "code", P + "L2", "current", 1, "size", 10).path("data").path("records").path(0);
        assertEquals("4.5", row.path("huangLevel").asText());
        assertEquals("2.8", row.path("alarmValue").asText());

        // No hs_line row is seeded for the line code. judgeLine answers true once a flow station
        // names it in belongLineCode, and false for a code no station names.
        save("hsWaterFlowStation", Map.of("code", P + "F2", "name", P + "F2", "belongLineCode", P + "GX"));
        assertTrue(getJson("/hsWaterFlowStation/judgeLine", "code", P + "GX").path("data").asBoolean());
        assertFalse(getJson("/hsWaterFlowStation/judgeLine", "code", P + "NONE").path("data").asBoolean());
    }

    @Test
    void realDataComesBackAsLatestValueAndAsCurveWithinTheRange() throws Exception {
        // Readings start three hours ago. Pages list the newest first; curves go oldest first.
        LocalDateTime t0 = LocalDateTime.now().withNano(0).minusHours(3);
        int level = save("hsWaterLevelStation", Map.of("code", P + "L3", "name", P + "L3")).path("id").asInt();
        int flow = save("hsWaterFlowStation", Map.of("code", P + "F3", "name", P + "F3")).path("id").asInt();
        int rain = save("hsRainStation", Map.of("code", P + "R3", "name", P + "R3")).path("id").asInt();
        // h = 0, 1, 2 at t0, t0+1h and t0+2h gives levels 1.0–1.2 with abs 2.0–2.2, flows -1000,
        // -2000 and -3000 with water levels 0.0–0.2, and rain 3.0–3.2.
        for (int h = 0; h < 3; h++) {
            LocalDateTime t = t0.plusHours(h);
            jdbc.update("INSERT INTO hs_water_level_real_data (station_id, water_level, abs_level, data_time, data_time_long) VALUES (?,?,?,?,?)",
                    level, "1." + h, "2." + h, t, ms(t));
            jdbc.update("INSERT INTO hs_water_flow_real_data (station_id, flow, speed, water_level, data_time, data_time_long, is_deleted) VALUES (?,?,?,?,?,?,0)",
                    flow, "-" + (h + 1) + "000", "0.5", "0." + h, t, ms(t));
            jdbc.update("INSERT INTO hs_rain_real_data (station_id, rain_level, data_time, data_time_long) VALUES (?,?,?,?)",
                    rain, "3." + h, t, ms(t));
        }
        // the range leaves out the oldest reading
        Object[] range = {"startTime", ms(t0.plusMinutes(30)), "endTime", ms(t0.plusHours(2)), "current", 1, "size", 10};
        // stationRange is range shifted two slots right, leaving slots 0 and 1 for the stationId
        // pair. Only slot 1 is swapped for each kind below.
        Object[] stationRange = new Object[range.length + 2];
        System.arraycopy(range, 0, stationRange, 2, range.length);

        stationRange[0] = "stationId";
        stationRange[1] = level;
        JsonNode his = getJson("/hsWaterLevelRealData/getHisWaterLevelPage", stationRange).path("data");
        assertEquals(2, his.path("total").asInt(), his.toString());
        assertEquals("1.2", his.path("records").path(0).path("level").asText());
        JsonNode curve = getJson("/hsWaterLevelRealData/getHisWaterLevelCurveNew", stationRange).path("data");
        assertEquals("[\"1.1\",\"1.2\"]", curve.path("values").toString());
        assertEquals("[\"2.1\",\"2.2\"]", curve.path("absLevels").toString());

        stationRange[1] = flow;
        JsonNode fhis = getJson("/hsWaterFlowRealData/getHisFlowPage", stationRange).path("data");
        assertEquals(2, fhis.path("total").asInt(), fhis.toString());
        // The newest flow kept is -3000 and the page shows 3.0, so flow is divided by 1000 and
        // loses its sign. The curve's first point, -2000, shows as 2.0 the same way.
        assertEquals(3.0, fhis.path("records").path(0).path("flow").asDouble(), "flow in m³ and positive");
        JsonNode fcurve = getJson("/hsWaterFlowRealData/getHisFlowCurve", stationRange).path("data");
        assertEquals(2.0, fcurve.path("flows").path(0).asDouble());
        assertEquals("[\"0.1\",\"0.2\"]", fcurve.path("waterLevels").toString());

        stationRange[1] = rain;
        JsonNode rhis = getJson("/hsRainRealData/getHisRainPage", stationRange).path("data");
        assertEquals("3.2", rhis.path("records").path(0).path("rainLevel").asText(), rhis.toString());
        assertEquals("[\"3.1\",\"3.2\"]", getJson("/hsRainRealData/getHisRainCurve", stationRange)
                .path("data").path("values").toString());

        // the station pages show the last values kept on the station
        jdbc.update("UPDATE hs_water_flow_station SET last_flow = '-2500', last_speed = '-0.25' WHERE id = ?", flow);
        JsonNode fpage = getJson("/hsWaterFlowRealData/getFlowPage", "name", P + "F3").path("data").path("records").path(0);
        // -2500 shows as 2.5 and -0.25 as 0.25: both lose the sign, but only flow is scaled by
        // 1000.
        assertEquals(2.5, fpage.path("lastFlow").asDouble());
        assertEquals(0.25, fpage.path("lastSpeed").asDouble());
        assertEquals(P + "L3", getJson("/hsWaterLevelRealData/getWaterLevelPage", "name", P + "L3")
                .path("data").path("records").path(0).path("name").asText());
        assertEquals(P + "R3", getJson("/hsRainRealData/getRainPage", "name", P + "R3")
                .path("data").path("records").path(0).path("name").asText());
    }

    @Test
    void outLineJobMarksAStaleStationOfflineAndAFreshOneOnline() throws Exception {
        // A station whose last reading is too old is marked offline with one open device alarm
        // cycle; fresh data closes that cycle on the next pass.
        int stale = save("hsWaterLevelStation", Map.of("code", P + "L4", "name", P + "L4")).path("id").asInt();
        int fresh = save("hsWaterLevelStation", Map.of("code", P + "L5", "name", P + "L5")).path("id").asInt();
        int staleFlow = save("hsWaterFlowStation", Map.of("code", P + "F4", "name", P + "F4")).path("id").asInt();
        // Level stations are judged by last_level_time and flow stations by last_data_time. 14
        // hours and 2 days must count as stale, 1 hour as fresh.
        jdbc.update("UPDATE hs_water_level_station SET last_level_time = ? WHERE id = ?", LocalDateTime.now().minusHours(14), stale);
        jdbc.update("UPDATE hs_water_level_station SET last_level_time = ? WHERE id = ?", LocalDateTime.now().minusHours(1), fresh);
        jdbc.update("UPDATE hs_water_flow_station SET last_data_time = ? WHERE id = ?", LocalDateTime.now().minusDays(2), staleFlow);

        // The level pass runs twice to show a second pass opens no further outage for a station
        // already offline.
        outLineJob.waterLevelOut();
        outLineJob.waterLevelOut();
        outLineJob.waterFlowOut();

        // is_online true means offline (see the deviceStatus parameter notes)
        String online = "SELECT is_online FROM hs_water_level_station WHERE id = ?";
        assertTrue(jdbc.queryForObject(online, Boolean.class, stale));
        assertFalse(jdbc.queryForObject(online, Boolean.class, fresh));
        assertTrue(jdbc.queryForObject("SELECT is_online FROM hs_water_flow_station WHERE id = ?", Boolean.class, staleFlow));
        // entity_type 1 is a level station and 2 a flow station. A NULL end_time marks an outage
        // still open.
        String open = "SELECT COUNT(*) FROM hs_device_alarm_cycle_record WHERE entity_id = ? AND entity_type = ? AND end_time IS NULL";
        assertEquals(1, jdbc.queryForObject(open, Integer.class, stale, 1), "one open outage, not one per run");
        assertEquals(0, jdbc.queryForObject(open, Integer.class, fresh, 1));
        assertEquals(1, jdbc.queryForObject(open, Integer.class, staleFlow, 2));

        // data comes again: the outage is closed
        jdbc.update("UPDATE hs_water_level_station SET last_level_time = ? WHERE id = ?", LocalDateTime.now(), stale);
        // One more pass after last_level_time is set to now must clear the offline mark. It must
        // also stamp end_time and continue_time_str on the open record.
        outLineJob.waterLevelOut();
        assertFalse(jdbc.queryForObject(online, Boolean.class, stale));
        assertEquals(0, jdbc.queryForObject(open, Integer.class, stale, 1));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM hs_device_alarm_cycle_record WHERE entity_id = ? AND entity_type = 1 AND end_time IS NOT NULL AND continue_time_str IS NOT NULL",
                Integer.class, stale));
    }
}
