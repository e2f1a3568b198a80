/*
 * Forwards a view click to the host's listener, fetched through DialogHost.getListener; if that
 * listener is null, the click does nothing.
 */
package unnamed;

import android.view.View;

public class HostClickListener implements View.OnClickListener {

	public final DialogHost host;

	public HostClickListener(DialogHost host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if (DialogHost.getListener(host) != null) {
			DialogHost.getListener(host).onClick();
		}
	}
}
