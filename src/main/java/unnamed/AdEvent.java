package unnamed;

/** An ad result code, posted to the screens waiting on it. */
public class AdEvent {
    public final int code;

    public AdEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
