/*
 * Root layout of the lock overlay window that catches back and home key events before its children
 * see them, and treats either one as leaving the locked app.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.fast.phone.booster.star.cleaner.splash.MemoryBooster;

import java.util.HashSet;

final class KeyAwareLayout extends RelativeLayout {

	final LockPatternOverlay owner;

	KeyAwareLayout(LockPatternOverlay owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back or home kills the locked package, starts the home screen, dismisses the overlay and
		// posts message 3 after 500 ms when a handler exists; returning true consumes the event.
		// Every other key goes through normal dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
			HashSet<String> packages = new HashSet<String>();
			packages.add(owner.packageName);
			MemoryBooster.killProcesses(owner.context, packages);

			Intent homeIntent = new Intent();
			homeIntent.setAction(Intent.ACTION_MAIN);
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			homeIntent.addCategory(Intent.CATEGORY_HOME);
			this.owner.context.startActivity(homeIntent);

			owner.dismiss();
			if (owner.handler != null) {
				owner.handler.sendEmptyMessageDelayed(3, 500L);
			}

			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}

	}
}
