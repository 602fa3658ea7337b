package com.github.lanvevel.utils.excel.packing;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.xssf.usermodel.XSSFCell;

/**
 * Wraps a POI cell with its column index; the cell may be null.
 */
public class Cell {

	private XSSFCell cell;
	private int cellAt;

	/**
	 * cell is null when the cell was never written.
	 */
	public Cell(XSSFCell cell,int cellAt) {
		this.cell = cell;
		this.cellAt = cellAt;
	}

	/**
	 * Needs a written cell: with a null cell this throws NullPointerException.
	 */
	public void setValue(String value){
		this.cell.setCellValue(value);
	}

	/**
	 * The value as text whatever the cell type, null for a cell never written.
	 */
	public String getValue(){
		if(null == cell) return null;
		// Numbers and booleans come back as the sheet shows them, e.g. 42 as "42" and true as
		// "TRUE".
		return new DataFormatter().formatCellValue(cell);
	}
}
