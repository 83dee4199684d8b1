/*
 * Turns epoch timestamps into short display strings for message and list rows, and formats second
 * counts as clock-style durations. Each time formatter compares the value with getTodayStartMillis
 * and then picks a today, yesterday or older pattern. formatListTime and formatRelativeTime first
 * treat small values as seconds. Elapsed-time wording such as "minutes ago" comes from the
 * inherited TimeSpanFormatter.
 */
package app.media.save;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils extends TimeSpanFormatter {
	public final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	public static String formatMessageTime(long messageTime) {
		long todayTimeMillis = getTodayStartMillis();
		// A non-negative offset means today. An offset down to minus one full day, inclusive,
		// means yesterday. Example: one hour before today's midnight gives -3600000, so the result
		// is the yesterday string filled with HH:mm.
		long offset = messageTime - todayTimeMillis;
		if (offset >= 0) {
			SimpleDateFormat format = new SimpleDateFormat("HH:mm");
			return format.format(new Date(messageTime));
		} else if (offset <= 0 && offset >= -1 * 24 * 3600 * 1000) {
			SimpleDateFormat format = new SimpleDateFormat("HH:mm");
			return StringUtil.getString(StringKeys.yesterdayAt,
					format.format(new Date(messageTime)));
		} else {
			SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
			return format.format(new Date(messageTime));
		}
	}

	public static String formatListTime(long time) {
		// Values below 9999999999 are read as seconds, so 1700000000 becomes 1700000000000
		// milliseconds before it is compared.
		if( time < 9999999999l)
			time = time * 1000;
		long todayTimeMillis = getTodayStartMillis();
		long offset = time - todayTimeMillis;
		if (offset >= 0) {
			SimpleDateFormat format = new SimpleDateFormat("HH:mm");
			return format.format(new Date(time));
		} else if (offset <= 0 && offset >= -1 * 24 * 3600 * 1000) {
			SimpleDateFormat format = new SimpleDateFormat("HH:mm");
			return StringUtil.getString(StringKeys.yesterdayAt,
					format.format(new Date(time)));
		} else {
			// Older entries show only month and day here, while formatMessageTime and
			// formatRelativeTime keep the hour and minute.
			SimpleDateFormat format = new SimpleDateFormat("MM-dd");
			return format.format(new Date(time));
		}
	}

	/**
	 * The input is whole seconds. Hours appear only when non-zero and are not wrapped: 3725 gives
	 * 01:02:05, and 125 gives 02:05.
	 */
	public static String formatDuration(long duration) {
		int min = (int) (duration / 60 % 60);
		int hour = (int) (duration / 3600);
		StringBuffer sb = new StringBuffer();
		if (hour > 0) {
			if (hour < 10) {
				sb.append("0");
			}
			sb.append(hour);
			sb.append(":");
		}
		if (min < 10) {
			sb.append("0");
		}
		sb.append(min);
		sb.append(":");
		int sec = (int) (duration % 60);
		if (sec < 10) {
			sb.append("0");
		}
		sb.append(sec);
		return sb.toString();
	}

	public static String formatRelativeTime(long time) {
		if( time < 9999999999l)
			time = time * 1000;
		long todayTimeMillis = getTodayStartMillis();
		long offset = time - todayTimeMillis;
		if (offset >= 0) {
			SimpleDateFormat format = new SimpleDateFormat("HH:mm");
			return format.format(new Date(time));
		} else if (offset <= 0 && offset >= -1 * 24 * 3600 * 1000) {
			SimpleDateFormat format = new SimpleDateFormat("HH:mm");
			return StringUtil.getString(StringKeys.yesterdayAt,
					format.format(new Date(time)));
		} else {
			SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
			return format.format(new Date(time));
		}
	}

	/**
	 * Returns midnight at the start of the current day in the default time zone, as epoch
	 * milliseconds.
	 */
	public static long getTodayStartMillis() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	public static boolean isToday(long timeMillis) {
		Calendar today = Calendar.getInstance();
		today.setTimeInMillis(System.currentTimeMillis());
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timeMillis);
		return isSameDay(today, calendar);
	}

	/**
	 * Compares the year, month and day-of-month fields, each read in its own Calendar's time zone.
	 */
	public static boolean isSameDay(Calendar a, Calendar b) {
		return (b.get(Calendar.YEAR) == a.get(Calendar.YEAR))
				&& (b.get(Calendar.MONTH) == a.get(Calendar.MONTH))
				&& (b.get(Calendar.DATE) == a.get(Calendar.DATE));
	}
}
