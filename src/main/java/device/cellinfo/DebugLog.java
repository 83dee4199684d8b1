/*
 * Gates all logging on a static enabled flag that starts off and is switched on by checkDebugFlag
 * when a DEBUG.txt file exists in the log directory. Each level method sends the message to logcat
 * and then to writeLog. writeLog opens one append-mode file on its first successful write and
 * reuses it until an exception closes it. The shared date, lineBuilder and stream are shared
 * between threads only under the lock of the synchronized writeLog.
 */
package device.cellinfo;

import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DebugLog
{
  public static boolean enabled = false;
  public static boolean writeToFile = true;
  public static PrintStream logStream;
  public static String logDirPath = Environment.getExternalStorageDirectory() + "/360location";
  public static SimpleDateFormat timeFormat = new SimpleDateFormat("yy-MM-dd HH-mm-ss:SSS");
  public static Date date = new Date();
  public static StringBuilder lineBuilder = new StringBuilder();
  public static long nanosPerMilli = 1000000L;

  /**
   * Returns nanoseconds on the boot clock. On API 17 and up it reads the nanosecond clock
   * directly. If that call throws, or on older devices, it scales the millisecond clock instead,
   * so 1234 ms becomes 1,234,000,000 ns.
   */
  public static long elapsedNanos()
  {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
      try {
        return SystemClock.elapsedRealtimeNanos();
      } catch (Throwable t) {
    	t.printStackTrace();
      }
    return nanosPerMilli * SystemClock.elapsedRealtime();
  }

  public static void debug(String message)
  {
	    if (enabled)
	    {
	      Log.d("qhlocation", message);
	      writeLog("d", "qhlocation", message);
	    }
  }

  public static synchronized void writeLog(String level, String tag, String message)
  {
    // These checks are repeated because writeLog is public and can be called without going through
    // the level methods.
    if (!enabled)
      return;
    if (!writeToFile)
    {
      return;
    }	

    String pid = Long.toString(android.os.Process.myPid());
    try {
        date.setTime(System.currentTimeMillis());
        String line = timeFormat.format(date);
        // The stream is opened once and then kept; the file is named "<time>_<pid>.txt" from the
        // time of the first write and is opened in append mode.
        if (logStream == null)
        {
          File dir = new File(logDirPath);
          // mkdir creates only the last directory level. If that fails, the FileOutputStream
          // constructor throws and the catch below handles it.
          if (!dir.exists())
            dir.mkdir();
          String fileTime = new SimpleDateFormat("yy_MM_dd HH_mm_ss").format(date);
          logStream = new PrintStream(new FileOutputStream(new File(logDirPath, fileTime + "_" + pid + ".txt"), true));
        }
        // The single builder is reset and reused for every line, which depends on this method
        // being synchronized.
        lineBuilder.setLength(0);
        // Line layout: "<timestamp> <level>[<tag>][<pid>] <message>".
        lineBuilder.append(line).append(" ").append(level).append("[").append(tag).append("][").append(pid).append("] ").append(message);
        line = lineBuilder.toString();
        logStream.println(line);
        logStream.flush();
    } catch (Exception e) {
      try {
        e.printStackTrace();
        // After any failure the stream is closed and nulled, so the next call tries to open a
        // fresh file.
        if (logStream != null)
        {
          logStream.close();
          logStream = null;
        }
      } catch (Exception ignored) {
      }
    }
  }

  public static void info(String message)
  {
	    if (enabled)
	    {
	      Log.i("qhlocation", message);
	      writeLog("i", "qhlocation", message);
	    }
  }

  public static boolean isEnabled()
  {
    return enabled;
  }

  /**
   * Switching is one-way: the flag file is only looked for while logging is off, and nothing here
   * turns logging off again.
   */
  public static void checkDebugFlag()
  {
    try
    {
      if (enabled)
        return;
      File flagFile = new File(logDirPath, "DEBUG.txt");
      if (flagFile.exists())
        enabled = true;
    }
    catch (Throwable t)
    {
      t.printStackTrace();
    }
  }

  public static void warn(String message)
  {
	    if (enabled)
	    {
	      Log.w("qhlocation", message);
	      writeLog("w", "qhlocation", message);
	    }
  }

  public static void error(String message)
  {
	    if (enabled)
	    {
	      Log.e("qhlocation", message);
	      writeLog("e", "qhlocation", message);
	    }
  }
}
