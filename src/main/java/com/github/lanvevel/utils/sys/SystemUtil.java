/*
 * Reads JVM system properties once, at class initialisation, into constants. Later changes to
 * those properties are not reflected.
 */
package com.github.lanvevel.utils.sys;

import java.util.Properties;

public class SystemUtil {

	private SystemUtil() {

	}

	private static final Properties props = System.getProperties();

	public static final String JAVA_HOME = props.getProperty("java.home");
	
	@Deprecated
	public static final String FILE_SEPARATOR = props.getProperty("file.separator");
	
	public static final String LINE_SEPARATOR = props.getProperty("line.separator");

}
