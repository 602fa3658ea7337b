/*
 * Shared DateTimeFormatter constants for DateUtil. The uuuu pattern is the proleptic year, and the
 * default SMART resolver turns 2023-02-30 into 2023-02-28 when parsing.
 */
package com.github.lanvevel.utils.date;

import java.time.format.DateTimeFormatter;

public interface Formatter {

    /**
     * 格式： YYYY-MM-DD
     */
    DateTimeFormatter DATE_10 = DateTimeFormatter.ofPattern("uuuu-MM-dd");
    /**
     * 格式： YYYY-MM-DD HH:mm:ss
     */
    DateTimeFormatter DATETIME_14 = DateTimeFormatter.ofPattern("uuuu-MM-dd HH:mm:ss");
    /**
     * 格式： YYYY-MM-DD HH:mm:ss
     */
    DateTimeFormatter DATETIME_19 = DateTimeFormatter.ofPattern("uuuu-MM-dd HH:mm:ss");
    /**
     * 格式：HH:mm:ss
     */
    DateTimeFormatter TIME_ALL = DateTimeFormatter.ofPattern("HH:mm:ss");
}
