/*
 * Shows the library in use from one main method. It encrypts and decrypts a non-ASCII string with
 * AES-CBC, formats the current time and parses a date, then writes a two-row list to an in-memory
 * workbook and reads those bytes back row by row.
 */
import com.github.lanvevel.utils.cipher.aes.AES;
import com.github.lanvevel.utils.cipher.aes.impl.AESCBC;
import com.github.lanvevel.utils.date.DateUtil;
import com.github.lanvevel.utils.date.Formatter;
import com.github.lanvevel.utils.excel.ExcelUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class Example {

    public static void main(String[] args) {
        // The first argument is the 16-byte IV and the second the password, the same order AESTest
        // passes to AESCBC.build.
        AES aes = AESCBC.build("0123456789abcdef".getBytes(StandardCharsets.UTF_8), "secret".getBytes(StandardCharsets.UTF_8));
        String cipherText = aes.encrypt("你好, utils");
        System.out.println("encrypted: " + cipherText);
        System.out.println("decrypted: " + aes.decrypt(cipherText));

        System.out.println("now: " + DateUtil.format(DateUtil.now(), Formatter.DATETIME_19));
        System.out.println("parsed: " + DateUtil.parseDate("2026-12-12", Formatter.DATE_10));

        List<String[]> list = Arrays.asList(new String[]{"name", "age"}, new String[]{"Li Lei", "18"});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The callback runs once for each list element with that element and a new row. With no
        // rowAt call, the first element lands on row 0.
        ExcelUtil.init().createSheet("people").export(list, out, (value, row) -> {
            for (int c = 0; c < value.length; c++) {
                row.createCell(c).setValue(value[c]);
            }
        });
        // Reading goes through a new Excel built from the written bytes, so the header row is
        // printed along with the data row.
        ExcelUtil.init(new ByteArrayInputStream(out.toByteArray())).accept(row ->
                System.out.println("row " + row.getRowAt() + ": " + row.getCell(0).getValue() + ", " + row.getCell(1).getValue()));
    }
}
