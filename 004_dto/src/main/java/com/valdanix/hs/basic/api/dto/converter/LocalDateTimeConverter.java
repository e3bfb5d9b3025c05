/*
 * Converts spreadsheet cells into LocalDateTime values for EasyExcel imports. It parses the cell's
 * string value with one fixed, second-precision pattern, and returns null when that string is null
 * or empty.
 */
package com.valdanix.hs.basic.api.dto.converter;

import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.converters.Converter;
import com.alibaba.excel.enums.CellDataTypeEnum;
import com.alibaba.excel.metadata.CellData;
import com.alibaba.excel.metadata.GlobalConfiguration;
import com.alibaba.excel.metadata.property.ExcelContentProperty;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class LocalDateTimeConverter implements Converter<LocalDateTime> {
    /**
     * Parsing must match this whole pattern. A value with only the date part, or with a 'T'
     * between date and time, throws DateTimeParseException, and that exception leaves
     * convertToJavaData unhandled.
     */
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Override
    public Class supportJavaTypeKey() {
        return null;
    }

    @Override
    public CellDataTypeEnum supportExcelTypeKey() {
        return null;
    }


    @Override
    public LocalDateTime convertToJavaData(CellData cellData, ExcelContentProperty excelContentProperty,
                                           GlobalConfiguration globalConfiguration) throws Exception {
        // Blank or absent text returns null before any parse is attempted.
        if (StrUtil.isNotEmpty(cellData.getStringValue())) {
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern(DEFAULT_PATTERN);
            LocalDateTime localDateTime =  LocalDateTime.parse(cellData.getStringValue(), dateTimeFormatter);

            return localDateTime;
        }
        return null;
    }

    @Override
    public CellData convertToExcelData(LocalDateTime localDateTime, ExcelContentProperty excelContentProperty,
                                             GlobalConfiguration globalConfiguration) throws Exception {
        return null;
    }

}
