/*
 * Takes one file through its life in a JUnit temporary directory. It starts absent, is created, is
 * refused on a second create, is written with the JDK, is read through FileUtil.inputStream, and
 * is then deleted.
 */
package com.github.lanvevel.utils.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FileUtilTest {

	@Test
	void createsReadsAndDeletesAFile(@TempDir Path dir) throws IOException {
		String path = dir.resolve("a.txt").toString();
		assertFalse(FileUtil.exists(path));
		assertTrue(FileUtil.createNewFile(path));
		assertTrue(FileUtil.exists(path));
		// createNewFile returns false for a file that already exists rather than throwing.
		assertFalse(FileUtil.createNewFile(path));
		Files.write(new File(path).toPath(), "hello".getBytes(StandardCharsets.UTF_8));
		try (InputStream in = FileUtil.inputStream(path)) {
			// read returns the first byte, which for the ASCII text "hello" equals the char 'h'.
			assertEquals('h', in.read());
		}
		assertTrue(FileUtil.delete(path));
		assertFalse(FileUtil.exists(path));
	}
}
