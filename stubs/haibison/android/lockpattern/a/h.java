// Stands in for haibison android-lockpattern's IEncrypter (obfuscated, trimmed a.h).
package haibison.android.lockpattern.a;

public interface h {
	Object a(java.util.List pattern);

	Object b(char[] pattern);
}
