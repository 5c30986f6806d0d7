/*
 * Checks DateUtils formatting, duration and parsing against fixed expected strings. setUp pins the
 * default time zone to GMT+8 and tearDown restores the saved one, so the results do not depend on
 * the machine, and later tests get the zone back.
 */
package com.fenvatro.car.faw_jl.util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DateUtilsTest {

    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void formats() {
        // 2017-05-02 08:09:10 at GMT+8
        long millis = 1493683750000L;
        assertEquals("2017-05-02 08:09:10", DateUtils.formatDateTime(millis + ""));
        // 1.49368375E+12 is the same 1493683750000 written in scientific notation, and it must
        // format the same way.
        assertEquals("2017-05-02 08:09:10", DateUtils.formatDateTime("1.49368375E+12"));
        assertEquals("", DateUtils.formatDateTime("null"));
        assertEquals("2017-05-02", DateUtils.formatDateWithPattern(millis + "", "yyyy-MM-dd"));
        assertEquals("08:09", DateUtils.formatHourMinute(millis));
        assertEquals("", DateUtils.formatHourMinute(null));
        assertEquals("2017年05月", DateUtils.formatYearMonth(millis + ""));
        assertEquals("2017年 第18周", DateUtils.formatWeekLabel(millis + ""));
        // the score chart cuts the first five characters: the year and "-"
        assertEquals("2017-05", DateUtils.formatPeriod(2017, 5));
        // A two-digit month is not padded again, so 12 gives 2017-12.
        assertEquals("2017-12", DateUtils.formatPeriod(2017, 12));
    }

    @Test
    public void durationsAndParsing() {
        assertEquals("00:00:00", DateUtils.formatDuration(0));
        // 3725 s is 1 h, 2 min and 5 s; 359999 s on the next line is 99 h, 59 min and 59 s.
        assertEquals("01:02:05", DateUtils.formatDuration(3725));
        assertEquals("99:59:59", DateUtils.formatDuration(359999));
        // 1493654400000 is midnight of 2017-05-02 at GMT+8, exactly 29350 s (08:09:10) before the
        // instant used in formats().
        assertEquals(Long.valueOf(1493654400000L), DateUtils.parseDate("2017-05-02", "yyyy-MM-dd"));
        // A string that does not match the pattern gives null, not an exception.
        assertNull(DateUtils.parseDate("02.05.2017", "yyyy-MM-dd"));
    }
}
