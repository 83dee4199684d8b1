/*
 * Describes how long before stopped the started time was, both in milliseconds. The result is just
 * now, seconds, minutes or hours ago, and beyond a day a full date and time.
 */
package app.media.save;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeSpanFormatter {
	public static String formatElapsed(long started, long stopped) {
		long elapsed = stopped - started;

		long sec = elapsed / 1000;

		String r = "";

		// Buckets by whole seconds: 125000 ms gives sec 125, so minutesAgo receives 2.
		if (sec < 10 && sec >= 0) {
			r = StringUtil.getString(StringKeys.justNow);
		} else if (sec < 60 && sec > 0) {
			long second = elapsed % (1000 * 60) / 1000;

			r = StringUtil.getString(StringKeys.secondsAgo, (int) second);
		} else if ((sec / 60) < 60 && (sec / 60) > 0) {
			long min = elapsed % (3600000) / (1000 * 60);
			r = StringUtil.getString(StringKeys.minutesAgo, (int) min);
		} else if (sec / (60 * 60) < 24 && sec / (60 * 60) >= 0) {
			sec = elapsed / (1000 * 60 * 60);
			r = StringUtil.getString(StringKeys.hoursAgo, (int) sec);
		} else {
			// Past 24 hours this prints started, or stopped when started is 0.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			ParsePosition pos = new ParsePosition(0);
			if (started == 0)
				r = sdf.format(new Date(stopped));
			else
				r = sdf.format(new Date(started));
		}
		return r;
	}
}
