package unnamed;

/**
 * Run-time switches of the screens.
 */
public class AppConfig {
    public static AppConfig instance;

    /** Banners stay hidden while the VIP time lasts. */
    public boolean hideBanner;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        instance.hideBanner = ScorePrefs.isVipActive();
        return instance;
    }
}
