/*
 * Adds dropdown lists to the first sheet of a POI workbook and sends a workbook to the browser as
 * a download. selectList must run after the title and header rows are written, because its
 * validation starts at the row after the last existing one. suffix gives .xls for HSSF workbooks
 * and .xlsx otherwise, and exportExcel uses the same test to pick the content type.
 */
package com.valdanix.hs.common.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataValidation;
import org.apache.poi.ss.usermodel.DataValidationConstraint;
import org.apache.poi.ss.usermodel.DataValidationHelper;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddressList;

/**
 * Excel 下拉框与下载
 */
public class ExcelHelper {

    /**
     * 给第一个 sheet 的第 firstCol 到 lastCol 列（从 0 起）加下拉框，作用于已有内容（标题、表头）之后的所有行。
     * 选项写在一个隐藏的 sheet 里再引用，所以不受 Excel 对直接列举选项 255 个字符的限制。
     */
    public static void selectList(Workbook workbook, int firstCol, int lastCol, String[] dataList) {
        Sheet sheet = workbook.getSheetAt(0);
        // The hidden sheet and the named range share the name "hidden<firstCol>_<lastCol>"; for
        // example, columns 4 to 4 give "hidden4_4". A second call for the same columns reuses
        // both, overwrites from row 0 and resets the range below.
        String hiddenName = "hidden" + firstCol + "_" + lastCol;
        Sheet hidden = workbook.getSheet(hiddenName);
        if (hidden == null) {
            hidden = workbook.createSheet(hiddenName);
        }
        for (int i = 0; i < dataList.length; i++) {
            hidden.createRow(i).createCell(0).setCellValue(dataList[i]);
        }
        Name name = workbook.getName(hiddenName);
        if (name == null) {
            name = workbook.createName();
            name.setNameName(hiddenName);
        }
        // Three options give hidden4_4!$A$1:$A$3. Math.max stops an empty list from producing
        // $A$1:$A$0 and points at the empty A1 instead.
        name.setRefersToFormula(hiddenName + "!$A$1:$A$" + Math.max(dataList.length, 1));
        workbook.setSheetHidden(workbook.getSheetIndex(hidden), true);

        int firstRow = sheet.getLastRowNum() + 1;
        // With a title and header in rows 0 and 1, firstRow is 2. lastRow is 65535 for .xls and
        // 1048575 for .xlsx.
        int lastRow = workbook.getSpreadsheetVersion().getLastRowIndex();
        DataValidationHelper helper = sheet.getDataValidationHelper();
        DataValidationConstraint constraint = helper.createFormulaListConstraint(hiddenName);
        DataValidation validation = helper.createValidation(constraint,
                new CellRangeAddressList(firstRow, lastRow, firstCol, lastCol));
        validation.setShowErrorBox(true);
        sheet.addValidationData(validation);
    }

    /**
     * workbook 对应的文件后缀：.xls 或 .xlsx
     */
    public static String suffix(Workbook workbook) {
        return workbook instanceof HSSFWorkbook ? ".xls" : ".xlsx";
    }

    /**
     * 把 workbook 作为附件 fileName.xls（或 .xlsx）写到响应里下载
     */
    public static void exportExcel(HttpServletResponse response, Workbook workbook, String fileName) throws IOException {
        String suffix = suffix(workbook);
        response.setCharacterEncoding("UTF-8");
        response.setContentType(workbook instanceof HSSFWorkbook ? "application/vnd.ms-excel"
                : "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setHeader("Content-Disposition", "attachment;filename="
                + URLEncoder.encode(fileName + suffix, StandardCharsets.UTF_8.name()).replace("+", "%20"));
        OutputStream out = response.getOutputStream();
        workbook.write(out);
        out.flush();
    }
}
