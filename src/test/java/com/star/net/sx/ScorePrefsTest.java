/*
 * Checks ScorePrefs against the values it keeps in DataHelper: how long a VIP grant lasts for each
 * prompt type, the download count that gives enough points, and which prompt promptVip picks as
 * flags are set.
 */
package com.star.net.sx;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataHelper;
import unnamed.ScorePrefs;

import static org.junit.Assert.*;

public class ScorePrefsTest extends AppTestBase {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Grants VIP for a prompt type, requires it to be active and returns the milliseconds left.
     */
    private static long leftAfter(String type) {
        ScorePrefs.setNextPromptTime(type);
        assertTrue(ScorePrefs.isVipActive());
        return DataHelper.getInstance().getVipTimeStamp() - System.currentTimeMillis();
    }

    @Test
    public void vipLastsByPromptTypeAndExpires() {
        assertFalse(ScorePrefs.isVipActive());
        long left = leftAfter("MarketScore");
        // 48 hours, allowing up to a minute between the grant and this clock reading.
        assertTrue(left > 2 * DAY - 60000 && left <= 2 * DAY);
        // Granted while two days remain, Share still leaves at most one day, so a grant sets the
        // end time rather than adding to it.
        left = leftAfter("Share");
        assertTrue(left > DAY - 60000 && left <= DAY);
        DataHelper.getInstance().setVipTimeStamp(System.currentTimeMillis() - 1);
        assertFalse(ScorePrefs.isVipActive());
        assertEquals("恭喜您获得48小时VIP特权！", ScorePrefs.getVipMessage("MarketScore"));
        assertEquals("恭喜您获得24小时VIP特权！", ScorePrefs.getVipMessage("Share"));
    }

    @Test
    public void enoughPointsFromFifteenDownloadsToday() {
        for (int i = 0; i < 14; i++) {
            DataHelper.getInstance().addDownloadedFileNum();
        }
        assertFalse(ScorePrefs.hasEnoughPoints());
        DataHelper.getInstance().addDownloadedFileNum();
        assertTrue(ScorePrefs.hasEnoughPoints());
    }

    @Test
    public void promptVipChoosesOnePrompt() {
        List<String> types = new ArrayList<>();
        DataHelper data = DataHelper.getInstance();
        data.setConfigAppUpdateInMinutes(0);
        // Each call must pass exactly one type to the callback; only the type argument is
        // recorded.
        ScorePrefs.promptVip((t, c, p, n, type) -> types.add(type));
        data.setMarketScored(true);
        ScorePrefs.promptVip((t, c, p, n, type) -> types.add(type));
        data.setTodayDidAskScored(true);
        ScorePrefs.promptVip((t, c, p, n, type) -> types.add(type));
        assertEquals(List.of("MarketScore", "Share", "Update"), types);
    }
}
