// Stands in for the obfuscated org.json JSONException of the maker's HTTP/JSON library (hands on to org.json).
package e.a.b;

public class c_2 extends org.json.JSONException {
	public c_2(String message) {
		super(message);
	}
}
