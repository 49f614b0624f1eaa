// Stands in for the obfuscated RecyclerView.ViewHolder: the real ViewHolder under that name.
package android.support.v7.widget;

import android.view.View;

public abstract class et extends RecyclerView.ViewHolder {
	public et(View itemView) {
		super(itemView);
	}
}
