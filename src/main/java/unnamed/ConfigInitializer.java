/*
 * Reads four bundled JSON story files from assets into DataHelper. loadAsync runs load on a new
 * thread and then posts the callback to MainUtil's main handler. load fills the lists only while
 * the 励志 list is still null, and getGuShiList maps a type number to one of the stored lists.
 */
package unnamed;

import com.google.gson.Gson;
import com.star.net.sx.base.AppContext;
import com.star.net.sx.gushi.GuShiBean;
import com.star.net.sx.gushi.GuShiDetailBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads the stories that ship with the app into DataHelper's four lists, once.
 */
public class ConfigInitializer {
    public static final String TAG = "ConfigInitializer";

    /** Loads off the main thread, then calls back on it. */
    public static void loadAsync(final DataCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                load();
                // Posted only after load returns, so the callback sees the lists already stored.
                MainUtil.mainHandler.post(callback);
            }
        }).start();
    }

    /**
     * synchronized makes a second caller wait for the first load, then find the list filled and
     * return.
     */
    public static synchronized void load() {
        DataHelper helper = DataHelper.getInstance();
        // The 励志 list is saved last, so once it is non-null all four have been stored.
        if (helper.getGuShiLiZhiList() != null) {
            return;
        }
        helper.saveGuShiXiaoHuaList(read("xiaohua"));
        helper.saveGuShiDaoLiList(read("daoli"));
        helper.saveGuShiGuoXueList(read("guoxue"));
        helper.saveGuShiLiZhiList(read("lizhi"));
    }

    private static List<GuShiDetailBean> read(String name) {
        try (Reader reader = new InputStreamReader(AppContext.instance.getAssets().open("gushi/" + name + ".json"), "UTF-8")) {
            // Gson maps the file to GuShiBean, and its array is copied into a mutable ArrayList.
            // An unreadable asset gives an empty list instead.
            return new ArrayList<>(Arrays.asList(new Gson().fromJson(reader, GuShiBean.class).getBeans()));
        } catch (IOException e) {
            Logger.error(TAG, e);
            return new ArrayList<>();
        }
    }

    /** 0 笑话, 1 道理, 2 国学, 3 励志; null for any other type. */
    public static List<GuShiDetailBean> getGuShiList(int gushitype) {
        // For example, type 2 returns the 国学 list. Before load has stored the lists, a getter can
        // still return null.
        switch (gushitype) {
            case 0:
                return DataHelper.getInstance().getGuShiXiaoHuaList();
            case 1:
                return DataHelper.getInstance().getGuShiDaoLiList();
            case 2:
                return DataHelper.getInstance().getGuShiGuoXueList();
            case 3:
                return DataHelper.getInstance().getGuShiLiZhiList();
        }
        return null;
    }
}
