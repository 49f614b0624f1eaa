// Stands in for the obfuscated org.json JSONObject of the maker's HTTP/JSON library (hands on to the framework's org.json).
package e.a.b;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class d_2 extends JSONObject {
	public final Map b = values(this);

	public d_2() {
	}

	public d_2(String json) throws JSONException {
		super(json);
	}

	public d_2 a(String name, Object value) throws c_2 {
		try {
			put(name, value);
		} catch (JSONException e) {
			throw new c_2(e.getMessage());
		}
		return this;
	}

	public JSONObject f(String name) {
		return optJSONObject(name);
	}

	private static Map values(JSONObject object) {
		try {
			Field field = JSONObject.class.getDeclaredField("nameValuePairs");
			field.setAccessible(true);
			return (Map) field.get(object);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
