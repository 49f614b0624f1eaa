// Stands in for the obfuscated v7 NotificationCompat.Builder: the v4 builder plus content/delete intents and auto-cancel.
package android.support.v7.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.bf;

public class bh extends bf {
	public PendingIntent d;

	public bh(Context context) {
		super(context);
	}

	public void a(boolean autoCancel) {
		setAutoCancel(autoCancel);
	}

	public void a(PendingIntent deleteIntent) {
		setDeleteIntent(deleteIntent);
	}

	@Override
	public Notification b() {
		setContentIntent(d);
		return super.b();
	}
}
