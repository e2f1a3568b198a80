/*
 * Dialog whose buttons are built at run time. Each distinct text gets one Button, added across the
 * row and wired through a DialogHost that holds its current listener. Because clicks go through
 * the host, a later setButton with the same text swaps the listener without adding a view.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.star.net.sx.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A message with a row of buttons; each button's click goes to its ButtonListener.
 */
public class CustomDialog extends Dialog {

    public interface ButtonListener {
        void onClick();
    }

    public final TextView messageView;
    public final LinearLayout buttonRow;
    /** One host per button text; setting a text again replaces that button's listener. */
    public final Map<String, DialogHost> hosts = new LinkedHashMap<>();

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        // The layout must be set before the findViewById calls, which would otherwise return null.
        setContentView(R.layout.dialog_custom);
        messageView = findViewById(R.id.tv_message);
        buttonRow = findViewById(R.id.ll_buttons);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setButton(String text, ButtonListener listener) {
        DialogHost host = hosts.get(text);
        if (host != null) {
            host.listener = listener;
            return;
        }
        host = new DialogHost(listener);
        hosts.put(text, host);
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new HostClickListener(host));
        // Width 0 with weight 1 shares the row equally, so two buttons each take half.
        buttonRow.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /** Removes every button. */
    public void reset() {
        hosts.clear();
        buttonRow.removeAllViews();
    }
}
