// Stands in for haibison android-lockpattern's invalid-encrypter exception (obfuscated a.i).
package haibison.android.lockpattern.a;

public class i extends RuntimeException {
}
