// Stands in for the obfuscated org.json JSON helper (value conversion, type-mismatch errors) of the maker's HTTP/JSON library.
package e.a.b;

public final class a_2 {
	public static Integer b(Object value) {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		if (value instanceof String) {
			try {
				return (int) Double.parseDouble((String) value);
			} catch (NumberFormatException ignored) {
			}
		}
		return null;
	}

	public static c_2 a(Object indexOrName, Object actual, String requiredType) {
		return new c_2("Value " + actual + " at " + indexOrName + " of type " + actual.getClass().getName()
				+ " cannot be converted to " + requiredType);
	}
}
