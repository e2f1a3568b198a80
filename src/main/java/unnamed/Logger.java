/*
 * Writes tagged messages to Android logcat and can also append them to a per-day text file in the
 * app's external files directory. Every public level method funnels into log. That method checks
 * the master switch, filters by the configured level, and then hands the line to writeToFile when
 * file logging is on. Each file name is built from the day's date plus a suffix, so
 * deleteExpiredLog can rebuild the name of an old day's file from getExpiredDate. All settings are
 * mutable static fields shared by the whole process.
 */
package unnamed;

import android.os.Environment;
import android.util.Log;

import com.star.net.sx.base.AppContext;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Logger {
    /**
     * Master switch. While false, log returns without touching logcat or the file, whatever
     * fileLogEnabled says.
     */
    public static Boolean logEnabled = false;
    public static Boolean fileLogEnabled = false;
    /**
     * Compared with each message's level character in log. A value that matches none of the checks
     * there blocks all logcat output.
     */
    public static char logLevel = 'v';

    public static String logDirName = "tmx-math-log";
    public static int logKeepDays = 7;
    public static String logFileSuffix = "log.txt";
    public static SimpleDateFormat dateTimeFormat;
    public static SimpleDateFormat dateFormat;

    static {
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The day-only format names each log file, so one file collects every line from the same
        // calendar day.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    public static void debug(String tag, Object msg) {
        // The Object overloads log msg.toString(), so a null msg throws NullPointerException
        // before any switch is checked.
        log(tag, msg.toString(), 'd');
    }

    public static void error(String tag, Object msg) {
        log(tag, msg.toString(), 'e');
    }

    public static void info(String tag, Object msg) {
        log(tag, msg.toString(), 'i');
    }

    public static void verbose(String tag, Object msg) {
        log(tag, msg.toString(), 'v');
    }

    public static void warn(String tag, Object msg) {
        log(tag, msg.toString(), 'w');
    }

    public static void debug(String tag, String msg) {
        log(tag, msg, 'd');
    }

    public static void error(String tag, String msg) {
        log(tag, msg, 'e');
    }

    public static void info(String tag, String msg) {
        log(tag, msg, 'i');
    }

    public static void verbose(String tag, String msg) {
        log(tag, msg, 'v');
    }

    public static void warn(String tag, String msg) {
        log(tag, msg, 'w');
    }

    public static void log(String tag, String msg, char level) {
        if (logEnabled) {
            // 'v' lets every level through. Info passes when logLevel is 'd' or 'v'. A message
            // that fails its check is not sent to logcat.
            if ('e' == level && ('e' == logLevel || 'v' == logLevel)) {
                Log.e(tag, msg);
            } else if ('w' == level && ('w' == logLevel || 'v' == logLevel)) {
                Log.w(tag, msg);
            } else if ('d' == level && ('d' == logLevel || 'v' == logLevel)) {
                Log.d(tag, msg);
            } else if ('i' == level && ('d' == logLevel || 'v' == logLevel)) {
                Log.i(tag, msg);
            } else if ('v' == level && 'v' == logLevel) {
                Log.v(tag, msg);
            }

            // File writing sits outside the level checks. Every message is written to the file,
            // including those that logcat filtering dropped.
            if (fileLogEnabled) {
                writeToFile(String.valueOf(level), tag, msg);
            }
        }
    }

    public static Date getExpiredDate() {
        Date now = new Date();
        Calendar cd = Calendar.getInstance();
        cd.setTime(now);
        // Calendar is lenient by default, so a day below 1 rolls back into the previous month. For
        // example, on the 3rd with logKeepDays 7, 3 - 7 = -4, which lands seven days earlier in
        // the prior month.
        cd.set(Calendar.DATE, cd.get(Calendar.DATE) - logKeepDays);
        return cd.getTime();
    }

    public static String getLogDir() {
        String logDir = "";
        // Without mounted external storage the result stays the empty string, which both callers
        // treat as "skip file work".
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            logDir = AppContext.instance.getExternalFilesDir("").getAbsolutePath() + File.separator + logDirName;
        }
        return logDir;
    }

    public static void writeToFile(String level, String tag, String msg) {
        Date now = new Date();
        String date = dateFormat.format(now);
        // Line layout is timestamp, level letter, tag and message, separated by four spaces.
        String logInfo = dateTimeFormat.format(now) + "    " + level + "    " + tag + "    " + msg;
        String logDir = getLogDir();

        if (logDir != null && !"".equals(logDir)) {
            try {
                File logDirFile = new File(logDir);
                if (!logDirFile.exists()) {
                    // mkdir creates only the final directory level. The external files directory
                    // above it comes from getExternalFilesDir.
                    logDirFile.mkdir();
                }
                File logFile = new File(logDir + File.separator + date + logFileSuffix);
                // The true flag appends, so lines from one day accumulate in the same file. The
                // writers are opened and closed on every call.
                FileWriter fileWriter = new FileWriter(logFile, true);
                BufferedWriter bufWriter = new BufferedWriter(fileWriter);
                bufWriter.write(logInfo);
                bufWriter.newLine();
                bufWriter.close();
                fileWriter.close();
            } catch (IOException e) {
                // Write errors are only printed, so a logging call never fails because of the
                // file.
                e.printStackTrace();
            }
        }
    }

    public static void deleteExpiredLog() {
        String logDir = getLogDir();
        if (logDir != null && !"".equals(logDir)) {
            Date expiredDate = getExpiredDate();
            // Only the file for the single day exactly logKeepDays ago is removed. Older files
            // stay unless this runs every day.
            File expiredLogFile = new File(logDir, dateFormat.format(expiredDate) + logFileSuffix);
            if (expiredLogFile.exists()) {
                expiredLogFile.delete();
            }
        }
    }
}
