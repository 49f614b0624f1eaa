// Stands in for the blur helper (capture a view, blur it, show it in an ImageView): a small box blur on a Bitmap.
package d.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

public class Blur {
	public static Composer with(Context context) {
		return new Composer();
	}

	public static class Composer {
		boolean async;
		boolean animate;

		public Composer async() {
			async = true;
			return this;
		}

		public Composer animate() {
			animate = true;
			return this;
		}

		public ImageComposer capture(View captureFrom) {
			Bitmap source = Bitmap.createBitmap(captureFrom.getWidth(), captureFrom.getHeight(), Bitmap.Config.ARGB_8888);
			captureFrom.draw(new Canvas(source));
			return new ImageComposer(this, source);
		}
	}

	public static class ImageComposer {
		final Composer composer;
		final Bitmap source;

		ImageComposer(Composer composer, Bitmap source) {
			this.composer = composer;
			this.source = source;
		}

		public void into(final ImageView into) {
			if (!composer.async) {
				show(into, blur(source));
				return;
			}
			new Thread(new Runnable() {
				public void run() {
					final Bitmap blurred = blur(source);
					into.post(new Runnable() {
						public void run() {
							show(into, blurred);
						}
					});
				}
			}).start();
		}

		void show(ImageView into, Bitmap blurred) {
			into.setImageBitmap(blurred);
			if (composer.animate) {
				into.setAlpha(0f);
				into.animate().alpha(1f).setDuration(300L);
			}
		}
	}

	static Bitmap blur(Bitmap source) {
		Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / 8), Math.max(1, source.getHeight() / 8), true);
		int w = small.getWidth();
		int h = small.getHeight();
		int[] pixels = new int[w * h];
		small.getPixels(pixels, 0, w, 0, 0, w, h);
		pixels = pass(pass(pixels, w, h, true), w, h, false);
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	private static int[] pass(int[] in, int w, int h, boolean horizontal) {
		int r = 3;
		int n = 2 * r + 1;
		int[] out = new int[in.length];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int a = 0, red = 0, g = 0, b = 0;
				for (int k = -r; k <= r; k++) {
					int p = horizontal ? in[y * w + Math.min(w - 1, Math.max(0, x + k))] : in[Math.min(h - 1, Math.max(0, y + k)) * w + x];
					a += p >>> 24;
					red += (p >> 16) & 255;
					g += (p >> 8) & 255;
					b += p & 255;
				}
				out[y * w + x] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | b / n;
			}
		}
		return out;
	}
}
