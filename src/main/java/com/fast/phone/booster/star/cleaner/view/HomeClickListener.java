/*
 * On a click of the back area, kills the locked package's processes, starts the home screen,
 * dismisses the overlay and, if a handler is set, posts message 3 after 500 ms.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.content.Intent;
import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.MemoryBooster;

import java.util.HashSet;

final class HomeClickListener implements View.OnClickListener {

	final LockPatternOverlay owner;

	HomeClickListener(LockPatternOverlay owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		HashSet<String> packages = new HashSet<String>();
		packages.add(this.owner.packageName);
		MemoryBooster.killProcesses(this.owner.context, packages);

		Intent homeIntent = new Intent();
		homeIntent.setAction(Intent.ACTION_MAIN);
		homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		homeIntent.addCategory(Intent.CATEGORY_HOME);
		this.owner.context.startActivity(homeIntent);

		this.owner.dismiss();
		// The overlay's handler starts out null, so the delayed message is skipped until a caller
		// sets one.
		if (owner.handler != null) {
			owner.handler.sendEmptyMessageDelayed(3, 500L);
		}
	}
}
