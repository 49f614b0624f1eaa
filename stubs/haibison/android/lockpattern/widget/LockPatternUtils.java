// Stands in for haibison android-lockpattern's LockPatternUtils: the stored form of a pattern, a SHA-1 hex.
package haibison.android.lockpattern.widget;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class LockPatternUtils {
	public static String patternToSha1(List pattern) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			for (Object o : pattern)
				md.update((byte) ((LockPatternView.Cell) o).index());
			StringBuilder hex = new StringBuilder();
			for (byte x : md.digest())
				hex.append(String.format("%02x", x));
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
}
