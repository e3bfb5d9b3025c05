package com.valdanix.hs.basic.network;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.valdanix.hs.basic.support.ApiTest;
import com.valdanix.hs.basic.support.GisStandIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Districts, towns and roads with their GIS regions and points in the stand-in. */
class DistrictTownRoadTest extends ApiTest {

    private static final Map<String, Object> REGION = Map.of("pointList",
            List.of(Map.of("x", 120.0, "y", 30.0), Map.of("x", 120.1, "y", 30.0), Map.of("x", 120.1, "y", 30.1)));

    @BeforeAll
    static void gis() throws Exception {
        GisStandIn.start();
    }

    private static String prefix() {
        return "DT" + Long.toString(System.nanoTime() % 100000000L, 36).toUpperCase();
    }

    private static boolean inLayer(int xuhao, int id) throws Exception {
        for (JsonNode f : GisStandIn.layer(xuhao)) {
            if (f.path("id").asInt() == id) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> body(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    void districtLifecycle() throws Exception {
        String name = prefix();
        JsonNode d = postJson("/hsDistrict/addOrUpdate", body("districtName", name, "color", "#fff", "hsRegion", REGION)).path("data");
        int id = d.path("id").asInt();
        int gisId = d.path("gisId").asInt();
        assertThat(inLayer(1, gisId)).isTrue();
        assertThat(getJson("/hsDistrict/judgeName", "name", name).path("data").asBoolean()).isTrue();
        assertThat(getJson("/hsDistrict/judgeName", "name", name, "id", id).path("data").asBoolean()).isFalse();

        postJson("/hsDistrict/addOrUpdate", body("id", id, "gisId", gisId, "districtName", name + "N", "hsRegion", REGION));
        assertThat(jdbc.queryForList("SELECT district_name FROM hs_district WHERE district_name LIKE ?", String.class, name + "%"))
                .containsExactly(name + "N");
        assertThat(GisStandIn.layer(1).toString()).contains(name + "N");
        assertThat(getJson("/hsDistrict/getAll").path("data").toString()).contains(name + "N");
        // an ended daily inspection (type 0) leaves the district's tasks ended
        jdbc.update("INSERT INTO hs_task_execute_record (type, status, target_id) VALUES (0, 1, ?)", id);
        JsonNode record = getJson("/hsDistrict/getDistrictTaskRecord", "keyWord", name).path("data").get(0);
        assertThat(record.path("id").asInt()).isEqualTo(id);
        assertThat(record.path("statusName").asText()).isEqualTo("已结束");

        getJson("/hsDistrict/deleteById/" + id);
        assertThat(inLayer(1, gisId)).isFalse();
        assertThat(getJson("/hsDistrict/judgeName", "name", name + "N").path("data").asBoolean()).isFalse();
    }

    @Test
    void townLifecycle() throws Exception {
        String name = prefix();
        JsonNode t = postJson("/hsTown/addOrUpdate", body("townName", name, "districtId", 7,
                "hsPoint", Map.of("x", 120.0, "y", 30.0), "hsRegion", REGION)).path("data");
        int id = t.path("id").asInt();
        assertThat(t.path("districtId").asInt()).isEqualTo(7);
        assertThat(inLayer(2, t.path("gisPointId").asInt())).isTrue();
        assertThat(inLayer(3, t.path("gisRegionId").asInt())).isTrue();
        assertThat(postJson("/hsTown/addOrUpdate", body("townName", name)).path("message").asText()).isEqualTo("该名称已存在");

        JsonNode edited = postJson("/hsTown/addOrUpdate", body("id", id, "townName", name, "dutyPeople", "张三", "isDeletePoint", true));
        assertThat(edited.path("code").asInt()).isEqualTo(1);
        assertThat(inLayer(2, t.path("gisPointId").asInt())).isFalse();
        // the district filter is exact: a town of district 17 is not one of district 7
        jdbc.update("INSERT INTO hs_town (town_name, district_id) VALUES (?, 17)", name + "17");
        JsonNode page = getJson("/hsTown/getAllByPage", "townName", name, "districtId", 7, "current", 1, "size", 10).path("data");
        assertThat(page.path("total").asInt()).isEqualTo(1);
        assertThat(page.path("records").get(0).path("dutyPeople").asText()).isEqualTo("张三");
        JsonNode detail = getJson("/hsTown/getDetail", "id", id).path("data");
        assertThat(detail.path("gisPointId").isNull()).isTrue();

        postJson("/hsTown/deleteByIds", List.of(id));
        assertThat(inLayer(3, t.path("gisRegionId").asInt())).isFalse();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM hs_town WHERE town_name = ?", Integer.class, name)).isZero();
    }

    @Test
    void roadWithLinesAndPoints() throws Exception {
        String name = prefix();
        JsonNode r = postJson("/hsRoad/addOrUpdate", body("roadName", name, "pointCodes", List.of(name + "P1", name + "P2"),
                "lineCodes", List.of(name + "L1"), "gisRegion", REGION)).path("data");
        int id = r.path("id").asInt();
        int gisId = r.path("gisId").asInt();
        assertThat(inLayer(9, gisId)).isTrue();
        assertThat(getJson("/hsRoad/judgeName", "name", name).path("data").asBoolean()).isTrue();
        assertThat(getJson("/hsRoad/" + id + "/line").path("data").findValuesAsText("lineCode")).containsExactly(name + "L1");
        assertThat(getJson("/hsRoad/" + id + "/point").path("data").findValuesAsText("pointCode"))
                .containsExactlyInAnyOrder(name + "P1", name + "P2");

        // a line already on this road cannot join another one
        JsonNode taken = postJson("/hsRoad/addOrUpdate", body("roadName", name + "X", "pointCodes", List.of(),
                "lineCodes", List.of(name + "L1")));
        assertThat(taken.path("message").asText()).isEqualTo("以下管线已关联到其他路段：" + name + "L1");

        postJson("/hsRoad/addOrUpdate", body("id", id, "roadName", name + "E", "gisId", gisId, "pointCodes", List.of(name + "P1"),
                "lineCodes", List.of(name + "L1"), "gisRegion", REGION));
        JsonNode detail = getJson("/hsRoad/detail", "id", id).path("data");
        assertThat(detail.path("roadName").asText()).isEqualTo(name + "E");
        assertThat(detail.path("pointCodes").toString()).isEqualTo("[\"" + name + "P1\"]");
        assertThat(GisStandIn.layer(9).toString()).contains(name + "E");
        assertThat(getJson("/hsRoad/getPage", "name", name, "current", 1, "size", 10).path("data").path("total").asInt()).isEqualTo(1);
        assertThat(getJson("/hsRoad/getPageByCondition", "name", name, "current", 1, "size", 10)
                .path("data").path("records").get(0).path("id").asInt()).isEqualTo(id);

        // an edit that takes another road's line is refused and changes nothing
        int other = postJson("/hsRoad/addOrUpdate", body("roadName", name + "Y", "pointCodes", List.of(), "lineCodes", List.of())).path("data").path("id").asInt();
        assertThat(postJson("/hsRoad/addOrUpdate", body("id", other, "roadName", name + "Z", "pointCodes", List.of(),
                "lineCodes", List.of(name + "L1"))).path("code").asInt()).isZero();
        assertThat(jdbc.queryForObject("SELECT road_name FROM hs_road WHERE id = ?", String.class, other)).isEqualTo(name + "Y");

        postJson("/hsRoad/deleteByIds", List.of(id, other));
        assertThat(inLayer(9, gisId)).isFalse();
        assertThat(getJson("/hsRoad/" + id + "/line").path("data").size()).isZero();
    }
}
