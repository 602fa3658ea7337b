/*
 * Static helpers that build a java.io.File from a path string for existence checks, creation and
 * deletion, and open a buffered stream for reading.
 */
package com.github.lanvevel.utils.io;

import com.github.lanvevel.utils.log.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;

public class FileUtil {

	private static final Logger logger = LogUtil.getLogger();

	private FileUtil() {
		
	}

	private static File createFile(String pathname) {
		return new File(pathname);
	}

	public static boolean exists(String pathname) {
		return createFile(pathname).exists();
	}

	public static boolean createNewFile(String pathname) {
		try {
			// The result is false both when the file already exists and when an IOException
			// occurs. The exception is logged only at debug level.
			return createFile(pathname).createNewFile();
		} catch (IOException e) {
			logger.debug("createNewFile Error.path:{}", pathname, e);
		}
		return false;
	}

	public static boolean delete(String pathname) {
		return createFile(pathname).delete();
	}

	public static InputStream inputStream(String pathname) throws FileNotFoundException {
		// The caller owns the returned stream and must close it. A missing file throws
		// FileNotFoundException.
		return new BufferedInputStream(new FileInputStream(pathname));
	}

}
