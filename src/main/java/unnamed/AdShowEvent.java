package unnamed;

/** Asks BaseActivity.showAd for an ad of a kind. */
public class AdShowEvent {
    public final int code;

    public AdShowEvent(int code) {
        this.code = code;
    }
}
