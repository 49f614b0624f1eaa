// Not part of Picasso: the app's one Picasso, built on first use with a handler for its pkg://<package> app-icon URIs, and a strong hold on Targets while they load.
package com.squareup.picasso;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class AppIconPicasso {
	private static Picasso instance;
	private static final Set<Target> pendingTargets = new HashSet<Target>();

	public static synchronized Picasso with(Context context) {
		if (instance == null) {
			Context app = context.getApplicationContext();
			Picasso picasso = new Picasso.Builder(app).addRequestHandler(new AppIconHandler(app.getPackageManager())).build();
			Picasso.setSingletonInstance(picasso);
			instance = picasso;
		}
		return instance;
	}

	/** Picasso holds a Target weakly; the one returned is held here until it has loaded or failed. */
	public static Target keep(final Target target) {
		Target wrapper = new Target() {
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				pendingTargets.remove(this);
				target.onBitmapLoaded(bitmap, from);
			}

			public void onBitmapFailed(Drawable errorDrawable) {
				pendingTargets.remove(this);
				target.onBitmapFailed(errorDrawable);
			}

			public void onPrepareLoad(Drawable placeHolderDrawable) {
				target.onPrepareLoad(placeHolderDrawable);
			}
		};
		pendingTargets.add(wrapper);
		return wrapper;
	}

	static class AppIconHandler extends RequestHandler {
		final PackageManager packageManager;

		AppIconHandler(PackageManager packageManager) {
			this.packageManager = packageManager;
		}

		@Override
		public boolean canHandleRequest(Request data) {
			return "pkg".equals(data.uri.getScheme());
		}

		@Override
		public Result load(Request request, int networkPolicy) throws IOException {
			Drawable icon;
			try {
				icon = packageManager.getApplicationIcon(request.uri.getHost());
			} catch (PackageManager.NameNotFoundException e) {
				throw new IOException(e);
			}
			Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()), Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			icon.draw(canvas);
			return new Result(bitmap, Picasso.LoadedFrom.DISK);
		}
	}
}
