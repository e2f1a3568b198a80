package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.star.net.sx.R;
import com.star.net.sx.base.AppContext;
import com.star.net.sx.base.BaseActivity;
import com.star.net.sx.main.activity.MainActivity;
import com.star.net.sx.officedoc.PdfActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The app's content lists, page logging, start-up steps and document downloads.
 */
public class MainUtil {
    public static final String TAG = "MainUtil";
    public static final String PRIVACY_URL = "file:///android_asset/privacy.html";
    /** Prefs key of the document server's address; TextConstants gives the default. */
    public static final String DOC_SERVER_KEY = "DocServerUrl";

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String getAppName() {
        return AppContext.instance.getString(R.string.app_name);
    }

    public static void logPageView(Context context, String page) {
        Logger.info("PageView", page);
    }

    /** A string-array of res/values/arrays.xml by name; empty when there is none. */
    private static List<String> array(String name) {
        Context context = AppContext.instance;
        int id = context.getResources().getIdentifier(name, "array", context.getPackageName());
        return id == 0 ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(context.getResources().getStringArray(id)));
    }

    /** The 12 volumes in DataHelper.getNianJiName's order. */
    public static List<String> getTextbookVolumes() {
        return array("textbook_volumes");
    }

    /** The unit titles of the volume DataHelper holds. */
    public static List<String> getTopicsForCurrentGrade() {
        return array("units_" + DataHelper.getInstance().getNianJiCode());
    }

    /** The question table of unit pos of the current volume. */
    public static String getMathLessonFileName(int pos) {
        return DataHelper.getInstance().getNianJiCode() + "_" + (pos + 1);
    }

    public static List<String> getOlympiadLevels() {
        return array("olympiad_levels");
    }

    public static String getOlympiadFileName(int pos) {
        return "aoshu_" + (pos + 1);
    }

    public static List<String> getLectureTitles() {
        return array("lecture_titles");
    }

    /** The lessons of a lecture grade; nianjiIndex is 1-based. */
    public static List<String> getLessonTitles(int nianjiIndex) {
        return array("lessons_" + nianjiIndex);
    }

    public static List<String> getTitlesByCategory(int type) {
        return array("topics_" + type);
    }

    public static List<String> getArticleTitles(int type) {
        return array("articles_" + type);
    }

    /** The HTML text of article contentIndex of category xuexiType; "" outside the list. */
    public static String getItemByType(int xuexiType, int contentIndex) {
        if (contentIndex < 0 || contentIndex >= getArticleTitles(xuexiType).size()) {
            return "";
        }
        try (InputStream in = AppContext.instance.getAssets().open("articles/" + xuexiType + "/" + contentIndex + ".html")) {
            return new String(readAll(in), "UTF-8");
        } catch (IOException e) {
            Logger.error(TAG, e);
            return "";
        }
    }

    /** A document title from all topic categories, picked at random. */
    public static String getRandomTopicName() {
        List<String> titles = new ArrayList<>();
        for (int type = 0; type < array("topic_categories").size(); type++) {
            titles.addAll(getTitlesByCategory(type));
        }
        return titles.isEmpty() ? "" : titles.get(new Random().nextInt(titles.size()));
    }

    public static void openPdf(Activity activity, String fileName) {
        Intent intent = new Intent(activity, PdfActivity.class);
        intent.putExtra("fileName", fileName);
        activity.startActivity(intent);
    }

    /** Banner glue: no ad SDK is built in, so the screen's banner container stays empty. */
    public static void initForScreen(BaseActivity activity, String tag) {
        activity.adContainer = activity.findViewById(R.id.banner_container);
        Logger.debug(tag, "banner: no ad SDK, none shown");
    }

    /** After a reading or exercise session, asks for a rating once the app has been used a while. */
    public static void requestRatingIfDue(long startTime) {
        DataHelper.getInstance().incrementStudyDuration();
        if (System.currentTimeMillis() - startTime >= 60 * 1000L && ScorePrefs.shouldShowMarketScore()) {
            EventBus.getDefault().post(new RatingRequestEvent());
        }
    }

    /** Once a process: remembers the day of this start, which MainActivity compares the date with. */
    public static void storeStartDate() {
        DataHelper.getInstance().syncPending = true;
        DataHelper.getInstance().prefs.put("StoredDate", System.currentTimeMillis());
    }

    /**
     * Start-up of the main screen: asks for the storage permission, tidies old logs off the main
     * thread, then runs the callback on the main thread.
     */
    public static void startInit(final MainActivity activity, final InitCallback callback) {
        activity.requestStoragePermission();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.deleteExpiredLog();
                activity.runOnUiThread(callback);
            }
        }).start();
    }

    /** Fetches title.pdf into the cache folder and counts it against today's downloads. */
    public static void downloadDocument(String title, DownloadCallback callback) {
        fetch(title, callback, true);
    }

    /** Fetches title.pdf into the cache folder unless it is there already. */
    public static void prepareDownload(String title, DownloadCallback callback) {
        fetch(title, callback, false);
    }

    private static void fetch(final String title, final DownloadCallback callback, final boolean counted) {
        final File file = new File(CachePaths.instance.directory + title + ".pdf");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int status = file.exists() ? HttpURLConnection.HTTP_OK : download(title, file);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (status != HttpURLConnection.HTTP_OK) {
                            callback.onFailure(status);
                            return;
                        }
                        if (counted) {
                            DataHelper.getInstance().addDownloadedFileNum();
                        }
                        callback.onSuccess(file);
                    }
                });
            }
        }).start();
    }

    /** The HTTP status of the fetch, or 0 when the server could not be reached. */
    private static int download(String title, File file) {
        String server = (String) DataHelper.getInstance().prefs.get(DOC_SERVER_KEY, TextConstants.AppSettings.docServerUrl);
        HttpURLConnection connection = null;
        try {
            URL url = new URL(server + URLEncoder.encode(title + ".pdf", "UTF-8").replace("+", "%20"));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                return status;
            }
            file.getParentFile().mkdirs();
            File part = new File(file.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                out.write(readAll(in));
            }
            return part.renameTo(file) ? status : 0;
        } catch (IOException e) {
            Logger.error(TAG, "download " + title + ": " + e);
            return 0;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
