/*
 * Callback that shows a dialog from a title, body, two button labels and a type string.
 */
package unnamed;

public interface SaleDialogCallback {
    void showDialog(String title, String content, String positiveText, String negativeText, String type);
}
