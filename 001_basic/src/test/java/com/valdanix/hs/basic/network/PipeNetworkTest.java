package com.valdanix.hs.basic.network;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.alibaba.excel.EasyExcel;
import com.fasterxml.jackson.databind.JsonNode;
import com.valdanix.hs.basic.api.dto.request.LineExcelDetailDTO;
import com.valdanix.hs.basic.api.dto.request.PointExcelDetailDTO;
import com.valdanix.hs.basic.job.LineAgeJob;
import com.valdanix.hs.basic.job.LineHealthJob;
import com.valdanix.hs.basic.support.ApiTest;
import com.valdanix.hs.basic.support.GisStandIn;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

/** Points and lines of the pipe network, kept in step with the GIS stand-in. */
class PipeNetworkTest extends ApiTest {

    @Autowired
    LineAgeJob lineAgeJob;
    @Autowired
    LineHealthJob lineHealthJob;

    @BeforeAll
    static void gis() throws Exception {
        GisStandIn.start();
    }

    private static String prefix() {
        return "NT" + Long.toString(System.nanoTime() % 100000000L, 36).toUpperCase();
    }

    private JsonNode point(String code, double x, double y) throws Exception {
        return postJson("/hsPoint/addOrUpdate", Map.of("code", code, "netType", "污水", "x", "" + x, "y", "" + y,
                "z", "5.5", "nodeProperty", "检查井", "hsPoint", Map.of("x", x, "y", y)));
    }

    private JsonNode line(String code, String start, String end) throws Exception {
        return postJson("/hsLine/addOrUpdate", Map.of("code", code, "startPoint", start, "endPoint", end,
                "netType", "污水", "ds", "300X500", "roadName", "中山路"));
    }

    private static boolean inLayer(int xuhao, int id) throws Exception {
        for (JsonNode f : GisStandIn.layer(xuhao)) {
            if (f.path("id").asInt() == id) {
                return true;
            }
        }
        return false;
    }

    @Test
    void pointsAndLinesReachGisAndConnect() throws Exception {
        String p = prefix();
        JsonNode a = point(p + "A", 120.1, 30.1);
        point(p + "B", 120.2, 30.2);
        point(p + "C", 120.3, 30.3);
        assertThat(a.path("code").asInt()).isEqualTo(1);
        assertThat(inLayer(4, a.path("data").path("gisId").asInt())).isTrue();
        JsonNode l1 = line(p + "L1", p + "A", p + "B");
        line(p + "L2", p + "B", p + "C");
        assertThat(inLayer(5, l1.path("data").path("gisId").asInt())).isTrue();

        JsonNode down = getJson("/gisAnalyze/concat", "firstCode", p + "A", "secondCode", p + "C").path("data");
        assertThat(down.toString()).contains(p + "L1", p + "L2", p + "B");
        JsonNode up = getJson("/gisAnalyze/concat", "firstCode", p + "C", "secondCode", p + "A").path("data");
        assertThat(up.toString()).contains(p + "L1", p + "L2");
        point(p + "X", 121, 31);
        JsonNode apart = getJson("/gisAnalyze/concat", "firstCode", p + "A", "secondCode", p + "X");
        assertThat(apart.path("code").asInt()).isNotEqualTo(1);
        assertThat(apart.path("message").asText()).contains("当前点位无连通");

        assertThat(getJson("/hsLine/judgeCode", "code", p + "L1").path("data").asBoolean()).isTrue();
        assertThat(getJson("/hsLine/judgeCode", "code", p + "L1", "id", l1.path("data").path("id").asInt())
                .path("data").asBoolean()).isFalse();
        JsonNode page = getJson("/hsLine/getAllByPage", "content", p, "current", 1, "size", 10).path("data");
        assertThat(page.path("total").asInt()).isEqualTo(2);
        assertThat(getJson("/hsLine/detailByCode", "code", p + "L1").path("data").path("startxy").asText())
                .isEqualTo("120.1,30.1");
        assertThat(getJson("/hsLine/appLinePage", "code", p, "current", 1, "size", 10)
                .path("data").path("total").asInt()).isEqualTo(2);

        // moving a point moves the GIS point and the lines ending there
        postJson("/hsPoint/updateXY", List.of(Map.of("code", p + "B", "x", "120.25", "y", "30.25")));
        assertThat(GisStandIn.layer(5).toString()).contains("120.25");

        // deleting removes the GIS feature too; a GIS feature that cannot be removed stops the delete after the points before it
        int gisA = a.path("data").path("gisId").asInt();
        jdbc.update("UPDATE hs_point SET gis_id = -1 WHERE code = ?", p + "X");
        int x = jdbc.queryForObject("SELECT id FROM hs_point WHERE code = ?", Integer.class, p + "X");
        postJson("/hsPoint/deleteByIds", List.of(a.path("data").path("id").asInt(), x));
        assertThat(inLayer(4, gisA)).isFalse();
        assertThat(getJson("/hsPoint/judgeCode", "code", p + "A").path("data").asBoolean()).isFalse();
        assertThat(getJson("/hsPoint/judgeCode", "code", p + "X").path("data").asBoolean()).isTrue();
        // a line whose start point is gone, or whose flow station has not reported yet, still has its details
        assertThat(getJson("/hsLine/detailByCode", "code", p + "L1").path("data").path("endxy").asText()).isEqualTo("120.25,30.25");
        jdbc.update("INSERT INTO hs_water_flow_station (code, belong_line_code) VALUES (?, ?)", p + "F", p + "L1");
        assertThat(getJson("/hsLine/detailByCodeNew", "code", p + "L1").path("data").path("flowDeviceId").isInt()).isTrue();

        // a new point has its alarm off; ds 1000 selects the lines of DN1000 and up, compared as numbers
        assertThat(jdbc.queryForObject("SELECT is_open_alarm FROM hs_point WHERE code = ?", Integer.class, p + "B")).isZero();
        jdbc.update("UPDATE hs_line SET ds = IF(code = ?, '300', '1200'), end_deep = '10.5' WHERE code LIKE ?", p + "L1", p + "%");
        JsonNode wide = getJson("/hsLine/getAllByPage", "content", p, "ds", "1000", "current", 1, "size", 10).path("data");
        assertThat(wide.path("records").findValuesAsText("code")).containsExactly(p + "L2");
        // the cross-section sorts the lines ending at a point by their depth as numbers
        jdbc.update("INSERT INTO hs_line (code, start_point, end_point, end_deep) VALUES (?, ?, ?, '2.0')", p + "L3", p + "C", p + "B");
        assertThat(getJson("/gisAnalyze/surface", "lineCode", p + "L2").path("data").path("leftCodes").findValuesAsText("deep"))
                .containsExactly("2.0", "10.5");
        jdbc.update("UPDATE hs_line SET end_deep = NULL WHERE code = ?", p + "L1");
        assertThat(getJson("/gisAnalyze/surface", "lineCode", p + "L2").path("data").path("leftCodes").findValuesAsText("code"))
                .containsExactly(p + "L3", p + "L1");
        // the data curves take times as the rest of the API writes them
        assertThat(getJson("/hsPoint/pointDataDatil", "pointCode", p + "B", "startTime", "2026-12-17 12:00:00",
                "endTime", "2026-12-18 12:00:00").path("code").asInt()).isEqualTo(1);
        assertThat(getJson("/hsLine/lineDataDetail", "lineCode", p + "L1", "startTime", "2026-12-17 12:00:00",
                "endTime", "2026-12-18 12:00:00").path("code").asInt()).isEqualTo(1);

        // a line delete that GIS stops removes the lines before it, as the point delete does
        jdbc.update("UPDATE hs_line SET gis_id = -1 WHERE code = ?", p + "L2");
        postJson("/hsLine/deleteByIds", List.of(l1.path("data").path("id").asInt(),
                jdbc.queryForObject("SELECT id FROM hs_line WHERE code = ?", Integer.class, p + "L2")));
        assertThat(getJson("/hsLine/judgeCode", "code", p + "L1").path("data").asBoolean()).isFalse();
        assertThat(getJson("/hsLine/judgeCode", "code", p + "L2").path("data").asBoolean()).isTrue();
    }

    @Test
    void gisDownFallsBackAndSavesNothing() throws Exception {
        String p = prefix();
        GisStandIn.stop();
        try {
            JsonNode res = point(p + "A", 120.1, 30.1);
            assertThat(res.path("code").asInt()).isEqualTo(0);
            assertThat(res.path("message").asText()).isEqualTo("新增点信息失败");
        } finally {
            GisStandIn.start();
        }
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM hs_point WHERE code = ?", Integer.class, p + "B")).isZero();
    }

    private byte[] download(String url, String content) throws Exception {
        return mvc.perform(get(url).param("content", content).header("token", token()).header("User-Agent", "junit"))
                .andReturn().getResponse().getContentAsByteArray();
    }

    private JsonNode upload(String url, byte[] file) throws Exception {
        return call(multipart(url).file(new MockMultipartFile("file", "f.xlsx", null, file)));
    }

    @Test
    void exportedRowsFilledIntoTheTemplatesImportAsTheSameRows() throws Exception {
        String p = prefix();
        int a = point(p + "A", 120.1, 30.1).path("data").path("id").asInt();
        int b = point(p + "B", 120.2, 30.2).path("data").path("id").asInt();
        int l = line(p + "L1", p + "A", p + "B").path("data").path("id").asInt();
        String pointSql = "SELECT code, net_type, x, y, z, node_property FROM hs_point WHERE code LIKE ? AND is_deleted = 0 ORDER BY code";
        String lineSql = "SELECT code, start_point, end_point, net_type, ds, road_name FROM hs_line WHERE code LIKE ? AND is_deleted = 0";
        List<Map<String, Object>> points = jdbc.queryForList(pointSql, p + "%");
        List<Map<String, Object>> lines = jdbc.queryForList(lineSql, p + "%");

        byte[] pointFile = fill(download("/hsPoint/exportPointTemplate", p), download("/hsPoint/exportPoint", p));
        byte[] lineFile = fill(download("/hsLine/exportLineTemplate", p), download("/hsLine/exportLine", p));
        postJson("/hsLine/deleteByIds", List.of(l));
        postJson("/hsPoint/deleteByIds", List.of(a, b));
        assertThat(jdbc.queryForList(pointSql, p + "%")).isEmpty();

        assertThat(upload("/hsPoint/importPoint", pointFile).path("data").asText()).isEqualTo("导入成功2条，失败0条");
        assertThat(upload("/hsLine/importLine", lineFile).path("data").asText()).isEqualTo("导入成功1条，失败0条");
        assertThat(jdbc.queryForList(pointSql, p + "%")).isEqualTo(points);
        assertThat(jdbc.queryForList(lineSql, p + "%")).isEqualTo(lines);
        // a second import of the same file finds every code taken
        assertThat(upload("/hsPoint/importPoint", pointFile).path("data").asText()).isEqualTo("导入成功0条，失败2条");
    }

    @Test
    void importReportsBadRows() throws Exception {
        String p = prefix();
        PointExcelDetailDTO good = new PointExcelDetailDTO();
        good.setCode(p + "A");
        good.setX("120.1");
        good.setY("30.1");
        good.setZ("4");
        PointExcelDetailDTO noX = new PointExcelDetailDTO();
        noX.setCode(p + "B");
        noX.setY("30.1");
        noX.setZ("4");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // as in the template, a title row stands above the header
        EasyExcel.write(out, PointExcelDetailDTO.class).relativeHeadRowIndex(1).sheet().doWrite(List.of(good, noX));
        assertThat(upload("/hsPoint/importPoint", out.toByteArray()).path("data").asText()).isEqualTo("导入成功1条，失败1条");
        assertThat(getJson("/hsPoint/judgeCode", "code", p + "B").path("data").asBoolean()).isFalse();

        // a line's 流向 is read as its code
        point(p + "C", 120.2, 30.2);
        LineExcelDetailDTO reverse = new LineExcelDetailDTO();
        reverse.setCode(p + "L");
        reverse.setNetType("污水");
        reverse.setStartPoint(p + "A");
        reverse.setEndPoint(p + "C");
        reverse.setDirectionvalue("1");
        out.reset();
        EasyExcel.write(out, LineExcelDetailDTO.class).relativeHeadRowIndex(1).sheet().doWrite(List.of(reverse));
        assertThat(upload("/hsLine/importLine", out.toByteArray()).path("data").asText()).isEqualTo("导入成功1条，失败0条");
        assertThat(jdbc.queryForObject("SELECT direction_id FROM hs_line WHERE code = ?", Integer.class, p + "L")).isEqualTo(1);
    }

    @Test
    void jobsComputeAgeAndHealth() throws Exception {
        String p = prefix();
        point(p + "A", 120.1, 30.1);
        point(p + "B", 120.2, 30.2);
        line(p + "L1", p + "A", p + "B");
        jdbc.update("UPDATE hs_line SET line_age = NULL, completed_date = DATE_SUB(NOW(), INTERVAL 1110 DAY), "
                + "full_threshold_value = '0.5', last_full = '0.7' WHERE code = ?", p + "L1");
        lineAgeJob.waterLevelOut();
        assertThat(jdbc.queryForObject("SELECT line_age FROM hs_line WHERE code = ?", Integer.class, p + "L1")).isEqualTo(3);

        lineHealthJob.disposeHealth();
        Map<String, Object> h = jdbc.queryForMap("SELECT * FROM hs_health_value WHERE line_code = ?", p + "L1");
        assertThat(h.get("line_ds_value")).isEqualTo(60.0);   // 300X500: the narrower side counts
        assertThat(h.get("line_age_value")).isEqualTo(100.0); // under 5 years
        assertThat(h.get("data_value")).isEqualTo(60.0);      // 40 % over the full threshold
        double expected = (Double) h.get("basic_value") * 0.05 + 100 * 0.05 + (Double) h.get("jiegou_value") * 0.6
                + (Double) h.get("gongneng_value") * 0.2 + 60 * 0.05 + (Double) h.get("xun_value") * 0.05;
        assertThat((Double) h.get("health_value")).isCloseTo(expected, org.assertj.core.data.Offset.offset(1e-9));
        lineHealthJob.disposeHealth();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM hs_health_value WHERE line_code = ?", Integer.class, p + "L1")).isEqualTo(1);
    }
}
