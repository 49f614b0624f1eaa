// Stands in for the maker's HTTP library: a response and its GET over HttpURLConnection (system property basemodules.server replaces the base URL).
package e.a.c.a;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class Response {
	public static final String SERVER = "basemodules.server";
	private final int status;
	private final Object body;

	public Response(int status, Object body) {
		this.status = status;
		this.body = body;
	}

	public Object body() {
		return body;
	}

	public int code() {
		return status;
	}

	public static Response get(String baseUrl, String path, Map<String, String> params, StringConverter converter) {
		try {
			StringBuilder url = new StringBuilder(System.getProperty(SERVER, baseUrl)).append('/').append(path);
			char sep = '?';
			for (Map.Entry<String, String> p : params.entrySet()) {
				url.append(sep).append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(p.getValue()), "UTF-8"));
				sep = '&';
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			if (e.a.a.HttpSettings.locale != null) {
				connection.setRequestProperty("Accept-Language", e.a.a.HttpSettings.locale);
			}
			int status = connection.getResponseCode();
			if (status < 200 || status >= 300) {
				connection.disconnect();
				return new Response(status, null);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int count; (count = in.read(buffer)) > 0; ) {
				text.write(buffer, 0, count);
			}
			connection.disconnect();
			return new Response(status, (converter != null ? converter : new JsonConverter()).convert(text.toString("UTF-8")));
		} catch (Exception e) {
			return null;
		}
	}

	static final class JsonConverter extends StringConverter {
		@Override
		public Object convert(String text) throws Exception {
			return new org.json.JSONObject(text);
		}
	}
}
