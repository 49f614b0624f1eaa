/*
 * Drives the notification cleaner end to end under Robolectric, with Host standing in for the
 * device that installs apps and starts the application. The listener service is created directly
 * and fed StatusBarNotifications through post, and the checks read three things: NotificationDao's
 * store, notification 130 in the notification manager's shadow, and the views of activities built
 * from the intents that earlier screens start. Work done off the main thread is waited for with
 * await, which alternates real sleeps with main-looper time; touches and swipes are built from
 * MotionEvents. Within a test the helpers must run in order: start, then listening, then post.
 */
package com.fast.phone.booster.star.cleaner.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.Host;
import com.fast.phone.booster.star.cleaner.activity.BoostFinishActivity;
import com.fast.phone.booster.star.cleaner.activity.MainActivity;
import com.fast.phone.booster.star.cleaner.activity.NotificationCleanerBlackListActivity;
import com.fast.phone.booster.star.cleaner.activity.NotificationCleanerGuideActivity;
import com.fast.phone.booster.star.cleaner.activity.NotificationsCleanActivity;
import com.fast.phone.booster.star.cleaner.appsmanager.AppsManagerUtils;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationAggregator;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationDao;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationMonitorService;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationUtils;
import com.phone.star.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The notification cleaner: its entry and guide, the listener that collects notifications, its screen and its settings. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The manager's shadow keeps what was posted, so getNotification(130) returns the notification
	 * with that id, or null once it has been cancelled.
	 */
	private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	@Test
	public void sideMenuOpensTheGuideUntilAccessIsOnAndTheGuideTurnsTheCleanerOn() throws Exception {
		Host.prepare(app);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		NotificationCleanerGuideActivity guide = Robolectric.buildActivity(NotificationCleanerGuideActivity.class,
				fromSideMenu(main, NotificationCleanerGuideActivity.class)).setup().get();
		// Access is still off here, so the enable button is expected to open the system's
		// notification-listener settings.
		guide.findViewById(R.id.notification_guide_enable).performClick();
		Intent settings = shadowOf(guide).getNextStartedActivity();
		assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.getAction());
		// A cancelled result while access is still off starts nothing, so the guide stays on
		// screen.
		shadowOf(guide).receiveResult(settings, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(guide).getNextStartedActivity());

		grantAccess();
		// The same cancelled result, now with access granted, opens the cleaner screen and
		// finishes the guide: what decides is whether access is on, not the result code.
		shadowOf(guide).receiveResult(settings, Activity.RESULT_CANCELED, null);
		assertEquals(NotificationsCleanActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
		// With access on and the cleaner on, the side menu goes straight to the cleaner screen;
		// fromSideMenu asserts the class.
		fromSideMenu(main, NotificationsCleanActivity.class);

		// With the cleaner switched off, the side menu leads to the guide again even though access
		// is granted.
		NotificationUtils.setQuietModeEnabled(app, false);
		guide = Robolectric.buildActivity(NotificationCleanerGuideActivity.class,
				fromSideMenu(main, NotificationCleanerGuideActivity.class)).setup().get();
		// Access is already on, so this click skips the settings screen, opens the cleaner screen
		// at once and switches the cleaner back on.
		guide.findViewById(R.id.notification_guide_enable).performClick();
		assertEquals(NotificationsCleanActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(NotificationUtils.isQuietModeEnabled(app));
	}

	@Test
	public void listenerCollectsMarkedAppsNotificationsUnderOneSummary() throws Exception {
		start("com.whatsapp", "Chat", "com.example.bank", "Bank");
		NotificationMonitorService service = listening();
		// Both posts come before the wait, so the wait covers the chat app's notification being
		// collected and the bank's being left alone.
		post(service, "com.whatsapp", 7, "Lunch?", false);
		post(service, "com.example.bank", 8, "Payment", false);
		await(() -> shadowOf(manager).getNotification(130) != null);
		// Only the bank's notification is still active, so the chat app's was taken off the shade
		// and stored.
		assertEquals(1, service.getActiveNotifications().length);
		assertEquals("com.example.bank", service.getActiveNotifications()[0].getPackageName());
		assertEquals("Lunch?", NotificationDao.queryNotifications(app).get(0).title);
		// The summary's layout is inflated by summaryTitle; one stored entry gives the singular
		// wording.
		assertEquals("1 junk notification", summaryTitle());
		assertEquals(NotificationsCleanActivity.class.getName(), shadowOf(shadowOf(manager).getNotification(130).contentIntent)
				.getSavedIntent().getComponent().getClassName());

		// The same package and id again (7), now with a new title: the stored entry is replaced in
		// place, so the size stays 1.
		post(service, "com.whatsapp", 7, "Lunch at one", false);
		await(() -> "Lunch at one".equals(NotificationDao.queryNotifications(app).get(0).title));
		assertEquals(1, NotificationDao.queryNotifications(app).size());

		// An ongoing notification under the same id is not collected. The earlier entry is
		// dropped, the store becomes empty (queryNotifications returns null, not an empty list)
		// and the summary is cancelled. The notification stays active beside the bank's, which
		// makes 2.
		post(service, "com.whatsapp", 7, "Calling", true);
		await(() -> shadowOf(manager).getNotification(130) == null);
		assertNull(NotificationDao.queryNotifications(app));
		assertEquals(2, service.getActiveNotifications().length);
	}

	@Test
	public void cleanerSwitchedOffLeavesNotificationsShowing() throws Exception {
		start("com.whatsapp", "Chat");
		NotificationMonitorService service = listening();
		NotificationUtils.setQuietModeEnabled(app, false);
		post(service, "com.whatsapp", 7, "Lunch?", false);
		// There is nothing to await when nothing should happen, so the test waits a fixed 300 ms
		// for any background work before checking.
		Thread.sleep(300);
		assertEquals(1, service.getActiveNotifications().length);
		assertNull(NotificationDao.queryNotifications(app));
	}

	@Test
	public void cleanerScreenOpensSwipesAndCleansAll() throws Exception {
		NotificationsCleanActivity clean = cleanerWithThreeMessages();
		RecyclerView list = clean.findViewById(R.id.notifications_list);
		// The guide row comes first, then the newest message first: post gives each notification
		// the post time 1000 × id, so Message 3 (3000) sorts ahead of Message 1 (1000).
		assertEquals(List.of(app.getString(R.string.notification_guide_msg), "Message 3", "Message 2", "Message 1"), titles(list));
		// A row is expected to span the whole list.
		assertEquals(list.getWidth(), row(list, "Message 3").getWidth());

		// Clicking a row fires the content intent that post built, com.whatsapp/com.whatsapp.Chat,
		// and removes that row too.
		row(list, "Message 1").performClick();
		assertEquals(new ComponentName("com.whatsapp", "com.whatsapp.Chat"), shadowOf(app).getNextStartedActivity().getComponent());
		swipe(row(list, "Message 2"));
		assertEquals(List.of(app.getString(R.string.notification_guide_msg), "Message 3"), titles(list));
		// Three entries were stored; the click removed Message 1 and the swipe removed Message 2,
		// which leaves 1.
		assertEquals(1, NotificationDao.queryNotifications(app).size());

		clean.findViewById(R.id.clean_btn).performClick();
		// One second in, the cleaning animation is showing; the next five seconds let it end and
		// open the finish page.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, clean.findViewById(R.id.animation_layout).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent result = shadowOf(clean).getNextStartedActivity();
		assertEquals(BoostFinishActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("PAGE_NOTIFICATION_CLEAN", result.getStringExtra("PAGE_FROM"));
		View page = Robolectric.buildActivity(BoostFinishActivity.class, result).setup().get().getWindow().getDecorView();
		// When the clean button was pressed there were two rows on screen (the guide row and
		// Message 3) but one stored entry; the finish page is expected to report 2.
		assertEquals("2 items", text(page, R.id.clean_files_size));
		assertEquals(app.getString(R.string.cleaned), text(page, R.id.clean_complete_tip));
		assertTrue(clean.isFinishing());
		// Cleaning all also empties the store and cancels notification 130.
		assertNull(NotificationDao.queryNotifications(app));
		assertNull(shadowOf(manager).getNotification(130));
	}

	@Test
	public void rowsShowTheirTextAfterTheGuideRowIsSwipedAway() throws Exception {
		NotificationsCleanActivity clean = cleanerWithThreeMessages();
		RecyclerView list = clean.findViewById(R.id.notifications_list);
		// Swiping the guide row away removes it, which leaves only the three message rows.
		swipe(row(list, app.getString(R.string.notification_guide_msg)));
		assertEquals(List.of("Message 3", "Message 2", "Message 1"), titles(list));
		for (int i = 0; i < list.getChildCount(); i++) {
			assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.subtitle).getVisibility());
			// The subtitle shows the content text that post set, "from " plus the package.
			assertEquals("from com.whatsapp", text(list.getChildAt(i), R.id.subtitle));
		}
	}

	@Test
	public void settingsChooseWhichAppsAreCollectedAndTurnTheCleanerOff() throws Exception {
		start("com.whatsapp", "Chat", "com.example.bank", "Bank");
		// Only the chat app's notification is posted, so the store has an entry before the screen
		// opens.
		post(listening(), "com.whatsapp", 7, "Lunch?", false);
		await(() -> NotificationDao.queryNotifications(app) != null);
		NotificationsCleanActivity clean = Robolectric.buildActivity(NotificationsCleanActivity.class).setup().get();
		shadowOf(clean).clickMenuItem(R.id.notification_clean_setting);
		NotificationCleanerBlackListActivity settings = Robolectric.buildActivity(NotificationCleanerBlackListActivity.class,
				shadowOf(clean).getNextStartedActivity()).setup().get();
		ViewGroup apps = settings.findViewById(R.id.app_list);
		// The app list fills off the main thread, so await idles until both installed apps are
		// listed.
		await(() -> apps.getChildCount() == 2);
		// Bank is listed first with its switch on and the chat app second with its switch off;
		// this is the state before any tap.
		assertEquals("Bank", text(apps.getChildAt(0), R.id.app_name));
		assertTrue(((Switch) apps.getChildAt(0).findViewById(R.id.switchbox)).isChecked());
		assertFalse(((Switch) apps.getChildAt(1).findViewById(R.id.switchbox)).isChecked());

		// The switch is driven through touch events rather than performClick. Turning it makes
		// AppsManagerUtils.isManagedApp report false for the chat app.
		tap(apps.getChildAt(1).findViewById(R.id.switchbox));
		assertFalse(AppsManagerUtils.isManagedApp(app, "com.whatsapp"));
		((EditText) settings.findViewById(R.id.search_edit)).setText("ba");
		// The search text "ba" filters the list down to Bank alone.
		await(() -> apps.getChildCount() == 1);
		assertEquals("Bank", text(apps.getChildAt(0), R.id.app_name));

		// Turning the cleaner off hides the app list, changes the status text, empties the store
		// and cancels notification 130, all in one step.
		settings.findViewById(R.id.notification_switch).performClick();
		assertFalse(NotificationUtils.isQuietModeEnabled(app));
		assertEquals(View.GONE, settings.findViewById(R.id.content_layout).getVisibility());
		assertEquals(app.getString(R.string.notification_switch_status_off), text(settings.getWindow().getDecorView(), R.id.switch_status));
		assertNull(NotificationDao.queryNotifications(app));
		assertNull(shadowOf(manager).getNotification(130));
	}

	@Test
	public void anUpdatedAppKeepsItsCollectedNotificationsAndAnUninstalledOneLosesThem() throws Exception {
		start("com.whatsapp", "Chat");
		NotificationMonitorService service = listening();
		post(service, "com.whatsapp", 7, "Lunch?", false);
		await(() -> NotificationDao.queryNotifications(app) != null);
		// An update of the package keeps its stored entry; an uninstall removes it.
		Host.update(app, "com.whatsapp");
		assertEquals(1, NotificationDao.queryNotifications(app).size());
		Host.uninstall(app, "com.whatsapp");
		assertNull(NotificationDao.queryNotifications(app));
	}

	private Intent fromSideMenu(MainActivity main, Class<?> expected) {
		// The drawer is opened and the looper idled first, so the menu item is laid out and
		// clickable.
		main.openDrawer();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.slide_menu_item_ntf_cleaner).performClick();
		// 400 ms of looper time lets the click's delayed work, including the activity start, run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		Intent next;
		// Started intents that have no component are skipped, so only the first explicit start is
		// checked. If none is left, next is null and the assertion throws.
		do {
			next = shadowOf(main).getNextStartedActivity();
		} while (next != null && next.getComponent() == null);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	private void grantAccess() {
		// The system enables a listener by adding its flattened component name to this secure
		// setting; writing the setting gives access without the settings screen.
		Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
				new ComponentName(app, NotificationMonitorService.class).flattenToString());
	}

	/** Access granted and the listener bound, as the system does it. */
	private NotificationMonitorService listening() throws Exception {
		grantAccess();
		// Robolectric keeps statics from test to test where a device starts a fresh process: the summary's
		// receiver is registered again on this test's application, as the application does at its start.
		Field receiver = NotificationAggregator.class.getDeclaredField("updateReceiver");
		receiver.setAccessible(true);
		receiver.set(null, null);
		NotificationAggregator.start(app);
		// Only onCreate runs here. The system's binding and notification callbacks are replaced by
		// post, which calls onNotificationPosted directly.
		return Robolectric.buildService(NotificationMonitorService.class).create().get();
	}

	/**
	 * Starts the device with these apps installed (package, label, ...): the app's sync service lists them, and
	 * marks those on its notification white list (the chat app) for the cleaner.
	 */
	private void start(String... packageAndLabel) throws Exception {
		// The arguments are read in pairs. An odd count fails at packageAndLabel[i + 1] with an
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < packageAndLabel.length; i += 2) {
			Host.install(app, packageAndLabel[i], packageAndLabel[i + 1], 1000);
		}
		Host.prepare(app);
		// Waits until the application sets APPS_DB_INITED, the point after which collection is
		// expected to follow the marked apps.
		await(() -> PreferenceManager.getDefaultSharedPreferences(app).getBoolean("APPS_DB_INITED", false));
	}

	/** Another app posts a notification: it shows, and the listener is told, as the system does it. */
	private void post(NotificationMonitorService service, String packageName, int id, String title, boolean ongoing) {
		// The request code is the id, so each id gets its own PendingIntent and its own content
		// intent. That intent names packageName + ".Chat", which the row-click test expects to be
		// started.
		Notification notification = new Notification.Builder(app, "messages").setSmallIcon(R.drawable.ic_notify_aggregation)
				.setContentTitle(title).setContentText("from " + packageName).setOngoing(ongoing)
				.setContentIntent(PendingIntent.getActivity(app, id, new Intent().setClassName(packageName, packageName + ".Chat"),
						PendingIntent.FLAG_IMMUTABLE)).build();
		// The post time is 1000 × id ms, which fixes the order of the rows on the cleaner screen.
		StatusBarNotification posted = new StatusBarNotification(packageName, packageName, id, null, 10001, 0, notification,
				Process.myUserHandle(), null, 1000L * id);
		((ShadowNotificationListenerService) Shadow.extract(service)).addActiveNotification(posted);
		// The notification is added to the active list before the callback, as on a device, where
		// a posted notification is already showing. Any cancel by the listener then removes it
		// from getActiveNotifications.
		service.onNotificationPosted(posted);
	}

	private static void await(BooleanSupplier done) throws Exception {
		// Up to 100 rounds, each a 20 ms real sleep plus 20 ms of main-looper time: roughly 2 s of
		// each. The sleep lets background threads run; the idle runs what they posted to the main
		// thread.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		// This is checked once more after the loop, so a condition that never holds fails the test
		// instead of passing silently.
		assertTrue(done.getAsBoolean());
	}

	private String summaryTitle() {
		// The summary's RemoteViews are inflated into a throwaway FrameLayout so the TextView with
		// id title can be read. This throws if notification 130 is missing.
		return text(shadowOf(manager).getNotification(130).contentView.apply(app, new FrameLayout(app)), R.id.title);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The chat app posts three messages, which are collected; its summary opens the cleaner screen, listing them. */
	private NotificationsCleanActivity cleanerWithThreeMessages() throws Exception {
		start("com.whatsapp", "Chat");
		NotificationMonitorService service = listening();
		for (int id = 1; id <= 3; id++) {
			post(service, "com.whatsapp", id, "Message " + id, false);
		}
		// The entries must be stored and notification 130 posted before its content intent can be
		// read, hence the await followed by a full idle.
		await(() -> NotificationDao.queryNotifications(app) != null && NotificationDao.queryNotifications(app).size() == 3);
		shadowOf(Looper.getMainLooper()).idle();
		Intent fromSummary = shadowOf(shadowOf(manager).getNotification(130).contentIntent).getSavedIntent();
		NotificationsCleanActivity clean = Robolectric.buildActivity(NotificationsCleanActivity.class, fromSummary).setup().get();
		// 4 rows means the guide row plus the three messages.
		await(() -> titles(clean.findViewById(R.id.notifications_list)).size() == 4);
		return clean;
	}

	private static List<String> titles(RecyclerView list) {
		List<String> titles = new ArrayList<>();
		// Only rows the RecyclerView has laid out are counted, which covers every row for the
		// short lists used here.
		for (int i = 0; i < list.getChildCount(); i++) {
			titles.add(text(list.getChildAt(i), R.id.title));
		}
		return titles;
	}

	private static View row(RecyclerView list, String title) {
		// A title that is not shown gives index -1, for which getChildAt returns null, so the
		// caller fails with a NullPointerException.
		return list.getChildAt(titles(list).indexOf(title));
	}

	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		// DOWN and UP at the same point, 50 ms apart, make a tap. Idling afterwards lets the
		// handlers the tap posts run before the next check.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void swipe(View row) {
		RecyclerView list = (RecyclerView) row.getParent();
		long now = SystemClock.uptimeMillis();
		float y = (row.getTop() + row.getBottom()) / 2f;
		int width = list.getWidth();
		// The gesture is sent to the list, not the row, so the list's own touch handling sees a
		// horizontal drag across the row's vertical centre.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width - 20, y, 0));
		// The drag moves left in 30 px steps, with event times rising by the distance moved. For a
		// width of 480, DOWN is at 460, MOVEs go from 430 down to 10, and UP is at 0.
		for (int x = width - 50; x > 0; x -= 30) {
			list.dispatchTouchEvent(MotionEvent.obtain(now, now + width - x, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + width, MotionEvent.ACTION_UP, 0, y, 0));
		// One second of looper time lets the dismiss animation end and the removal reach the
		// adapter and the store.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
