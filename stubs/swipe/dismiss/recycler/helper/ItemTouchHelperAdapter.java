// Stands in for the swipe helper's ItemTouchHelperAdapter (trimmed to item dismissal).
package swipe.dismiss.recycler.helper;

public interface ItemTouchHelperAdapter {
	void onItemDismiss(int position);
}
