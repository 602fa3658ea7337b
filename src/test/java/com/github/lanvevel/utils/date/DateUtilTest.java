package com.github.lanvevel.utils.date;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class DateUtilTest {

    @Test
    void addMovesTheGivenDate() {
        Date date = new Date(0);
        DateUtil.addSeconds(1, date);
        DateUtil.addMinutes(1, date);
        DateUtil.addHours(1, date);
        assertEquals(3661000L, date.getTime());
        DateUtil.add(Calendar.MILLISECOND, -3661000, date);
        assertEquals(0L, date.getTime());
    }

    @Test
    void formatGivesThePatternOrNullForAMissingField() {
        LocalDateTime time = LocalDateTime.of(2026, 12, 12, 8, 5, 9);
        assertEquals("2026-12-12 08:05:09", DateUtil.format(time, Formatter.DATETIME_19));
        assertEquals("2026-12-12", DateUtil.format(time.toLocalDate(), Formatter.DATE_10));
        assertEquals("08:05:09", DateUtil.format(time.toLocalTime(), Formatter.TIME_ALL));
        Date date = Date.from(time.atZone(ZoneId.systemDefault()).toInstant());
        assertEquals("2026-12-12 08:05:09", DateUtil.format(date, Formatter.DATETIME_14));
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
