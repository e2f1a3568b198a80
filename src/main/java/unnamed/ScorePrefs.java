/*
 * Decides which VIP prompt to offer and tracks VIP time, all through flags and timestamps kept in
 * DataHelper. promptVip walks a fixed order. It shows an Update dialog if the user was already
 * asked today, else a market-score offer, else a share offer, else Update once the install is old
 * enough. The score and share checks both require the configured time since first install to have
 * passed. updateSaleState and setNextPromptTime record the outcome and the VIP expiry that
 * isVipActive later reads.
 */
package unnamed;

import java.util.Date;

import unnamed.TextConstants.AppSettings;

public class ScorePrefs {
    public static final String TAG = "rql-SaleUtils";

    public static void updateSaleState(final boolean marketScored) {
        DataHelper.getInstance().setTodayDidAskScored(true);
        DataHelper.getInstance().setMarketScored(marketScored);
    }

    public static void setNextPromptTime(final String s) {
        final long currentTimeMillis = new Date().getTime();
        if (s.equals("MarketScore")) {
            // Market scoring grants two days from now. Any other key, such as "Share", grants one
            // day.
            DataHelper.getInstance().setVipTimeStamp(currentTimeMillis + AppSettings.defaults.twoDaysMillis.longValue());
        }
        else {
            DataHelper.getInstance().setVipTimeStamp(currentTimeMillis + AppSettings.defaults.oneDayMillis.longValue());
        }
    }

    public static boolean isUpgradeTimeReached() {
        // For example, a configured 60 minutes means 3,600,000 ms must have passed since first
        // install.
        if (System.currentTimeMillis() - AppUtil.getFirstInstallTime() > DataHelper.getInstance().getConfigAppUpdateInMinutes() * 60 * 1000) {
            Logger.debug(TAG, "达到了升级时间");
            return true;
        }
        Logger.debug(TAG, "没有达到升级时间");
        return false;
    }

    public static boolean shouldShowMarketScore() {
        if (!isUpgradeTimeReached()) {
            return false;
        }
        // Once the user has scored, or has been asked today, the market prompt is not shown.
        if (DataHelper.getInstance().isMarketScored()) {
            return false;
        }
        if (DataHelper.getInstance().isTodayDidAskScored()) {
            return false;
        }
        return true;
    }

    public static boolean shouldShowShare() {
        if (!isUpgradeTimeReached()) {
            return false;
        }
        // A pending market-score prompt takes priority, so share is offered only when scoring is
        // not.
        if (shouldShowMarketScore()) {
            return false;
        }
        if (isShareBlocked()) {
            return false;
        }
        if (DataHelper.getInstance().isTodayDidAskShare()) {
            return false;
        }
        return true;
    }

    public static boolean isShareBlocked() {
        return false;
    }

    public static boolean isUpgradeDue() {
        return isUpgradeTimeReached();
    }

    public static void promptVip(final SaleDialogCallback callback) {
        // If the user was already asked today, the dialog gets empty texts and only the Update
        // key.
        if (DataHelper.getInstance().isTodayDidAskScored() || DataHelper.getInstance().isTodayDidAskShare()) {
            if (callback != null) {
                callback.showDialog("", "", "", "", "Update");
            }
        }
        else if (shouldShowMarketScore()) {
            if (callback != null) {
                callback.showDialog("VIP内容", "只需完成好评，将获得48小时VIP特权!\n您的5星好评，能鼓励我们做得更好！", "去市场好评", "成为VIP", "MarketScore");
            }
        }
        else if (shouldShowShare()) {
            if (callback != null) {
                callback.showDialog("VIP内容", "连续分享满3个好友，将获得24小时VIP特权", "立即分享", "成为VIP", "Share");
            }
        }
        else if (isUpgradeDue() && callback != null) {
            callback.showDialog("", "", "", "", "Update");
        }
    }

    public static boolean hasEnoughPoints() {
        // True from 15 downloaded files upward.
        return DataHelper.getInstance().getDownloadedFileNum() >= 15;
    }

    public static boolean isVipActive() {
        final long vipTimeStamp = DataHelper.getInstance().getVipTimeStamp();
        // A stored 0 means no VIP. Otherwise VIP lasts until the stored time. As a side effect, an
        // active VIP sets bannerVisible.
        if (vipTimeStamp > 0L && new Date().getTime() < vipTimeStamp) {
            DataHelper.getInstance().bannerVisible = true;
            return true;
        }
        return false;
    }

    public static String getVipMessage(final String s) {
        if (s.equals("MarketScore")) {
            return "恭喜您获得48小时VIP特权！";
        }
        return "恭喜您获得24小时VIP特权！";
    }
}
