/*
 * On confirm, passes the stored position to the owner's item-click listener with 0 as the first
 * argument, but only if a listener is set. Cancel does nothing.
 */
package unnamed;

public class PageSelectTask extends TaskBase {
	public final PageSelector owner;
	public final int position;

	public PageSelectTask(PageSelector owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onConfirm() {
		if(PageSelector.getListener(owner) != null) {
			PageSelector.getListener(owner).onItemClick(0, position);
		}
	}

	@Override
	public void onCancel() {

	}
}
