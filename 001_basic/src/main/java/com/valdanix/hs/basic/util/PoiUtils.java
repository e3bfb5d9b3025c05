/*
 * Copies one HSSF sheet into another, possibly across workbooks. Rows are walked in order; each
 * existing cell gets a style cloned into the target workbook and its value copied by type through
 * copyValue. Column widths and merged regions follow once every row is done. Styles are cached by
 * source style index for one call only, so a sheet that uses five distinct styles adds five styles
 * to wb however many cells it has. wb must be the workbook that owns toSheet, because the cloned
 * styles are created in wb and POI rejects a style from another workbook.
 */
package com.valdanix.hs.basic.util;

import java.util.HashMap;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.FormulaError;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * Excel（.xls）工具
 */
public class PoiUtils {

    /**
     * 把 fromSheet（可属于另一个工作簿）的内容复制到 wb 中的 toSheet：列宽、合并单元格、行高、单元格的值与样式。
     */
    public static void copySheet(HSSFWorkbook wb, HSSFSheet fromSheet, HSSFSheet toSheet) {
        // 同一个源样式只在目标工作簿里建一次，避免超过 .xls 的样式数上限
        Map<Short, HSSFCellStyle> styles = new HashMap<>();
        // Holds the largest getLastCellNum seen, which is one past the last cell index, so the
        // width loop below covers every column that any row uses.
        int maxColumn = 0;
        for (int i = fromSheet.getFirstRowNum(); i <= fromSheet.getLastRowNum(); i++) {
            HSSFRow fromRow = fromSheet.getRow(i);
            if (fromRow == null) {
                continue;
            }
            // The target row keeps the source row's index, so gaps left by skipped null rows stay
            // gaps.
            HSSFRow toRow = toSheet.createRow(i);
            toRow.setHeight(fromRow.getHeight());
            maxColumn = Math.max(maxColumn, fromRow.getLastCellNum());
            // getFirstCellNum returns -1 for a row without cells, and the Math.max keeps j from
            // starting at a negative index.
            for (int j = Math.max(fromRow.getFirstCellNum(), 0); j < fromRow.getLastCellNum(); j++) {
                HSSFCell fromCell = fromRow.getCell(j);
                if (fromCell == null) {
                    continue;
                }
                HSSFCell toCell = toRow.createCell(j);
                HSSFCellStyle fromStyle = fromCell.getCellStyle();
                // The key is the style's index within the source workbook, so cells that share a
                // source style also share one target style.
                HSSFCellStyle toStyle = styles.get(fromStyle.getIndex());
                if (toStyle == null) {
                    toStyle = wb.createCellStyle();
                    // cloneStyleFrom also copies the font and data format when the source style
                    // comes from another workbook.
                    toStyle.cloneStyleFrom(fromStyle);
                    styles.put(fromStyle.getIndex(), toStyle);
                }
                toCell.setCellStyle(toStyle);
                copyValue(fromCell, toCell);
            }
        }
        for (int j = 0; j < maxColumn; j++) {
            toSheet.setColumnWidth(j, fromSheet.getColumnWidth(j));
        }
        for (int i = 0; i < fromSheet.getNumMergedRegions(); i++) {
            CellRangeAddress region = fromSheet.getMergedRegion(i);
            // Adds a copy of the region, so the two sheets do not share one address object.
            toSheet.addMergedRegion(region.copy());
        }
    }

    /**
     * Copies the value by its cell type. Rich text keeps only its plain string, so formatting runs
     * are dropped. A formula is copied as its text, without the cached result.
     */
    private static void copyValue(HSSFCell fromCell, HSSFCell toCell) {
        switch (fromCell.getCellType()) {
            case STRING:
                toCell.setCellValue(fromCell.getRichStringCellValue().getString());
                break;
            case NUMERIC:
                toCell.setCellValue(fromCell.getNumericCellValue());
                break;
            case BOOLEAN:
                toCell.setCellValue(fromCell.getBooleanCellValue());
                break;
            case FORMULA:
                toCell.setCellFormula(fromCell.getCellFormula());
                break;
            case ERROR:
                toCell.setCellErrorValue(FormulaError.forInt(fromCell.getErrorCellValue()));
                break;
            default:
                // BLANK and any other type leave the target cell blank.
                toCell.setBlank();
                break;
        }
    }
}
