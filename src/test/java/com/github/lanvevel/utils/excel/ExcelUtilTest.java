/*
 * Tests the Excel wrapper in both directions: writing through ExcelUtil and inspecting with POI,
 * then writing with POI and reading through accept. The write helper builds one sheet named s
 * whose data starts at row 1, with one cell per array element.
 */
package com.github.lanvevel.utils.excel;

import com.github.lanvevel.utils.excel.packing.Excel;
import com.github.lanvevel.utils.excel.packing.Row;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ExcelUtilTest {

	private static byte[] write(List<String[]> list) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ExcelUtil.init().createSheet("s").rowAt(1).export(list, out, (value, row) -> {
			for (int c = 0; c < value.length; c++) row.createCell(c).setValue(value[c]);
		});
		return out.toByteArray();
	}

	@Test
	void exportWritesCentredValuesAtTheirRows() throws IOException {
		byte[] file = write(Arrays.asList(new String[]{"a", "1"}, null, new String[]{"c", "3"}));
		try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
			XSSFSheet sheet = workbook.getSheet("s");
			assertEquals("a", sheet.getRow(1).getCell(0).getStringCellValue());
			assertEquals("1", sheet.getRow(1).getCell(1).getStringCellValue());
			// The null element takes row 2 without creating it, so the third element still lands
			// on row 3.
			assertNull(sheet.getRow(2));
			assertEquals("3", sheet.getRow(3).getCell(1).getStringCellValue());
			assertEquals(HorizontalAlignment.CENTER, sheet.getRow(3).getCell(0).getCellStyle().getAlignment());
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// createSheet(null) still adds a second sheet, and sheetAt(1) sends later exports to it.
		// Export without a stream only fills the sheet, and export(out) then writes the workbook.
		Excel excel = ExcelUtil.init().createSheet("first").createSheet(null).sheetAt(1);
		excel.export(Collections.singletonList("x"), (value, row) -> row.createCell(2).setValue(value)).export(out);
		try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(out.toByteArray()))) {
			assertEquals("x", workbook.getSheetAt(1).getRow(0).getCell(2).getStringCellValue());
		}
	}

	@Test
	void cellsShareOneStyle() throws IOException {
		byte[] file = write(Collections.nCopies(20, new String[]{"a", "b", "c", "d", "e"}));
		try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
			// The 100 cells sharing one style plus the workbook's default style give at most 2; a
			// style per cell would give 101.
			assertTrue(workbook.getNumCellStyles() <= 2, "styles: " + workbook.getNumCellStyles());
		}
	}

	@Test
	void acceptReadsEveryRowFromRowAtWithValuesAsText() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (XSSFWorkbook workbook = new XSSFWorkbook()) {
			XSSFSheet sheet = workbook.createSheet();
			sheet.createRow(0).createCell(0).setCellValue("title");
			sheet.createRow(1).createCell(0).setCellValue("a");
			sheet.getRow(1).createCell(2).setCellValue(42);
			// Row 2 is never created, so the reader should skip from row 1 straight to row 3.
			sheet.createRow(3).createCell(1).setCellValue(true);
			workbook.write(out);
		}
		Excel excel = ExcelUtil.init(new ByteArrayInputStream(out.toByteArray()));
		List<Row> rows = new ArrayList<>();
		List<String> values = new ArrayList<>();
		excel.sheetAt(0).rowAt(1).accept(row -> {
			rows.add(row);
			for (int c = 0; c < 3; c++) values.add(row.getCell(c).getValue());
		});
		// Missing cells read as null, and numbers and booleans read as formatted text: 42 as "42"
		// and true as "TRUE".
		assertEquals(Arrays.asList("a", null, "42", null, "TRUE", null), values);
		assertEquals(1, rows.get(0).getRowAt());
		assertEquals(3, rows.get(1).getRowAt());
		// The count is 3 although only cells 0 and 2 hold values, so it runs to the last cell
		// rather than counting the filled ones.
		assertEquals(3, rows.get(0).getCellCount());
		assertEquals("42", excel.loction(1, 2).getValue());
		assertNull(excel.loction(3, 0).getValue());
		excel.close();
	}
}
