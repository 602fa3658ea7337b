/*
 * Tests DateUtil in three areas. Add and its helpers must shift a Date in place, and now with a
 * zone must give that zone's wall clock under several default zones. Format and parse must give
 * null rather than throwing when the pattern and value do not fit.
 */
package com.github.lanvevel.utils.date;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DateUtilTest {

    @Test
    void addMovesTheGivenDate() {
        Date date = new Date(0);
        // The return values are ignored, so the check relies on each call changing this Date
        // itself.
        DateUtil.addSeconds(1, date);
        DateUtil.addMinutes(1, date);
        DateUtil.addHours(1, date);
        // 1 s + 1 min + 1 h is 1000 + 60000 + 3600000 = 3661000 ms after the epoch.
        assertEquals(3661000L, date.getTime());
        DateUtil.add(Calendar.MILLISECOND, -3661000, date);
        assertEquals(0L, date.getTime());
    }

    @Test
    void nowReadsTheZonesWallClockFromAnyDefaultZone() {
        // The default zone is JVM-wide state, so it is saved here and restored in finally for the
        // other tests.
        TimeZone saved = TimeZone.getDefault();
        try {
            for (String def : new String[]{"UTC", "Europe/London", "Australia/Sydney"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(def));
                for (String zone : new String[]{"America/New_York", "Australia/Sydney", "Asia/Shanghai", "UTC"}) {
                    // The result is read back in the default zone, so it must carry the zone's
                    // local time: 08:00 in Shanghai should read as 08:00 under any default.
                    LocalDateTime shown = LocalDateTime.ofInstant(DateUtil.now(TimeZone.getTimeZone(zone)).toInstant(), ZoneId.systemDefault());
                    assertClose(LocalDateTime.now(ZoneId.of(zone)), shown, def + " -> " + zone);
                }
                assertClose(LocalDateTime.now(), LocalDateTime.ofInstant(DateUtil.now().toInstant(), ZoneId.systemDefault()), def);
            }
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    private static void assertClose(LocalDateTime expected, LocalDateTime actual, String message) {
        // Two seconds of slack covers the gap between the two clock reads.
        assertTrue(Math.abs(Duration.between(expected, actual).getSeconds()) <= 2, message + ": " + expected + " vs " + actual);
    }

    @Test
    void formatGivesThePatternOrNullForAMissingField() {
        LocalDateTime time = LocalDateTime.of(2026, 12, 12, 8, 5, 9);
        assertEquals("2026-12-12 08:05:09", DateUtil.format(time, Formatter.DATETIME_19));
        assertEquals("2026-12-12", DateUtil.format(time.toLocalDate(), Formatter.DATE_10));
        assertEquals("08:05:09", DateUtil.format(time.toLocalTime(), Formatter.TIME_ALL));
        Date date = Date.from(time.atZone(ZoneId.systemDefault()).toInstant());
        // The Date is built in the default zone so the expected text holds wherever the test runs.
        // DATETIME_14 still prints the separated form here.
        assertEquals("2026-12-12 08:05:09", DateUtil.format(date, Formatter.DATETIME_14));
        // A LocalTime has no date fields and a LocalDate has no time fields, so both calls give
        // null.
        assertNull(DateUtil.format(time.toLocalTime(), Formatter.DATE_10));
        assertNull(DateUtil.format(time.toLocalDate(), Formatter.DATETIME_19));
    }

    @Test
    void parseGivesTheValueOrNullForTextThatDoesNotFit() {
        assertEquals(LocalDate.of(2026, 2, 28), DateUtil.parseDate("2026-02-28", Formatter.DATE_10));
        assertEquals(LocalTime.of(23, 59, 1), DateUtil.parseTime("23:59:01", Formatter.TIME_ALL));
        LocalDateTime time = LocalDateTime.of(2026, 12, 12, 8, 5, 9);
        assertEquals(time, DateUtil.parseDateTime("2026-12-12 08:05:09", Formatter.DATETIME_19));
        assertEquals(Date.from(time.atZone(ZoneId.systemDefault()).toInstant()),
                DateUtil.parseOldDate("2026-12-12 08:05:09", Formatter.DATETIME_19));
        assertNull(DateUtil.parseDate("2026/02/28", Formatter.DATE_10));
        assertNull(DateUtil.parseTime("25:00:00", Formatter.TIME_ALL));
        assertNull(DateUtil.parseOldDate("2026-12-12", Formatter.DATETIME_19));
    }
}
