// Stands in for haibison android-lockpattern's InvalidEncrypterException.
package haibison.android.lockpattern.utils;

public class InvalidEncrypterException extends RuntimeException {
}
