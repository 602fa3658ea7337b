/*
 * Obtains SLF4J loggers by name. The no-argument form always returns the logger named "default",
 * which FileUtil uses.
 */
package com.github.lanvevel.utils.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtil {

	private LogUtil() {
	}

	private static final String defaultLogName = "default";

	public static Logger getLogger() {
		return getLogger(defaultLogName);
	}

	public static Logger getLogger(String logName) {
		return LoggerFactory.getLogger(logName);
	}

}
