// Stands in for the analytics SDK's tracker (tracking): takes the calls and sends nothing.
package f.a.a;

import android.content.Context;

public final class n {
	private final w sender = new w();

	public static n newTracker(Context context, String appId, String serverUrl) {
		return new n();
	}

	public w getSender() {
		return sender;
	}

	public static void b() {
	}
}
