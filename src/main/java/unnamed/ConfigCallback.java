package unnamed;

/** Told whether a share or a reward went through. */
public interface ConfigCallback {
    void onResult(boolean success);
}
