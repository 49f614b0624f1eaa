// Stands in for the obfuscated v4 NotificationCompat.Builder: hands on to the real support builder.
package android.support.v4.app;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

public class bf extends NotificationCompat.Builder {
	public int j;
	private int flags;

	public bf(Context context) {
		super(context);
	}

	public bf a(int smallIcon) {
		setSmallIcon(smallIcon);
		return this;
	}

	public bf a(RemoteViews contentView) {
		setContent(contentView);
		return this;
	}

	public void a(int flag, boolean on) {
		flags = on ? flags | flag : flags & ~flag;
	}

	public Notification b() {
		setPriority(j);
		Notification notification = build();
		notification.flags |= flags;
		return notification;
	}
}
