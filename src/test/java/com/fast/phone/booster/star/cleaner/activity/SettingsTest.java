/*
 * Drives the settings screen, its theme dialog, the language list, the about screen and the rating
 * prompt, and checks each choice twice: once in the stored preferences and once in what other
 * screens or the shortcut notification then show. Every test calls Host.prepare first and builds
 * its activities through Robolectric controllers. Where a change has to reach a screen behind,
 * home is built, paused and stopped first, then restarted after back so it picks up the change on
 * return. Clicks whose effects are posted are followed by an explicit idle of the main looper.
 */
package com.fast.phone.booster.star.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.Host;
import com.fast.phone.booster.star.cleaner.e.ThemeHelper;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.DialogHelper;
import com.fw.basemodules.util.SystemUtils;
import com.fw.basemodules.utils.PrefsHelper;
import com.phone.star.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

/** The settings screen (side menu), its language and about screens, and the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The shadow of this manager keeps every posted notification, so the tests read them back by
	 * id.
	 */
	private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	/**
	 * Sends a back key down straight to the activity and then drains the main looper. Any finish
	 * or posted work caused by the key has therefore run before the caller looks at the screens
	 * behind.
	 */
	private static void back(BaseActivity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns the resource id the view's drawable was created from, so icons are compared by id
	 * rather than by pixels. The view must be an ImageView whose drawable came from a resource.
	 */
	private static int drawn(View view) {
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	/** The shortcut notification as the status bar draws it. */
	private View shortcutNotification() {
		// Inflates the RemoteViews of notification 1001 into a fresh FrameLayout on every call, so
		// each call reflects the latest posted version. If nothing is posted under that id, the
		// call fails on the null notification.
		return shadowOf(manager).getNotification(1001).contentView.apply(app, new FrameLayout(app));
	}

	@Test
	public void choicesAreStoredAndTakeEffect() throws Exception {
		Host.prepare(app);
		// Declares a camera flash on the shadowed package manager before the screen is built, so
		// the torch steps below run on a device that has one.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

		// One click on the unit switch stores unit 1 and swaps the shown icon to the Fahrenheit
		// drawable.
		settings.findViewById(R.id.temp_unit_switch_layout).performClick();
		assertEquals(1, AppUtils.getCpuTempUnit(app));
		assertEquals(R.drawable.ic_fahrenheit, drawn(settings.findViewById(R.id.temp_unit_fahrenheit)));
		// The preference reads below default to true, so reading false proves each switch click
		// wrote an explicit off.
		settings.findViewById(R.id.boost_reminder_switcher).performClick();
		settings.findViewById(R.id.junk_reminder_switcher).performClick();
		assertFalse(PrefsHelper.getInstance(app).getBoolean("PROCESS_MESSAGE_SETTING", true));
		assertFalse(PrefsHelper.getInstance(app).getBoolean("MEMORY_MESSAGE_SETTING", true));
		settings.findViewById(R.id.lock_checkbox).performClick();
		assertTrue(SystemUtils.isLockScreenEnabled(app));

		// Ticking the toggle posts the shortcut notification, with its torch icon in the off
		// state.
		settings.findViewById(R.id.notification_toggle_checkbox).performClick();
		assertEquals(R.drawable.ic_notify_shortcut_torch_off, drawn(shortcutNotification().findViewById(R.id.torch_action_icon)));
		// The click fires the action's pending intent, and idling delivers it, so the re-posted
		// notification shows the torch on. The second click turns the torch back off before the
		// toggle is cleared.
		shortcutNotification().findViewById(R.id.torch_action).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.ic_notify_shortcut_torch_on, drawn(shortcutNotification().findViewById(R.id.torch_action_icon)));
		shortcutNotification().findViewById(R.id.torch_action).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		settings.findViewById(R.id.notification_toggle_checkbox).performClick();
		// Clearing the toggle cancels the notification, so the shadow holds nothing under 1001.
		assertNull(shadowOf(manager).getNotification(1001));

		settings.findViewById(R.id.one_tap_boost_button).performClick();
		// Takes the first broadcast with the install-shortcut action; get throws if none was sent.
		// Its inner shortcut intent must target BoostShortCutActivity.
		Intent install = shadowOf(app).getBroadcastIntents().stream()
				.filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).findFirst().get();
		assertEquals(BoostShortCutActivity.class.getName(),
				((Intent) install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName());

		settings.findViewById(R.id.about_us_item).performClick();
		// The about screen is built from the intent the settings screen started, so any extras
		// that intent carries are present.
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(settings).getNextStartedActivity())
				.setup().get();
		TextView links = about.findViewById(R.id.id_terms_privacy);
		// The terms and privacy text must hold exactly two clickable spans. Clicking each one in
		// span order must start exactly one view intent.
		ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
		assertEquals(2, spans.length);
		for (ClickableSpan span : spans) {
			span.onClick(links);
			assertEquals(Intent.ACTION_VIEW, shadowOf(about).getNextStartedActivity().getAction());
		}
	}

	@Test
	public void themeChoiceRecoloursTheScreensBehind() throws Exception {
		Host.prepare(app);
		// Home is left stopped behind settings, so it can only see the new theme when it restarts.
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		settings.findViewById(R.id.switch_theme_item).performClick();
		// The theme picker is the latest dialog. Picking an item must both dismiss it and relabel
		// the theme row straight away.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.royal_blue_item).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(app.getString(R.string.royal_blue), ((TextView) settings.findViewById(R.id.theme_name)).getText().toString());

		back(settings);
		// Restarting the stopped home and idling lets it apply the stored theme on its return.
		home.restart().start().resume();
		shadowOf(Looper.getMainLooper()).idle();
		MainActivity main = home.get();
		int blue = app.getColor(R.color.royal_blue);
		assertEquals(blue, ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor());
		// The status bar is expected to use ThemeHelper.darkenColor of the toolbar colour, not the
		// toolbar colour itself.
		assertEquals(ThemeHelper.darkenColor(blue), main.getWindow().getStatusBarColor());
	}

	@Test
	public void languageChoiceIsAppliedAndHomeIsRecreated() throws Exception {
		Host.prepare(app);
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
		MainActivity before = home.get();
		LanguageSettingsActivity languages = Robolectric.buildActivity(LanguageSettingsActivity.class).setup().get();
		ListView list = languages.findViewById(R.id.language_lv);
		// populateItems turns the adapter rows into child views so they can be read and clicked.
		// Two languages are expected, with Spanish second.
		shadowOf(list).populateItems();
		assertEquals(2, list.getCount());
		assertEquals("Español", ((TextView) list.getChildAt(1).findViewById(R.id.language_title)).getText().toString());
		list.getChildAt(1).performClick();

		// Picking a language starts settings again with isLocaleChanged set. Settings built from
		// that intent must resolve Spanish resources and labels.
		Intent reopen = shadowOf(languages).getNextStartedActivity();
		assertTrue(reopen.getBooleanExtra("isLocaleChanged", false));
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, reopen).setup().get();
		assertEquals(new Locale("es", "ES"), settings.getResources().getConfiguration().locale);
		assertEquals("Idioma", ((TextView) settings.findViewById(R.id.language_item)).getText().toString());
		back(settings);
		home.restart().start().resume();
		shadowOf(Looper.getMainLooper()).idle();
		MainActivity main = home.get();
		// A different instance shows that home was recreated on return rather than merely resumed.
		// Its boost label and the second child of the settings menu item must now read in Spanish.
		assertNotSame(before, main);
		assertEquals("Acelerar", ((TextView) main.findViewById(R.id.home_boost)).getText().toString());
		assertEquals("Ajustes", ((TextView) ((ViewGroup) main.findViewById(R.id.slide_menu_item_setting)).getChildAt(1)).getText().toString());
	}

	@Test
	public void ratingAfterTheThirdCleanAndFromTheSideMenu() throws Exception {
		Host.prepare(app);
		for (int clean = 1; clean <= 3; clean++) {
			// Each check runs before that clean is recorded, so the flag is shown to stay false
			// after zero, one and two cleans.
			assertFalse(app.getSharedPreferences("sort", 0).getBoolean("show_rating_on_restart_or_exit", false));
			// 300L << 20 is 314,572,800 bytes, that is 300 MB in binary units, which the dialog
			// title later shows as 300.0MB.
			DialogHelper.recordCleanTimes(app, 300L << 20);
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Advances the main looper two seconds so that the rating dialog is up after home starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Dialog rating = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) rating.findViewById(R.id.title)).getText().toString().startsWith("300.0MB"));
		((RatingBar) rating.findViewById(R.id.raingbar)).setRating(3);
		// A rating of 3 starts an intent that wraps a mailto intent, and the dialog closes.
		Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto", mail.getData().getScheme());
		String subject = mail.getStringExtra(Intent.EXTRA_SUBJECT);
		// The subject must contain, at a word boundary, 16 hex digits followed directly by an
		// opening bracket. The subject itself is passed as the failure message.
		assertTrue(subject, subject.matches(".*\\b\\p{XDigit}{16}\\(.*"));
		assertFalse(rating.isShowing());
		// Five more cleans bring the total to eight, and the restart-or-exit flag must still be
		// unset.
		for (int clean = 4; clean <= 8; clean++) {
			DialogHelper.recordCleanTimes(app, 300L << 20);
		}
		assertFalse(app.getSharedPreferences("sort", 0).getBoolean("show_rating_on_restart_or_exit", false));

		main.openDrawer();
		shadowOf(Looper.getMainLooper()).idle();
		// Rated 5 from the side menu, the prompt opens this package's store page instead of mail.
		// Feedback starts a chooser.
		main.findViewById(R.id.slide_menu_item_rateus).performClick();
		((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.raingbar)).setRating(5);
		assertEquals("market://details?id=" + app.getPackageName(),
				shadowOf(main).getNextStartedActivity().getDataString());
		main.findViewById(R.id.slide_menu_item_feedback).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
	}
}
