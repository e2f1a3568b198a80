/*
 * On confirm, looks up the item at the activity's selected index and starts its download, with a
 * ZhuantiDownloadCallback bound to this listener. Cancel does nothing.
 */
package unnamed;

import com.star.net.sx.xuexi.ZhuantiListActivity;

public class ZhuantiNavListener implements DialogUtil.NavListener {
	public final ZhuantiHost host;

	public ZhuantiNavListener(ZhuantiHost host) {
		this.host = host;
	}

	@Override
	public void onConfirm() {
		MainUtil.downloadDocument(ZhuantiListActivity.getItems(host.activity).get(ZhuantiListActivity.getSelectedIndex(host.activity)), new ZhuantiDownloadCallback(this));
	}

	@Override
	public void onCancel() {
	}
}
