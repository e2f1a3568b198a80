package unnamed;

/**
 * Holds the listener of one CustomDialog button.
 */
public class DialogHost {
    public CustomDialog.ButtonListener listener;

    public DialogHost(CustomDialog.ButtonListener listener) {
        this.listener = listener;
    }

    public static CustomDialog.ButtonListener getListener(DialogHost host) {
        return host.listener;
    }
}
