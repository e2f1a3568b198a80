/*
 * Static helpers for dates, package and manifest lookups, the battery state, resources and MIME
 * types. Each package lookup turns PackageManager's not-found error into a fallback value instead
 * of throwing. Most lookups go through the application-wide AppContext.instance, and the
 * stored-date helpers read DataHelper's preferences.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.util.DisplayMetrics;
import android.webkit.MimeTypeMap;

import com.star.net.sx.base.AppContext;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtil {
    public static final String TAG = "AppUtil";

    /**
     * Both date helpers format the current moment in the device's default time zone; the patterns
     * differ only in the dashes, yyyy-MM-dd versus yyyyMMdd.
     */
    public static String getTodayDateDash() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static String getTodayDateString() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /** A time stamp as yyyy-MM-dd-HH-mm-ss, fit for a file name. */
    public static String formatTimestampDash(long millis) {
        // The time part uses dashes too, so 14:05:09 becomes 14-05-09 and no colon reaches a file
        // name.
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Checks only whether the key exists, not its value, so a stored 0 still counts.
     */
    public static boolean hasStoredDate() {
        return DataHelper.getInstance().prefs.preferences.contains("StoredDate");
    }

    /**
     * 0L is passed as the default, so call hasStoredDate first to tell a missing date from the
     * epoch.
     */
    public static Date getStoredDate() {
        return new Date((Long) DataHelper.getInstance().prefs.get("StoredDate", 0L));
    }

    public static String getVersionName(Context context) {
        try {
            // Returns an empty string instead of throwing when the package cannot be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static long getFirstInstallTime() {
        try {
            // Falls back to the current time if the lookup fails, so callers still get a time
            // stamp.
            return AppContext.instance.getPackageManager().getPackageInfo(AppContext.instance.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return System.currentTimeMillis();
        }
    }

    /** The manifest meta-data value under key, or "" when there is none. */
    public static String getMetaDataString(String key) {
        try {
            // GET_META_DATA is needed; without it the metaData bundle is not filled in.
            ApplicationInfo info = AppContext.instance.getPackageManager().getApplicationInfo(AppContext.instance.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key, or a value not stored as a string, yields null. That case and a
            // missing bundle both fall through to the empty string.
            if (info.metaData != null && info.metaData.getString(key) != null) {
                return info.metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, e);
        }
        return "";
    }

    /** True when the system gives no battery state, as on a device without a battery. */
    public static boolean isBatteryInvalid(Context context) {
        // Registering a null receiver for the sticky battery broadcast returns its last Intent
        // without subscribing to updates.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // EXTRA_PRESENT defaults to false, so a missing extra also counts as invalid.
        return battery == null || !battery.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }

    public static int getDrawableId(Context context, String name) {
        // Looks a drawable up by its resource name; getIdentifier returns 0 when there is none.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static String getMimeTypeByExtension(File file) {
        String name = file.getName();
        // Takes the text after the last dot, lower-cased: "Report.PDF" gives "pdf", "a.tar.gz"
        // gives "gz", and a name without a dot gives an empty extension.
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? "*/*" : type;
    }

    public static boolean isPackageInstalled(String packageName) {
        try {
            // Only the lookup's success matters; the returned package info is discarded.
            AppContext.instance.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
