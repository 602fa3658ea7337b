/*
 * Creates the Excel wrapper around an Apache POI XSSFWorkbook, either read from an xlsx stream or
 * new and empty.
 */
package com.github.lanvevel.utils.excel;

import com.github.lanvevel.utils.excel.packing.Excel;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ExcelUtil {

    private static final Logger logger = LoggerFactory.getLogger(ExcelUtil.class);

    private ExcelUtil() {
    }

    /**
     * 读取文件
     *
     * @param is 文件输入流
     */
    public static Excel init(InputStream is) {
        try {
            // An IOException while reading is logged and then rethrown as an unchecked
            // RuntimeException, unlike the null returns used by the other helpers.
            XSSFWorkbook excel = new XSSFWorkbook(is);
            return new Excel(excel);
        } catch (IOException e) {
            logger.error("初始化excel失败", e);
            throw new RuntimeException("读取excel失败", e);
        }
    }

    /**
     * 创建文件
     */
    public static Excel init() {
        // A workbook created in memory starts with no sheets.
        XSSFWorkbook excel = new XSSFWorkbook();
        return new Excel(excel);
    }
}
