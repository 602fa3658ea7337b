/*
 * Wraps an XSSFWorkbook with a chosen sheet index and starting row. The fluent setters sheetAt and
 * rowAt clamp both to zero or more, and accept, export and loction all read them, so set them
 * first. accept walks the selected sheet from the start row to the last row and passes each
 * existing row, wrapped as Row, to a consumer. export creates one sheet row per non-null list
 * item, offset by rowAt, lets a RowHandle fill it, and in one overload writes the workbook to a
 * stream. close releases the workbook and only logs a failure.
 */
package com.github.lanvevel.utils.excel.packing;

import com.github.lanvevel.utils.excel.lambda.RowHandle;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.function.Consumer;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Excel {

	
	private static final Logger logger = LoggerFactory.getLogger(Excel.class);
	
	private XSSFWorkbook excel;
	private int sheetAt = 0;
	private int rowAt = 0;
	
	public Excel(XSSFWorkbook excel){
		this.excel = excel;
	}
	
	public Excel sheetAt(int num){
		// Negative indices fall back to 0, so sheetAt(-1) selects the first sheet.
		this.sheetAt = num<0?0:num;
		return this;
	}
	
	public Excel rowAt(int num){
		this.rowAt = num<0?0:num;
		return this;
	}
	
	public void close(){
		try {
			excel.close();
		} catch (IOException e) {
			logger.error("释放excel资源失败",e);
		}
	}
	
	public Excel accept(Consumer<Row> consumer){
		XSSFSheet sheet = excel.getSheetAt(this.sheetAt);
		int end = sheet.getLastRowNum();
		// getLastRowNum is inclusive, hence <=. With rowAt 1 and last row 5, rows 1 to 5 are
		// visited and row 0 is left out, as a header would be.
		for (int i = rowAt; i <= end; i++) {
			XSSFRow xssfRow = sheet.getRow(i);
			// Rows never created in the sheet come back null and are skipped without calling the
			// consumer.
			if(null == xssfRow) continue;
			Row row = new Row(this,xssfRow,i);
			consumer.accept(row);
		}
		return this;
	}
	
	public Excel createSheet(String name){
		// A null or empty name lets POI choose the sheet name. sheetAt is not moved to the new
		// sheet, so select it explicitly before exporting into it.
		if(StringUtils.isEmpty(name)){
			excel.createSheet();
		}else{
			excel.createSheet(name);
		}
		return this;
	}
	
	public <T> Excel export(List<T> list,RowHandle<T,Row> consumer){
		if(null == list || list.isEmpty()) return this;
		XSSFSheet sheet = excel.getSheetAt(this.sheetAt);
		for (int i = 0; i < list.size(); i++) {
			T t = list.get(i);
			if(null == t)continue;
			// Null items still use up their position. For [a, null, b] with rowAt 2, rows 2 and 4
			// are filled and row 3 is not created.
			int rowNum = i + rowAt;
			XSSFRow xssfRow = sheet.createRow(rowNum);
			// The Row is given the list index i, so its getRowAt reports i rather than rowNum.
			Row row = new Row(this,xssfRow,i);
			consumer.apply(t, row);
		}
		return this;
	}
	
	public <T> Excel export(List<T> list,OutputStream out,RowHandle<T,Row> consumer){
		// A null or empty list returns before writing, so out receives nothing.
		if(null == list || list.isEmpty()) return this;
		XSSFSheet sheet = excel.getSheetAt(this.sheetAt);
		for (int i = 0; i < list.size(); i++) {
			T t = list.get(i);
			if(null == t)continue;
			int rowNum = i + rowAt;
			XSSFRow xssfRow = sheet.createRow(rowNum);
			Row row = new Row(this,xssfRow,i);
			consumer.apply(t, row);
		}
		try {
			// An IOException is logged and rethrown unchecked. The stream is left open for the
			// caller to close.
			this.excel.write(out);
		} catch (IOException e) {
			logger.error("导出excel失败",e);
			throw new RuntimeException("写出数据失败", e);
		}
		return this;
	}
	
	public Excel export(OutputStream out){
		try {
			this.excel.write(out);
		} catch (IOException e) {
			logger.error("导出excel失败",e);
			throw new RuntimeException("写出数据失败", e);
		}
		return this;
	}
	
	public Cell loction(int x,int y){
		XSSFSheet sheet = excel.getSheetAt(this.sheetAt);
		// x picks the row and y the column, both zero-based, in the sheet chosen by sheetAt; rowAt
		// is not added here.
		XSSFCell xssfCell = sheet.getRow(x).getCell(y);
		return new Cell(xssfCell,y);
	}
}
