package unnamed;

/**
 * Keys, defaults and fixed texts shared by the app.
 */
public class TextConstants {

    public static class AppSettings {
        /** Prefs file that DataHelper's store opens. */
        public static final String shuxueKey = "shuxue";
        /** Suffix of the per-vendor flag keys. */
        public static final String appSuffix = "_sx";
        /** Where the documents are fetched from; the stand-in server in stubs/ listens here. */
        public static final String docServerUrl = "http://localhost:8089/";
        public static final String shareDescription = "小学数学同步练习：课本同步练习、奥数讲义和数学故事，快来一起学数学吧！";
        /** Minimum time between two rating prompts, in milliseconds. */
        public static final long retryDelayLong = 60 * 1000L;

        public static final Long defaultInstalledDaysForHuaweiHideAd = 1L;
        public static final Long defaultInstalledDaysForAdverChange = 3L;
        public static final Long defaultBannerChangeActiveTime = 30 * 60 * 1000L;
        public static final Long defaultBannerNextTime = 60 * 1000L;
        public static final Long defaultFullVideoChangeActiveTime = 30 * 60 * 1000L;
        public static final Long defaultInteractionFullChangeActiveTime = 30 * 60 * 1000L;
        public static final Long defaultInterstitialFullNextTime = 3 * 60 * 1000L;
        public static final Long defaultRewardChangeActiveTime = 30 * 60 * 1000L;
        public static final Long defaultSplashChangeActiveTime = 30 * 60 * 1000L;
        public static final Long defaultSplashNextTime = 5 * 60 * 1000L;

        public static final AppSettings defaults = new AppSettings();
        public final Long oneDayMillis = 24 * 60 * 60 * 1000L;
        public final Long twoDaysMillis = 2 * oneDayMillis;
    }

    public static class PrefKeysAndAgreement {
        public static final String userAgreementText = "欢迎使用本应用。\n\n"
                + "1. 本应用为小学生提供数学课本同步练习、奥数讲义、数学故事和学习文章，供学习使用，不收取费用。\n"
                + "2. 使用本应用无需注册账号。您的年级选择、笔记、备注和下载记录只保存在您的设备上。\n"
                + "3. 文档从文档服务器下载，每日最多可下载15份。\n"
                + "4. 请勿将本应用内容用于商业用途，内容的著作权归原作者所有。\n"
                + "5. 未成年人请在家长或老师的指导下使用本应用。\n"
                + "6. 我们可能会更新本协议，更新后的协议在应用内公布后生效。\n\n"
                + "如有疑问，请通过“我的-联系我们”与我们联系。";
    }
}
