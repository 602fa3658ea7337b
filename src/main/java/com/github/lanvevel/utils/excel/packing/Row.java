/*
 * Wraps one XSSFRow together with its owning Excel and an index supplied by the caller, and hands
 * out Cell wrappers by column number.
 */
package com.github.lanvevel.utils.excel.packing;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.util.CellUtil;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;

public class Row {

	private XSSFRow row;
	private Excel excel;
	private int rowAt;

	public Row(Excel excel,XSSFRow row,int rowAt) {
		this.excel = excel;
		this.row = row;
		this.rowAt = rowAt;
	}


	
	public Cell getCell(int num){
		// An absent cell comes back null from POI and is passed into Cell as is.
		XSSFCell cell = this.row.getCell(num);
		return new Cell(cell,num);
	}
	
	public Cell createCell(int num){
		// New cells are typed STRING and centred horizontally through CellUtil.
		XSSFCell xssfCell = this.row.createCell(num, CellType.STRING);
		CellUtil.setAlignment(xssfCell, HorizontalAlignment.CENTER);
		return new Cell(xssfCell,num);
	}
	
	
	public int getRowAt() {
		return rowAt;
	}
	public int getCellCount() {
		// getLastCellNum is one past the last cell index, or -1 for a row without cells.
		return this.row.getLastCellNum();
	}

	public Excel getExcel() {
		return excel;
	}
}
