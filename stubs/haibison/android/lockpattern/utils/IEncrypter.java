// Stands in for haibison android-lockpattern's IEncrypter (trimmed).
package haibison.android.lockpattern.utils;

public interface IEncrypter {
	Object encrypt(java.util.List pattern);

	Object decrypt(char[] pattern);
}
