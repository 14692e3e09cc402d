/*
 * Parses minute-precision date strings with one shared formatter and trims the millisecond value
 * to a fixed number of digits; parseTimestamp, the only public entry, fixes that count at 13.
 */
package org.garrorio.app.model.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeParser {
    /**
     * The pattern has no seconds, so each result is a whole minute, read in the JVM default time
     * zone.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm", Locale.CHINA);

    /**
     * 将yyyy-MM-dd HH:mm格式的时间字符串转化成13位时间戳
     *
     * @return 13位时间戳，转化失败返回0
     */
    public static long parseTimestamp(String dateString) {
        return parseTimestampPrefix(dateString, 13);
    }

    private static long parseTimestampPrefix(String dateString, int length) {
        long result = 0;
        try {
            // before September 2001 the time has fewer than 13 digits and is taken whole
            String millis = String.valueOf(format.parse(dateString).getTime());
            // A 14-digit value would keep only its first 13 digits, shrinking it about tenfold.
            result = Long.parseLong(millis.substring(0, Math.min(length, millis.length())));
        } catch (ParseException e) {
            // ignore
        }
        return result;
    }

}
