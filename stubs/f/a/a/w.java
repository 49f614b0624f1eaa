// Stands in for the analytics SDK's event sender (tracking): builds the event, sends nothing.
package f.a.a;

import java.util.Arrays;

public final class w {
	public void send(Object event) {
	}

	public static Object buildEvent(String category, String action, String label, int value, boolean flag) {
		return Arrays.asList(category, action, label, value, flag);
	}
}
