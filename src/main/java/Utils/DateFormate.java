package Utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the dates and times the server and the pickers give and writes them for display.
 * Input is read leniently: "yyyy-MM-dd HH:mm:ss" (the server's form), with or without seconds, a
 * date alone ("yyyy-MM-dd", also unpadded as the date picker gives it, "dd-MM-yyyy",
 * "dd-MMM-yyyy") or a time alone ("HH:mm:ss", "HH:mm"). Text that can't be read is returned
 * unchanged by the formatters.
 */
public class DateFormate {

    public static final String SERVER = "yyyy-MM-dd HH:mm:ss";
    private static final String SERVER_DATE = "yyyy-MM-dd";

    private static final String[] DATE_TIME_FORMS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd'T'HH:mm:ss",
            "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm", "dd MMMM yyyy", "dd-MMM-yyyy HH:mm:ss",
            "yyyy-MM-dd", "dd-MM-yyyy", "dd-MMM-yyyy", "dd/MM/yyyy"};
    private static final String[] TIME_FORMS = {"HH:mm:ss", "HH:mm"};

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
        f.setLenient(false);
        return f;
    }

    /** The date (and time) in the text, or null. */
    public static Date getDateFromString(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim();
        for (String form : DATE_TIME_FORMS) {
            ParsePosition position = new ParsePosition(0);
            Date date = format(form).parse(s, position);
            if (date != null && position.getIndex() == s.length()) {
                return date;
            }
        }
        // a longer text that starts with a server date-time (e.g. with milliseconds)
        ParsePosition position = new ParsePosition(0);
        Date date = format(SERVER).parse(s, position);
        if (date != null) {
            return date;
        }
        return null;
    }

    /** A time of day ("HH:mm:ss" or "HH:mm"), as a date on 1 Jan 1970, or null. */
    private static Date getTimeFromString(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim();
        for (String form : TIME_FORMS) {
            ParsePosition position = new ParsePosition(0);
            Date date = format(form).parse(s, position);
            if (date != null && position.getIndex() == s.length()) {
                return date;
            }
        }
        return null;
    }

    private static String reformat(String text, String pattern) {
        Date date = getDateFromString(text);
        return date == null ? (text == null ? "" : text) : format(pattern).format(date);
    }

    // ---------------------------------------------------------------- date and time for display

    /** "dd MMM yyyy, hh:mm a", e.g. "05 Mar 2021, 02:07 PM". */
    public static String formateServerDate(String text) {
        return reformat(text, "dd MMM yyyy, hh:mm a");
    }

    /** "dd/MM/yyyy hh:mm a", e.g. "05/03/2021 02:07 PM". */
    public static String formatSimpleServerDate(String text) {
        return reformat(text, "dd/MM/yyyy hh:mm a");
    }

    /** The day with its weekday: "EEE d MMM yyyy", e.g. "Fri 5 Mar 2021" (the day is the 2nd word). */
    public static String format_Date(String text) {
        return reformat(text, "EEE d MMM yyyy");
    }

    /** "d MMM yyyy" from "dd-MM-yyyy" (or any readable date), e.g. "5 Mar 2021". */
    public static String format_Date2(String text) {
        return reformat(text, "d MMM yyyy");
    }

    /** The time of a date-time: "hh:mm a". */
    public static String format_Time(String text) {
        return reformat(text, "hh:mm a");
    }

    /** The time of a date-time: "hh:mm a". */
    public static String getonlyTimeHHMM(String text) {
        return reformat(text, "hh:mm a");
    }

    /** The time of a date-time in 24 h: "HH:mm". */
    public static String getonlyTime24HHMM(String text) {
        return reformat(text, "HH:mm");
    }

    /** "dd MMM yyyy", e.g. "05 Mar 2021". */
    public static String getonlyDateDDMMMYYYY(String text) {
        return reformat(text, "dd MMM yyyy");
    }

    /** "dd-MM-yyyy", e.g. "05-03-2021". */
    public static String getonlyDateDDMMMYYYY2(String text) {
        return reformat(text, "dd-MM-yyyy");
    }

    /** The weekday's name, e.g. "Friday". */
    public static String getonlyWeek(String text) {
        return reformat(text, "EEEE");
    }

    /** A time of day "HH:mm:ss" (or "HH:mm") as "hh:mm a". */
    public static String formatTime(String text) {
        Date time = getTimeFromString(text);
        if (time == null) {
            return format_Time(text);
        }
        return format("hh:mm a").format(time);
    }

    /** The current date-time in the server's form. */
    public static String getCurrentTime() {
        return format(SERVER).format(new Date());
    }

    /** A date as "dd MMMM yyyy" (day, month, year), e.g. "05 March 2021". */
    public static String dateToMonthYear(Date date) {
        return format("dd MMMM yyyy").format(date);
    }

    /** A date as "d/M/yyyy", e.g. "5/3/2021". */
    public static String forsplidate(String text) {
        return reformat(text, "d/M/yyyy");
    }

    /** A date in the server's date form "yyyy-MM-dd". */
    public static String parsefullDateAttnDateWise(String text) {
        return reformat(text, SERVER_DATE);
    }

    // ---------------------------------------------------------------- durations

    /** A duration in milliseconds as "HH:mm:ss" (hours may pass 24). */
    public static String formatMSeconds(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    /** A duration in seconds in words: "2d 3h 5m", "3h 5m", "5m 10s". */
    public static String formatMSeconds2(long seconds) {
        seconds = Math.max(0, seconds);
        long days = seconds / 86400;
        long hours = (seconds % 86400) / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (days > 0) {
            return days + "d " + hours + "h " + minutes + "m";
        }
        if (hours > 0) {
            return hours + "h " + minutes + "m";
        }
        return minutes + "m " + secs + "s";
    }

    /** Minutes as "Hh MMm", e.g. 125 gives "2h 05m". */
    public static String formatHoursAndMinutes(int minutes) {
        minutes = Math.max(0, minutes);
        return String.format(Locale.ENGLISH, "%dh %02dm", minutes / 60, minutes % 60);
    }

    /** Milliseconds from the earlier date-time to the later one (0 when either can't be read). */
    public static long getTime(String later, String earlier) {
        Date a = getDateFromString(later);
        Date b = getDateFromString(earlier);
        if (a == null || b == null) {
            return 0;
        }
        return a.getTime() - b.getTime();
    }

    /** Seconds from the earlier date-time to the later one (0 when either can't be read). */
    public static long getTwoDateDiffrenceSeconds(String later, String earlier) {
        return getTime(later, earlier) / 1000;
    }

    // ---------------------------------------------------------------- comparisons

    /** True when the date-time has not come yet. */
    public static boolean comparetwoDateTimes(String dateTime) {
        Date date = getDateFromString(dateTime);
        return date != null && date.after(new Date());
    }

    /** True when the time of day ("HH:mm:ss") is still to come today. */
    public static boolean compareTwoTimes(String time) {
        Date t = getTimeFromString(time);
        if (t == null) {
            return false;
        }
        return secondsOfDay(t) > secondsOfDay(new Date());
    }

    /** True when the start time of day is before the end time of day. */
    public static boolean checktimings(String start, String end) {
        Date a = getTimeFromString(start);
        Date b = getTimeFromString(end);
        return a != null && b != null && secondsOfDay(a) < secondsOfDay(b);
    }

    /** True when both dates can be read and the first is not after the second. */
    public static boolean isDateRangeValid(String from, String to) {
        Date a = getDateFromString(from);
        Date b = getDateFromString(to);
        return a != null && b != null && !a.after(b);
    }

    /** True when both times can be read and the first is before the second. */
    public static boolean isTimeRangeValid(String from, String to) {
        return checktimings(from, to);
    }

    private static int secondsOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
    }
}
