// Stands in for the swipe helper's ItemTouchHelperViewHolder: item selected / cleared.
package swipe.dismiss.recycler.helper;

public interface ItemTouchHelperViewHolder {
	void onItemSelected();

	void onItemClear();
}
