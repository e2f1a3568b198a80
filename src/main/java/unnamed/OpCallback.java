/*
 * Callback for an operation's end: success, or an error with a message.
 */
package unnamed;

public interface OpCallback {
    void onSuccess();

    void onError(String message);
}
