/*
 * Drives the CCTV inspection endpoints and the CCTV line analysis through ApiTest's mocked MVC
 * calls, on points and lines inserted straight into the database under a prefix unique to the run.
 * Helpers create an inspection, attach flaws with their thins, and build .xls files from the
 * import DTOs with easypoi for multipart upload. Inspections are created before their flaws,
 * assessments and wells, which all carry the inspection id. Results are checked both in the
 * returned JSON and with direct SQL counts.
 */
package com.valdanix.hs.basic.cctv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import com.fasterxml.jackson.databind.JsonNode;
import com.valdanix.hs.basic.api.dto.enums.FlawThinNameEnum;
import com.valdanix.hs.basic.api.dto.request.CctvBranchPipeImportDTO;
import com.valdanix.hs.basic.api.dto.request.CctvFileImportDTO;
import com.valdanix.hs.basic.api.dto.request.CctvFlawAssessImportDTO;
import com.valdanix.hs.basic.api.dto.request.CctvFlawThinImportDTO;
import com.valdanix.hs.basic.api.dto.request.CctvMonitorInfoImportDTO;
import com.valdanix.hs.basic.api.dto.request.CctvMonitorWellImportDTO;
import com.valdanix.hs.basic.api.dto.request.CctvReverseImportDTO;
import com.valdanix.hs.basic.api.dto.request.CctvYwImportDTO;
import com.valdanix.hs.basic.support.ApiTest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipInputStream;

import org.apache.poi.ss.usermodel.Workbook;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;

/** CCTV inspections: reports, flaws, imports of every sheet, and the line analysis. */
class CctvInspectionTest extends ApiTest {

    /**
     * These tests delete little of what they write, so a prefix taken from the clock keeps each
     * run's codes from clashing with earlier runs.
     */
    private static final String P = "CT" + System.currentTimeMillis() % 100000000;
    /**
     * Shared by all tests, so every line gets its own number.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();
    private static final String URL = "/hsCctvMonitorInfo/";

    /** A line A_B between two points 0.001 degrees of longitude apart; returns {line, A, B}. */
    private String[] line(boolean withGis) {
        // b reads the number just taken by a, so A and B share it and the line code is a_b.
        String a = P + "A" + SEQ.incrementAndGet(), b = P + "B" + SEQ.get(), code = a + "_" + b;
        // 0.001° of longitude at latitude 30 is about 96 m, which sets the length the thin
        // positions are measured along.
        jdbc.update("INSERT INTO hs_point (code, x, y) VALUES (?, '120.0', '30.0'), (?, '120.001', '30.0')", a, b);
        jdbc.update("INSERT INTO hs_line (code, start_point, end_point, net_type) VALUES (?, ?, ?, 'WS')", code, a, b);
        if (withGis) {
            // Only lines built with withGis get a wy_line_2d row, which the grading test reads
            // back.
            jdbc.update("INSERT INTO wy_line_2d (Code) VALUES (?)", code);
        }
        return new String[] {code, a, b};
    }

    private int info(String code) throws Exception {
        JsonNode r = postJson(URL + "addOrUpdate", Map.of("code", code,
                "monitorStartTime", "2023-03-01T00:00:00", "monitorEndTime", "2023-03-02T00:00:00"));
        assertEquals(1, r.path("code").asInt(), r.toString());
        return r.path("data").path("id").asInt();
    }

    private static Map<String, Object> thin(String code, Integer level, String distance) {
        // A mutable HashMap, because level and distance may be null and Map.of rejects null
        // values.
        Map<String, Object> m = new java.util.HashMap<>(Map.of("thinCode", code));
        m.put("thinLevel", level);
        m.put("thinDistance", distance);
        return m;
    }

    private int flaw(int infoId, String cctvLineCode, List<?> thins) throws Exception {
        JsonNode r = postJson(URL + "addOrUpdateFlaw", Map.of("infoId", infoId, "cctvLineCode", cctvLineCode, "thins", thins));
        assertEquals(1, r.path("code").asInt(), r.toString());
        return r.path("data").path("id").asInt();
    }

    private static byte[] bytes(Workbook wb) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wb.write(out);
        return out.toByteArray();
    }

    private static byte[] xls(Class<?> type, Object row) throws Exception {
        // Exports a one-row sheet laid out from the DTO class's annotations, with default
        // ExportParams.
        return bytes(ExcelExportUtil.exportExcel(new ExportParams(), type, new ArrayList<>(List.of(row))));
    }

    private JsonNode upload(String endpoint, byte[] file, Object infoId) throws Exception {
        // The part is named "file" and the file t.xls; no content type is set.
        var req = multipart(URL + endpoint).file(new MockMultipartFile("file", "t.xls", null, file));
        if (infoId != null) {
            // Sheet imports attach to an existing inspection; the whole-workbook import passes
            // null and creates its own.
            req.param("infoId", String.valueOf(infoId));
        }
        return call(req);
    }

    @Test
    void inspectionWithTwoFlawsReadsBackTotalsAndMap() throws Exception {
        String[] l = line(false);
        String code = P + "R1";
        int infoId = info(code);
        JsonNode dup = postJson(URL + "addOrUpdate", Map.of("code", code,
                "monitorStartTime", "2023-03-01T00:00:00", "monitorEndTime", "2023-03-02T00:00:00"));
        assertEquals("编号与时间重复", dup.path("message").asText());

        // the CCTV code is written end-first: it resolves to the line and is measured from its end
        int f1 = flaw(infoId, l[2] + "_" + l[1], List.of(thin(FlawThinNameEnum.CK.getName(), 2, "10"), thin(FlawThinNameEnum.CJ.getName(), 1, "20")));
        // f1 holds CK at level 2, 10 m in, and CJ at level 1, 20 m in; f2 names the line directly,
        // with one QF thin at level 3.
        int f2 = flaw(infoId, l[0], List.of(thin(FlawThinNameEnum.QF.getName(), 3, null)));

        JsonNode total = getJson(URL + "flawTotal", "infoId", infoId).path("data");
        // Each thin counts under its type and its level word: CK 2 under ck.two, CJ 1 under
        // cj.one, QF 3 under qf.three.
        assertEquals(1, total.path("ck").path("two").asInt(), total.toString());
        assertEquals(1, total.path("cj").path("one").asInt());
        assertEquals(1, total.path("qf").path("three").asInt());
        assertEquals(0, total.path("tl").path("one").asInt());

        JsonNode map = getJson(URL + "flawMap", "flawId", f1).path("data");
        // Although the CCTV code was written end-first, the map reports the line's own start and
        // end points.
        assertEquals(l[1], map.path("startPoint").path("code").asText(), map.toString());
        assertEquals(l[2], map.path("endPoint").path("code").asText());
        assertEquals(2, map.path("thins").size());
        JsonNode ck = map.path("thins").get(0);
        double lon = ck.path("lon").asDouble();
        // On a line about 96 m long, 10 m back from the end is about 120.001 - 0.001 × 10 / 96 ≈
        // 120.0009.
        assertTrue(lon > 120.0008 && lon < 120.001, "10 m in from the end point: " + lon);
        assertEquals(30.0, ck.path("lat").asDouble(), 1e-6);

        JsonNode detail = getJson(URL + "flawDetail", "id", f1).path("data");
        assertEquals(l[0], detail.path("lineCode").asText());
        assertEquals(2, detail.path("thins").size());
        // A single thin also resolves to the line of its flaw.
        assertEquals(l[0], getJson(URL + "thinInfo", "thinId", ck.path("id").asInt()).path("data").path("lineCode").asText());

        assertEquals(2, getJson(URL + "flawPage", "infoId", infoId, "flawType", 1).path("data").path("total").asInt());
        JsonNode rec = getJson(URL + "getAllByPage", "code", code).path("data").path("records").get(0);
        assertEquals(2, rec.path("constructionCount").asInt(), rec.toString());
        assertEquals(1, rec.path("functionCount").asInt());
        assertEquals(code, getJson(URL + "getDetailById", "id", infoId).path("data").path("code").asText());

        // Removing the CK thin by its id clears the ck.two count.
        postJson(URL + "deleteThin", List.of(ck.path("id").asInt()));
        assertEquals(0, getJson(URL + "flawTotal", "infoId", infoId).path("data").path("ck").path("two").asInt());
        postJson(URL + "deleteLineFlaw", List.of(f2));
        assertEquals(1, getJson(URL + "flawPage", "infoId", infoId).path("data").path("total").asInt());
        // a segment whose only defect is AJ is flawed; one marked ZC (正常) is not
        int aj = flaw(infoId, line(false)[0], List.of(thin(FlawThinNameEnum.AJ.getName(), 1, null)));
        int zc = flaw(infoId, line(false)[0], List.of(thin(FlawThinNameEnum.ZC.getName(), null, null)));
        // flawType 1 lists f1 and the AJ flaw in that order; the ZC flaw appears only under
        // flawType 2.
        assertEquals(List.of(String.valueOf(f1), String.valueOf(aj)),
                getJson(URL + "flawPage", "infoId", infoId, "flawType", 1).path("data").path("records").findValuesAsText("id"));
        assertEquals(List.of(String.valueOf(zc)),
                getJson(URL + "flawPage", "infoId", infoId, "flawType", 2).path("data").path("records").findValuesAsText("id"));
        // Deleting the inspection also removes its flaws, as the SQL count below checks.
        postJson(URL + "deleteByIds", List.of(infoId));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM hs_cctv_flaw WHERE info_id = ?", Integer.class, infoId));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM hs_cctv_monitor_info WHERE id = ?", Integer.class, infoId));
        // a CCTV code that names no line and has no "_" is kept without a line code
        int loose = flaw(info(P + "R9"), P + "nowhere", List.of(thin(FlawThinNameEnum.CK.getName(), 1, null)));
        assertEquals(null, jdbc.queryForObject("SELECT line_code FROM hs_cctv_flaw WHERE id = ?", String.class, loose));
    }

    @Test
    void eachSheetImportsPagesAndDeletes() throws Exception {
        String[] l = line(false);
        int infoId = info(P + "R2");
        // Each object below becomes a one-row sheet for its own import endpoint.
        CctvFlawThinImportDTO flaw = new CctvFlawThinImportDTO();
        flaw.setCctvLineCode(l[0]);
        flaw.setThinCode(FlawThinNameEnum.CK.getName());
        flaw.setThinLevel("2");
        flaw.setThinDistance("5");
        CctvFlawAssessImportDTO assess = new CctvFlawAssessImportDTO();
        // The assessment's end-first code is expected back as l[0] in the record's lineCode.
        assess.setCctvLineCode(l[2] + "_" + l[1]);
        assess.setConstructionLevel("Ⅲ");
        // A "/" function level is expected to be stored as null.
        assess.setFunctionLevel("/");
        CctvMonitorWellImportDTO well = new CctvMonitorWellImportDTO();
        well.setPointCode(l[1]);
        well.setSink("是");
        // Comma-separated paths are expected back as a two-element list.
        well.setFilePaths("w/a.jpg, w/b.jpg");
        CctvYwImportDTO yw = new CctvYwImportDTO();
        yw.setXuhao(1);
        yw.setLineCode(l[0]);
        yw.setDescribe("混接");
        CctvBranchPipeImportDTO branch = new CctvBranchPipeImportDTO();
        branch.setXuhao(1);
        branch.setMainLineCode(l[0]);
        CctvReverseImportDTO reverse = new CctvReverseImportDTO();
        reverse.setXuhao(1);
        reverse.setRiverName("河");
        // The page is expected to show the last path segment "r 1.mp4" as videoName, space
        // included.
        reverse.setVideoCurrentPath("v/r 1.mp4");
        // endpoint, row, page, page filter, field of the record, expected value, delete endpoint
        Object[][] cases = {
            {"importFlaw", flaw, "flawPage", "flawType", "1", "lineCode", l[0], "deleteLineFlaw"},
            {"importAssess", assess, "flawAssessPage", "lineCode", l[0], "lineCode", l[0], "deleteAssess"},
            {"importMonitorWell", well, "wellPage", "isSink", "true", "pointCode", l[1], "deleteWells"},
            {"importYwMix", yw, "ywMixPage", "current", 1, "describe", "混接", "deleteYwMix"},
            {"importBranchPipe", branch, "branchPage", "current", 1, "mainLineCode", l[0], "deleteBranchs"},
            {"importReverse", reverse, "reversePage", "current", 1, "videoName", "r 1.mp4", "deleteReverse"},
        };
        List<Integer> ids = new ArrayList<>();
        for (Object[] c : cases) {
            // xls lays out each sheet from the row's own class.
            JsonNode r = upload((String) c[0], xls(c[1].getClass(), c[1]), infoId);
            assertEquals(1, r.path("code").asInt(), c[0] + ": " + r);
            // Each sheet's page is filtered by its own parameter; current 1 just asks for the
            // first page where no filter applies.
            JsonNode page = getJson(URL + c[2], "infoId", infoId, c[3], c[4]).path("data");
            assertEquals(1, page.path("total").asInt(), c[2] + ": " + page);
            JsonNode rec = page.path("records").get(0);
            assertEquals(c[6], rec.path((String) c[5]).asText(), c[2] + ": " + rec);
            ids.add(rec.path("id").asInt());
        }
        // ids.get(0) is the imported flaw, whose thin 5 m along the line must lie between the two
        // points.
        JsonNode thin = getJson(URL + "flawMap", "flawId", ids.get(0)).path("data").path("thins").get(0);
        assertTrue(thin.path("lon").asText().startsWith("120.00"), "imported thin placed on the line: " + thin);
        assertEquals(2, getJson(URL + "wellDetail", "wellId", ids.get(2)).path("data").path("filePaths").size());
        assertNull(getJson(URL + "flawAssessDetail", "id", ids.get(1)).path("data").path("functionLevel").textValue());
        for (int i = 0; i < cases.length; i++) {
            // Each delete endpoint takes a list of ids, after which its page must be empty.
            postJson(URL + cases[i][7], List.of(ids.get(i)));
            assertEquals(0, getJson(URL + cases[i][2], "infoId", infoId).path("data").path("total").asInt(), (String) cases[i][7]);
        }
    }

    /**
     * Builds one HSSF workbook with eight one-row sheets in the order listed. thinLevel goes into
     * the flaw sheet unchanged, so a caller can pass a non-numeric level.
     */
    private byte[] workbook(String code, String thinLevel) throws Exception {
        CctvMonitorInfoImportDTO info = new CctvMonitorInfoImportDTO();
        info.setCode(code);
        info.setMonitorTime("2023年01月02日至2023年01月03日");
        info.setPipeCount(2);
        CctvFlawAssessImportDTO assess = new CctvFlawAssessImportDTO();
        assess.setCctvLineCode(code + "X_Y");
        assess.setConstructionLevel("Ⅰ");
        assess.setFunctionLevel("Ⅱ");
        CctvMonitorWellImportDTO well = new CctvMonitorWellImportDTO();
        well.setPointCode(code + "W");
        CctvYwImportDTO yw = new CctvYwImportDTO();
        yw.setLineCode(code);
        CctvBranchPipeImportDTO branch = new CctvBranchPipeImportDTO();
        branch.setMainLineCode(code);
        CctvReverseImportDTO reverse = new CctvReverseImportDTO();
        reverse.setRiverName(code);
        CctvFlawThinImportDTO flaw = new CctvFlawThinImportDTO();
        flaw.setCctvLineCode(code + "X_Y");
        flaw.setThinCode("PL");
        flaw.setThinLevel(thinLevel);
        CctvFileImportDTO file = new CctvFileImportDTO();
        file.setFileName("docs/plan.dwg");
        Object[] sheets = {info, assess, well, yw, branch, reverse, flaw, file};
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object row : sheets) {
            // Each sheet is a map with title, entity and data entries, the form easypoi's
            // multi-sheet export takes.
            list.add(new java.util.HashMap<>(Map.of("title", new ExportParams(), "entity", row.getClass(), "data", new ArrayList<>(List.of(row)))));
        }
        return bytes(ExcelExportUtil.exportExcel(list, ExcelType.HSSF));
    }

    @Test
    void wholeWorkbookImportsOnceExportsAndRollsBackOnABadRow() throws Exception {
        String code = P + "W1";
        // No infoId: the workbook's own info sheet creates the inspection.
        JsonNode r = upload("importMonitorInfo", workbook(code, "2"), null);
        assertEquals(1, r.path("code").asInt(), r.toString());
        int id = getJson(URL + "getAllByPage", "code", code).path("data").path("records").get(0).path("id").asInt();
        // One row is expected in each child table for the one row of each sheet.
        for (String t : new String[] {"flaw_assess", "monitor_well", "yw_mix", "branch_pipe", "reverse", "flaw", "correlation_file"}) {
            assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM hs_cctv_" + t + " WHERE info_id = ?", Integer.class, id), t);
        }
        // The file suffix is taken from the name docs/plan.dwg.
        assertEquals("dwg", jdbc.queryForObject("SELECT file_suffix FROM hs_cctv_correlation_file WHERE info_id = ?", String.class, id));
        int fileId = postJson(URL + "addCorreFile", Map.of("infoId", id, "fileName", "a.pdf", "address", "x/a.pdf", "type", 1))
                .path("data").path("id").asInt();
        assertEquals(2, getJson(URL + "correFilePage", "infoId", id).path("data").path("total").asInt());
        postJson(URL + "deleteCorres", List.of(fileId));
        assertEquals(1, getJson(URL + "correFilePage", "infoId", id).path("data").path("total").asInt());
        // A second import with the same code is refused with this message.
        assertEquals("工程概况导入失败，请检查是否已存在", upload("importMonitorInfo", workbook(code, "2"), null).path("message").asText());

        // The export body is a JSON array of inspection ids, and the response is a zip archive.
        byte[] zip = mvc.perform(post(URL + "exportMonitorInfo").header("token", token())
                .contentType(MediaType.APPLICATION_JSON).content("[" + id + "]")).andReturn().getResponse().getContentAsByteArray();
        byte[] exported;
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            // The first entry is named after the inspection code followed by "_", with an .xls
            // extension.
            String name = in.getNextEntry().getName();
            assertTrue(name.startsWith(code + "_") && name.endsWith(".xls"), name);
            exported = in.readAllBytes();
        }
        // the exported record, deleted and imported again, keeps its assessment levels
        String levels = "SELECT CONCAT(a.construction_level, a.function_level) FROM hs_cctv_flaw_assess a JOIN hs_cctv_monitor_info i ON i.id = a.info_id WHERE i.code = ?";
        assertEquals("ⅠⅡ", jdbc.queryForObject(levels, String.class, code));
        postJson(URL + "deleteByIds", List.of(id));
        // Importing the exported file after deleting the record restores the same levels.
        assertEquals(1, upload("importMonitorInfo", exported, null).path("code").asInt());
        assertEquals("ⅠⅡ", jdbc.queryForObject(levels, String.class, code));

        // a bad row answers the import's own message, and nothing is kept
        String bad = P + "W2";
        // "二级" is not a number, so the flaw sheet's level fails to import.
        JsonNode refused = upload("importMonitorInfo", workbook(bad, "二级"), null);
        assertEquals("管道缺陷表导入失败，请检查数值型是否正确", refused.path("message").asText(), refused.toString());
        // Zero records for the code show that the info row was undone along with the bad flaw.
        assertEquals(0, getJson(URL + "getAllByPage", "code", bad).path("data").path("total").asInt(), "rolled back");
    }

    @Test
    void lineAnalysisGradesLinesAndListsFlawsWellsAndDetails() throws Exception {
        // l has a wy_line_2d row and none does not.
        String[] l = line(true);
        String[] none = line(false);
        int infoId = info(P + "R3");
        postJson(URL + "addOrUpdateFlawAssess", Map.of("infoId", infoId, "cctvLineCode", l[0],
                "constructionLevel", "Ⅲ", "functionLevel", "Ⅱ"));
        // An assessment with no levels at all.
        postJson(URL + "addOrUpdateFlawAssess", Map.of("infoId", infoId, "cctvLineCode", none[0]));
        // The grade Ⅲ is expected as the integer 3 in the line's GIS row.
        assertEquals(3, jdbc.queryForObject("SELECT CctvAssessLevel FROM wy_line_2d WHERE Code = ?", Integer.class, l[0]));
        // CK at level 2, 3 m in, and ZW with no level, 4 m in.
        flaw(infoId, l[0], List.of(thin(FlawThinNameEnum.CK.getName(), 2, "3"), thin(FlawThinNameEnum.ZW.getName(), null, "4")));
        postJson(URL + "addOrUpdateWell", Map.of("infoId", infoId, "pointCode", l[1]));

        // The code filter is the run prefix, which every line code this class creates starts with.
        JsonNode a = getJson("/cctvAnalyze/lineAnalyze", "netType", "WS", "code", P).path("data");
        assertTrue(a.path("jinkuai").toString().contains(l[0]), a.toString());
        assertTrue(a.path("wuquexian").toString().contains(none[0]), a.toString());
        // Each line must appear under only its own grade.
        assertTrue(!a.path("liji").toString().contains(l[0]) && !a.path("jinkuai").toString().contains(none[0]));

        JsonNode ck = getJson("/cctvAnalyze/lineFlaw", "type", FlawThinNameEnum.CK.getName(), "code", l[0]).path("data");
        // The entry name joins the distance and the line code, under "two" for level 2.
        assertEquals("3m-" + l[0], ck.path("two").get(0).path("name").asText(), ck.toString());
        // The ZW thin without a level is expected under "four".
        assertEquals(1, getJson("/cctvAnalyze/lineFlaw", "type", FlawThinNameEnum.ZW.getName(), "code", l[0]).path("data").path("four").size());
        assertEquals(l[1], getJson("/cctvAnalyze/cctvPoint", "code", l[1]).path("data").get(0).path("pointCode").asText());

        JsonNode info = getJson("/cctvAnalyze/lineInfo", "lineCode", l[0]).path("data");
        assertEquals(l[1], info.path("startPoint").asText(), info.toString());
        assertEquals(l[2], info.path("endPoint").asText());
        assertEquals(2, info.path("thinDTOs").size());
        assertEquals("Ⅲ", info.path("assessInfoDTO").get(0).path("constructionLevel").asText());
    }
}
