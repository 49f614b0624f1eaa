// Stands in for the string converter of the maker's HTTP library: the answer's body is kept as text.
package e.a.c.a;

public class StringConverter {
	public Object convert(String text) throws Exception {
		return text;
	}
}
