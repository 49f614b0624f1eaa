/*
 * Sends tracking events through one process-wide instance and controls how often the reach event
 * fires. getInstance creates the instance once under a lock and keeps the application context.
 * sendEvent and sendAction hand built events to the sender and do nothing when it is null.
 * reportReach records its time so that shouldReport can decide when to fire again.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

import f.a.a.n;
import f.a.a.w;

public final class EventTracker {
	private Context appContext;
	private w eventSender;
	private n tracker;
	public static long lastReachTime = 0L;

	private static EventTracker instance = null;

	public static EventTracker getInstance(Context context) {
		synchronized (n.class) {
			if (instance == null) {
				instance = new EventTracker(context);
				instance.appContext = context.getApplicationContext();
			}
			return instance;
		}
	}

	
	private EventTracker(Context context) {
		if (context == null) {
			throw new IllegalArgumentException("context cannot be null");
		}
		this.tracker = n.newTracker(context, "YOUR_APP_ID", "http://stats.example");
		this.eventSender = this.tracker.getSender();
		n.b();
	}

	public final void sendEvent(String category, String action, String label) {
		if (eventSender != null) {
			eventSender.send(w.buildEvent(category, action, label, 0, false));
		}
	}
	
	public final void sendAction(String action) {
		if (eventSender != null) {
			eventSender.send(w.buildEvent(action, null, null, 1, true));
		}
	}
	
	public final void reportReach() {
		sendAction("reach");
		lastReachTime = System.currentTimeMillis();
	}
	
	/**
	 * True when more than ten minutes have passed since the last reach or the calendar day
	 * differs; with lastReachTime still 0 it is true. Example: a reach at 23:55 and a check at
	 * 00:01 the next day are six minutes apart but on different days, so the result is true.
	 */
	public static boolean shouldReport() {
		final long now = System.currentTimeMillis();
		if (now - lastReachTime > 10 * 60 * 1000L || !isSameDay(now, lastReachTime)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Compares year and day of year in the default time zone; any failure counts as a different
	 * day.
	 */
	private static boolean isSameDay(long now, long last) {
		try {
			final Calendar nowCal = Calendar.getInstance();
			nowCal.setTime(new Date(now));
			final Calendar lastCal = Calendar.getInstance();
			lastCal.setTime(new Date(last));
			
			if (nowCal.get(Calendar.YEAR) != lastCal.get(Calendar.YEAR)) {
				return false;
			}
			
			if (nowCal.get(Calendar.DAY_OF_YEAR) != lastCal.get(Calendar.DAY_OF_YEAR)) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

}
