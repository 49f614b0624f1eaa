/*
 * Fills external storage with files of set sizes and adds media store rows that no listed file
 * backs. It then opens the large-files screen and checks the listed rows, biggest first, together
 * with the totals. Two deletions follow, one through selection and the delete button and one
 * through a long press and its details dialog, each checked through the toast, the file on disk
 * and the updated list. confirm() clears each dialog and waits for the toast that marks the
 * deletion as done.
 */
package com.fast.phone.booster.star.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.Host;
import com.phone.star.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The large-files screen over the device's media store. */
@RunWith(RobolectricTestRunner.class)
public class LargeFilesTest {
	/**
	 * Robolectric's external storage root holds the media folders used below.
	 */
	private final File storage = Environment.getExternalStorageDirectory();

	private static File file(File dir, String name, long size) throws Exception {
		dir.mkdirs();
		File file = new File(dir, name);
		// setLength gives the file its full size without the test writing any data.
		try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
			raf.setLength(size);
		}
		return file;
	}

	/** A media store row that no file on storage backs (a file deleted since, or outside external storage). */
	private static void row(File file, long size) {
		// The row carries only the path, the size and the modification time, in seconds since the
		// epoch.
		ContentValues row = new ContentValues();
		row.put("_data", file.getPath());
		row.put("_size", size);
		row.put("date_modified", System.currentTimeMillis() / 1000);
		RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
	}

	private static LargeFilesActivity openScreen() throws Exception {
		LargeFilesActivity activity = Robolectric.buildActivity(LargeFilesActivity.class).setup().get();
		// The wait lasts while the scan layout is visible, at most 100 rounds.
		for (int i = 0; i < 100 && activity.findViewById(R.id.scan_layout).getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		return activity;
	}

	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Rows without a name view, such as headers, are skipped.
			if (row.findViewById(R.id.name) != null) {
				rows.add(text(row, R.id.name) + " " + text(row, R.id.size));
			}
		}
		return rows;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static void confirm() throws Exception {
		// This accepts whichever dialog was shown last, then waits for a toast. A toast left from
		// before ends the wait at once, which is why one is reset before the second call.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
		for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void largeFilesOnStorageAreListedBiggestFirstAndDeletedBySelectionOrLongPress() throws Exception {
		Host.prepare(RuntimeEnvironment.getApplication());
		File movie = file(new File(storage, "Movies"), "trip.mp4", 30L << 20);
		File book = file(new File(storage, "Download"), "book.pdf", 12L << 20);
		file(new File(storage, "DCIM"), "small.jpg", 1L << 20);
		row(new File(storage, "Movies/gone.mkv"), 50L << 20);
		// A real 40 MB file under the app's private files folder gets a media store row, but it is
		// not listed.
		row(file(RuntimeEnvironment.getApplication().getFilesDir(), "private.bin", 40L << 20), 40L << 20);
		LargeFilesActivity activity = openScreen();
		View screen = activity.getWindow().getDecorView();
		ListView list = activity.findViewById(R.id.file_manager_lv);
		// Only the 30 MB and 12 MB files under external storage are listed; the 1 MB file, the 50
		// MB row with no file and the private file are not.
		assertEquals(List.of("trip.mp4 30.0MB", "book.pdf 12.0MB"), rows(list));
		// 30 MB + 12 MB = 42.0MB, spread over two files.
		assertEquals("42.0MB", text(screen, R.id.large_files_size));
		assertEquals("2 large files", text(screen, R.id.large_files_num));

		// A click selects the biggest file, and the selection count shows 1.
		list.getChildAt(0).performClick();
		assertEquals("1", text(screen, R.id.selected_files_num));
		activity.findViewById(R.id.delete_btn).performClick();
		confirm();

		assertEquals("30.0MB deleted", ShadowToast.getTextOfLatestToast());
		assertFalse(movie.exists());
		assertTrue(book.exists());
		assertEquals(List.of("book.pdf 12.0MB"), rows(list));
		assertEquals("12.0MB", text(screen, R.id.large_files_size));

		list.getChildAt(0).performLongClick();
		Dialog details = ShadowDialog.getLatestDialog();
		// The details message is the size, a newline, then the path label followed by the file's
		// folder.
		assertEquals("12.0MB\n" + activity.getString(R.string.path) + book.getParent(), text(details.getWindow().getDecorView(), R.id.message));
		// The details' positive button closes them and leads to the delete confirmation that
		// confirm() accepts.
		details.findViewById(R.id.btn_positive).performClick();
		assertFalse(details.isShowing());
		ShadowToast.reset();
		confirm();
		assertEquals("12.0MB deleted", ShadowToast.getTextOfLatestToast());
		assertFalse(book.exists());
		// Once the last file is deleted, the empty layout shows and the delete button is hidden.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_layout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.delete_btn).getVisibility());
	}
}
