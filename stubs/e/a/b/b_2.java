// Stands in for the obfuscated org.json JSONArray of the maker's HTTP/JSON library (hands on to org.json).
package e.a.b;

import org.json.JSONArray;

public class b_2 extends JSONArray {
	public b_2 a(Object value) {
		put(value);
		return this;
	}
}
