// Stands in for the obfuscated Picasso: builds the app's single real Picasso (with a pkg://<package> app-icon handler) and hands on to it.
package com.f.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.RequestHandler;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class ao {
	private static ao instance;
	private static final Set<Target> pendingTargets = new HashSet<Target>();
	final Picasso picasso;

	private ao(Picasso picasso) {
		this.picasso = picasso;
	}

	public static synchronized ao a(Context context) {
		if (instance == null) {
			Context app = context.getApplicationContext();
			Picasso picasso = new Picasso.Builder(app).addRequestHandler(new AppIconHandler(app.getPackageManager())).build();
			Picasso.setSingletonInstance(picasso);
			instance = new ao(picasso);
		}
		return instance;
	}

	public Creator a(String uri) {
		return new Creator(picasso.load(uri));
	}

	public static class Creator {
		final RequestCreator request;

		Creator(RequestCreator request) {
			this.request = request;
		}

		public Creator a() {
			request.noPlaceholder();
			return this;
		}

		public Creator b() {
			request.fit();
			return this;
		}

		public Creator a(int width, int height) {
			request.resize(width, height);
			return this;
		}

		public void a(ImageView target, Callback callback) {
			request.into(target, callback);
		}

		public void a(final bl target) {
			Target wrapper = new Target() {
				public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
					pendingTargets.remove(this);
					target.a(bitmap);
				}

				public void onBitmapFailed(Drawable errorDrawable) {
					pendingTargets.remove(this);
					target.a();
				}

				public void onPrepareLoad(Drawable placeHolderDrawable) {
				}
			};
			pendingTargets.add(wrapper);
			request.into(wrapper);
		}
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
