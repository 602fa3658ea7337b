/*
 * Date and time helpers: shifting a mutable Date in place through Calendar, computing a wall-clock
 * Date for a given zone, and formatting or parsing java.time values with a DateTimeFormatter.
 * Format and parse failures are logged at debug level and returned as null rather than thrown.
 * Conversions between Date and LocalDateTime use the JVM default zone.
 */
package com.github.lanvevel.utils.date;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DateUtil {

    private static final Logger logger = LoggerFactory.getLogger(DateUtil.class);
    public static final TimeZone CHINA_TIMEZONE = TimeZone.getTimeZone("Asia/Shanghai");


    private DateUtil() {
    }

    //region 添加时间
    public static void add(int field, int amount, Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date throws NullPointerException here.
        calendar.setTime(date);
        // Calendar carries overflow into larger fields: adding 90 minutes to 10:45 gives 12:15.
        calendar.add(field, amount);
        // Writing the result back into the caller's Date is how this void method reports its
        // result.
        date.setTime(calendar.getTimeInMillis());
    }

    public static void addSeconds(int amount, Date date) {
        add(Calendar.SECOND, amount, date);
    }

    public static void addMinutes(int amount, Date date) {
        add(Calendar.MINUTE, amount, date);
    }

    public static void addHours(int amount, Date date) {
        add(Calendar.HOUR_OF_DAY, amount, date);
    }
    //endregion

    public static Date now() {
        return DateUtil.now(TimeZone.getDefault());
    }

    /**
     * Shifts the current instant by the difference between the default zone's offsets and those of
     * zone. The returned Date, read in the default zone, then shows the wall-clock time of zone.
     * Example: with a default zone of UTC+8 and zone UTC, rawOffset is 28800000, so the result is
     * eight hours earlier. A null zone throws NullPointerException at getID.
     */
    public static Date now(TimeZone zone) {
        logger.debug("TimeZone:{}", zone.getID());
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int rawOffset = calendar.get(Calendar.ZONE_OFFSET) - zone.getRawOffset();
        int dstSavings = calendar.get(Calendar.DST_OFFSET);
        // Daylight saving is compared only for the current moment: the default calendar's
        // DST_OFFSET is reduced by the DST savings of zone when zone is in DST now.
        if (zone.inDaylightTime(date)) {
            dstSavings -= zone.getDSTSavings();
            logger.debug("{} 在夏令时内", date);
        }
        int offset = rawOffset + dstSavings;
        logger.debug("rawOffset:{} dstSavings:{} offset:{}", rawOffset, dstSavings, offset);
        calendar.add(Calendar.MILLISECOND, -offset);
        return calendar.getTime();
    }


    /**
     * 使用指定的 格式化 时间
     *
     * @param format 格式
     * @param time   日期
     * @return 格式化后的日期
     */
    public static String format(Date time, DateTimeFormatter format) {
        Instant instant = time.toInstant();
        // The instant is read in the JVM default zone, so the same Date prints differently on
        // machines set to different zones.
        LocalDateTime dateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
        return formatTemporalAccessor(dateTime, format);
    }

    public static String format(LocalDate time, DateTimeFormatter format) {
        return formatTemporalAccessor(time, format);
    }

    public static String format(LocalTime time, DateTimeFormatter format) {
        return formatTemporalAccessor(time, format);
    }

    public static String format(LocalDateTime time, DateTimeFormatter format) {
        return formatTemporalAccessor(time, format);
    }

    private static String formatTemporalAccessor(TemporalAccessor temporal, DateTimeFormatter format) {
        try {
            // Asking for a field the value lacks, such as DATE_10's year on a LocalTime, throws
            // UnsupportedTemporalTypeException, a DateTimeException, and the method returns null.
            return format.format(temporal);
        } catch (DateTimeException e) {
            logger.debug("格式化 时间/日期 失败, time:{} format:{}", temporal, format.toString(), e);
            return null;
        }
    }


    /**
     * 根据指定的格式解析时间
     *
     * @param source 时间
     * @param format 格式
     * @return 日期
     */
    public static Date parseOldDate(String source, DateTimeFormatter format) {
        // The target type is LocalDateTime, so a date-only pattern such as DATE_10 cannot supply a
        // time and the call returns null.
        LocalDateTime date = parseDateTime(source, format);
        if (null == date) {
            return null;
        }
        ZoneId zone = ZoneId.systemDefault();
        logger.debug("当前时区:{}", zone);
        // The wall time is interpreted in the default zone; in a DST gap, atZone moves it forward
        // by the length of the gap.
        Instant instant = date.atZone(zone).toInstant();
        return Date.from(instant);
    }

    public static LocalTime parseTime(String source, DateTimeFormatter format) {
        return parseTemporalAccessor(source, format, LocalTime::from);
    }

    public static LocalDate parseDate(String source, DateTimeFormatter format) {
        return parseTemporalAccessor(source, format, LocalDate::from);
    }

    public static LocalDateTime parseDateTime(String source, DateTimeFormatter format) {
        return parseTemporalAccessor(source, format, LocalDateTime::from);
    }

    private static <R extends TemporalAccessor> R parseTemporalAccessor(CharSequence text, DateTimeFormatter formatter, TemporalQuery<R> query) {
        try {
            // Failures from the query are also wrapped as DateTimeParseException, so text that
            // lacks the fields the target type needs returns null as well.
            return formatter.parse(text, query);
        } catch (DateTimeParseException e) {
            logger.debug("解析 时间/日期 失败, source:{}, format:{}", text, formatter.toString());
            return null;
        }
    }

}
