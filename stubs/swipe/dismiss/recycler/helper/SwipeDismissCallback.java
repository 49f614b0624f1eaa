// Stands in for the swipe-to-dismiss ItemTouchHelper.Callback (not served): a left/right swipe dismisses the item through the adapter.
package swipe.dismiss.recycler.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import b.a.a.a.a_2;
import b.a.a.a.b_2;

public class SwipeDismissCallback extends ItemTouchHelper.Callback {
	private final a_2 adapter;
	public boolean swipeEnabled = true;

	public SwipeDismissCallback(a_2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
	}

	@Override
	public boolean isItemViewSwipeEnabled() {
		return swipeEnabled;
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
		return false;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		adapter.a(viewHolder.getAdapterPosition());
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof b_2) {
			((b_2) viewHolder).a();
		}
		super.onSelectedChanged(viewHolder, actionState);
	}

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		super.clearView(recyclerView, viewHolder);
		if (viewHolder instanceof b_2) {
			((b_2) viewHolder).b();
		}
	}
}
