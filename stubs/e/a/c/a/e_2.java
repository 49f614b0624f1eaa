// Stands in for the string converter of the maker's HTTP library: the answer's body is kept as text.
package e.a.c.a;

public class e_2 {
	public Object a(String text) throws Exception {
		return text;
	}
}
