/*
 * Checks file records, Excel data imports, map labels, pull-down lists, the hs_user listing and
 * GIS SmID lists through the ApiTest request helpers. Rows the API cannot create are seeded via
 * jdbc. Seeded names carry the per-run prefix P, so assertions use contains and filters rather
 * than exact totals over shared tables. Enum-backed pull-downs are compared with the enum values
 * themselves, so those assertions follow any change in enum order or names. GisStandIn.start()
 * runs once before all tests in the class.
 */
package com.valdanix.hs.basic.facility;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import com.valdanix.hs.basic.api.dto.enums.FlawThinNameEnum;
import com.valdanix.hs.basic.api.dto.enums.LineDirectionEnum;
import com.valdanix.hs.basic.api.dto.enums.NodePropertyEnum;
import com.valdanix.hs.basic.api.dto.enums.WsYsEnum;
import com.valdanix.hs.basic.support.ApiTest;
import com.valdanix.hs.basic.support.GisStandIn;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/** Files, data imports, map labels, pull-down lists, entity users and GIS tables. */
class FacilityDataTest extends ApiTest {

    /**
     * Milliseconds modulo one million plus an underscore, e.g. "FD123456_", so LIKE-style code
     * filters by P match only this run's rows.
     */
    private static final String P = "FD" + System.currentTimeMillis() % 1000000 + "_";

    @BeforeAll
    static void gis() throws Exception {
        GisStandIn.start();
    }

    @Test
    void fileRegisteredAndReadBack() throws Exception {
        JsonNode file = postJson("/hsFile/addFile", Map.of("id", "r1", "fid", "3,01ab", "fileName", P + "a.png",
                "suffix", "png", "fileType", 2, "seaWeedfsMasterUrl", "http://dfs/")).path("data");
        assertThat(file.path("address").asText()).isEqualTo("http://dfs/3,01ab.png");
        // addFileTyy takes a ready address and returns the new record's id.
        int other = postJson("/hsFile/addFileTyy", Map.of("fileName", P + "b.doc", "address", "http://x/b")).path("data").path("id").asInt();

        // Both ids go in one repeated ids parameter; the result holds both files, and the first
        // keeps its fid as fileDfsFid.
        JsonNode read = call(post("/hsFile/getFileTyy").param("ids", file.path("id").asText(), String.valueOf(other))).path("data");
        assertThat(read.findValuesAsText("fileName")).containsExactlyInAnyOrder(P + "a.png", P + "b.doc");
        assertThat(read.findValuesAsText("fileDfsFid")).contains("3,01ab");
    }

    @Test
    void excelImportRecordedAndPaged() throws Exception {
        // Builds the workbook in memory: a header row, one complete point row, and one row with
        // only the net type and point number.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook book = new XSSFWorkbook()) {
            Sheet sheet = book.createSheet();
            String[][] rows = {{"管线性质", "外业点号", "经度", "纬度", "地面高程", "探测日期"}, {"污水", P + "IMP1", "120.1", "30.1", "5", "2023-05-06 14:30:00"}, {"污水", P + "IMP2"}};
            for (int r = 0; r < rows.length; r++) {
                org.apache.poi.ss.usermodel.Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            book.write(out);
        }
        MockMultipartFile file = new MockMultipartFile("file", P + "point.xlsx", null, out.toByteArray());

        // year and unit tag the import record; unit is used below to find it among other imports.
        JsonNode res = call(multipart("/dataImport/excelImport").file(file).param("year", "2023").param("unit", P + "unit"));
        assertThat(res.path("code").asInt()).isEqualTo(1);
        // Only the complete row becomes an hs_point row.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM hs_point WHERE code = ?", Integer.class, P + "IMP1")).isEqualTo(1);
        // a date-time cell keeps its time of day
        assertThat(jdbc.queryForObject("SELECT detect_date FROM hs_point WHERE code = ?", String.class, P + "IMP1")).startsWith("2023-05-06 14:30");

        JsonNode mine = null;
        // Scans up to 100 import records for this run's unit; if several match, the last one wins.
        for (JsonNode r : getJson("/dataImport/getAllByPage", "size", 100).path("data").path("records")) {
            if ((P + "unit").equals(r.path("surveyUnit").asText())) {
                mine = r;
            }
        }
        assertThat(mine).isNotNull();
        assertThat(mine.path("importedCount").asInt()).isEqualTo(1);
        // The short row counts as abnormal, so 1 imported plus 1 abnormal make the total of 2.
        assertThat(mine.path("abnormalCount").asInt()).isEqualTo(1);
        assertThat(mine.path("totalCount").asInt()).isEqualTo(2);
        assertThat(mine.path("createTime").isNull()).isFalse();
        int id = mine.path("id").asInt();

        postJson("/dataImport/update", Map.of("id", id, "remark", P + "备注"));
        assertThat(getJson("/dataImport/detail", "id", id).path("data").path("remark").asText()).isEqualTo(P + "备注");
        // After deletion the detail endpoint returns null data rather than an error.
        call(post("/dataImport/deleteById").param("id", String.valueOf(id)));
        assertThat(getJson("/dataImport/detail", "id", id).path("data").isNull()).isTrue();

        // The same bytes under a different name, with no year or unit, are rejected with code 0.
        MockMultipartFile wrong = new MockMultipartFile("file", P + "other.xlsx", null, out.toByteArray());
        assertThat(call(multipart("/dataImport/excelImport").file(wrong)).path("code").asInt()).isZero();
    }

    @Test
    void mapLabelAddedAndDeleted() throws Exception {
        // A user id between 900000 and 900999 that varies by run, so labels of earlier runs rarely
        // share it.
        int user = 900000 + (int) (System.currentTimeMillis() % 1000);
        JsonNode own = postJson("/hsMapLable/addOrUpdate", Map.of("lableName", P + "L", "userId", user, "status", 1)).path("data");
        assertThat(own.path("id").isNull()).isFalse();
        // The same name for the same user without an id is a duplicate and returns code 0.
        assertThat(postJson("/hsMapLable/addOrUpdate", Map.of("lableName", P + "L", "userId", user)).path("code").asInt()).isZero();
        // Updating the label itself while keeping its own name is allowed.
        assertThat(postJson("/hsMapLable/addOrUpdate", Map.of("id", own.path("id").asInt(), "lableName", P + "L", "userId", user, "status", 1))
                .path("code").asInt()).isEqualTo(1);
        // another label of the user cannot be renamed to that name
        int other = postJson("/hsMapLable/addOrUpdate", Map.of("lableName", P + "M", "userId", user)).path("data").path("id").asInt();
        assertThat(postJson("/hsMapLable/addOrUpdate", Map.of("id", other, "lableName", P + "L", "userId", user)).path("code").asInt()).isZero();

        // With isAdmin false, only labels of the given userId are listed; user + 1 does not see
        // it.
        assertThat(labels("isAdmin", false, "userId", user)).contains(P + "L");
        assertThat(labels("isAdmin", false, "userId", user + 1)).doesNotContain(P + "L");
        assertThat(postJson("/hsMapLable/deleteByIds", List.of(own.path("id").asInt())).path("code").asInt()).isEqualTo(1);
        // With isAdmin true, labels of all users are listed, and the deleted one is gone.
        assertThat(labels("isAdmin", true)).doesNotContain(P + "L");
    }

    private List<String> labels(Object... params) throws Exception {
        // Appends size=1000 to the caller's key/value pairs so one page holds all labels.
        Object[] all = Arrays.copyOf(params, params.length + 2);
        all[params.length] = "size";
        all[params.length + 1] = 1000;
        return getJson("/hsMapLable/getAllByPage", all).path("data").path("records").findValuesAsText("lableName");
    }

    @Test
    void enumPullDowns() throws Exception {
        // Order matters: each list must equal the enum's names in declaration order.
        assertThat(texts(getJson("/pullDown/getNetType").path("data")))
                .containsExactlyElementsOf(Arrays.stream(WsYsEnum.values()).map(WsYsEnum::getName).collect(Collectors.toList()));
        assertThat(texts(getJson("/pullDown/getNodeProperty").path("data")))
                .containsExactlyElementsOf(Arrays.stream(NodePropertyEnum.values()).map(NodePropertyEnum::getName).collect(Collectors.toList()));
        assertThat(texts(getJson("/pullDown/cctvFlawNamePull").path("data")))
                .containsExactlyElementsOf(Arrays.stream(FlawThinNameEnum.values()).map(FlawThinNameEnum::getName).collect(Collectors.toList()));
        // Directions come as objects; their count and the first id must match the enum.
        JsonNode direction = getJson("/pullDown/getDirection").path("data");
        assertThat(direction).hasSize(LineDirectionEnum.values().length);
        assertThat(direction.get(0).path("id").asInt()).isEqualTo(LineDirectionEnum.values()[0].getId());
        // These lists have no enum to compare with here, so they need only be non-empty.
        for (String path : List.of("getFeature", "getAppendant", "getWellType", "getWellTextureType", "getLineTexture", "getLineLayWay", "getLineType")) {
            assertThat(getJson("/pullDown/" + path).path("data").size()).as(path).isPositive();
        }
    }

    private static List<String> texts(JsonNode array) {
        List<String> list = new java.util.ArrayList<>();
        array.forEach(n -> list.add(n.asText()));
        return list;
    }

    @Test
    void dataPullDowns() throws Exception {
        jdbc.update("INSERT INTO hs_road (road_name) VALUES (?)", P + "路");
        jdbc.update("INSERT INTO hs_water_level_station (code, name) VALUES (?, ?)", P + "WL", P + "液位站");
        jdbc.update("INSERT INTO hs_water_flow_station (code, name) VALUES (?, ?)", P + "WF", P + "流量站");
        jdbc.update("INSERT INTO hs_line (code, net_type, road_name) VALUES (?, 'WS', ?)", P + "L1", P + "路");
        jdbc.update("INSERT INTO hs_line (code, net_type) VALUES (?, 'WS')", P + "L2");
        jdbc.update("INSERT INTO hs_point (code, appendant, road_name) VALUES (?, '雨水篦', ?)", P + "P1", P + "路");

        assertThat(getJson("/pullDown/getRoads").path("data").findValuesAsText("name")).contains(P + "路");
        assertThat(getJson("/pullDown/getWaterLevelStations").path("data").findValuesAsText("name")).contains(P + "液位站");
        assertThat(getJson("/pullDown/getWaterFlowStations").path("data").findValuesAsText("name")).contains(P + "流量站");
        // getDeviceNames merges both station kinds, while the level and flow lists each hold only
        // their own kind.
        assertThat(getJson("/pullDown/getDeviceNames").path("data").findValuesAsText("name")).contains(P + "液位站", P + "流量站");
        assertThat(getJson("/pullDown/getLevelDeviceNames").path("data").findValuesAsText("name")).contains(P + "液位站").doesNotContain(P + "流量站");
        assertThat(getJson("/pullDown/getFlowDeviceNames").path("data").findValuesAsText("name")).contains(P + "流量站").doesNotContain(P + "液位站");

        // Filters WS lines by the code P. L2 has no road, so its name is a JSON null, which
        // findValuesAsText reads as the text "null".
        JsonNode lines = getJson("/pullDown/listLcodesPage", "type", "WS", "code", P).path("data");
        assertThat(lines).hasSize(2);
        assertThat(lines.findValuesAsText("name")).containsOnlyOnce(P + "路").containsOnly(P + "路", "null");
        assertThat(lines.findValuesAsText("code")).containsOnly(P + "L1", P + "L2", "null").contains(P + "L1", P + "L2");
        // The point seeded with appendant 雨水篦 is returned for the type 篦子.
        JsonNode points = getJson("/pullDown/listPcodesPage", "type", "篦子", "code", P).path("data");
        assertThat(points.findValuesAsText("code")).containsOnly(P + "P1", "null").contains(P + "P1");
    }

    @Test
    void peopleListedAndDeleted() throws Exception {
        // hs_user has no column besides id, so /hsUser/addOrUpdate cannot write a row (see report)
        int id = 800000 + (int) (System.currentTimeMillis() % 100000);
        // The row is seeded with only an id in a high range so it does not collide with existing
        // ids.
        jdbc.update("INSERT INTO hs_user (id) VALUES (?)", id);
        assertThat(getJson("/hsUser/getAll").path("data").findValuesAsText("id")).contains(String.valueOf(id));
        assertThat(getJson("/hsUser/getAll2").path("data").findValuesAsText("id")).contains(String.valueOf(id));
        // delete returns true as data when the row is removed, and getAll no longer lists it.
        assertThat(getJson("/hsUser/delete", "id", id).path("data").asBoolean()).isTrue();
        assertThat(getJson("/hsUser/getAll").path("data").findValuesAsText("id")).doesNotContain(String.valueOf(id));
    }

    @Test
    void gisTableSmidLists() throws Exception {
        // A net type unique to this run, so the line list must hold exactly the one seeded SmID.
        String net = P + "NT";
        jdbc.update("INSERT INTO wy_line_3d (Code, NetType) VALUES (?, ?)", P + "L", net);
        Integer line = jdbc.queryForObject("SELECT MAX(SmID) FROM wy_line_3d WHERE NetType = ?", Integer.class, net);
        assertThat(getJson("/supGis/getLineSmidList", "netType", net).path("data").findValuesAsText("id")).containsExactly(String.valueOf(line));

        // PointType takes the enum names; type 1 lists the WJ point but not the YB one, type 2
        // lists the YB point, and type 3 lists nothing.
        jdbc.update("INSERT INTO wy_point_3d (Code, PointType) VALUES (?, ?)", P + "W", NodePropertyEnum.WJ.getName());
        Integer well = jdbc.queryForObject("SELECT MAX(SmID) FROM wy_point_3d WHERE Code = ?", Integer.class, P + "W");
        jdbc.update("INSERT INTO wy_point_3d (Code, PointType) VALUES (?, ?)", P + "B", NodePropertyEnum.YB.getName());
        Integer grate = jdbc.queryForObject("SELECT MAX(SmID) FROM wy_point_3d WHERE Code = ?", Integer.class, P + "B");
        List<String> wells = getJson("/supGis/getPointSmidList", "type", 1).path("data").findValuesAsText("id");
        assertThat(wells).contains(String.valueOf(well)).doesNotContain(String.valueOf(grate));
        assertThat(getJson("/supGis/getPointSmidList", "type", 2).path("data").findValuesAsText("id")).contains(String.valueOf(grate));
        assertThat(getJson("/supGis/getPointSmidList", "type", 3).path("data")).isEmpty();
    }
}
