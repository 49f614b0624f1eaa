// Stands in for the obfuscated EventBus: posts to the one real de.greenrobot EventBus default instance.
package de.a.a;

import de.greenrobot.event.EventBus;

public class c_2 {
	private static final c_2 DEFAULT = new c_2();

	public static c_2 a() {
		return DEFAULT;
	}

	public void c(Object event) {
		EventBus.getDefault().post(event);
	}
}
