// Stands in for the maker SDK's backend client: a GET of a path on the configured server (see e.a.c.a.Response for the server setting) or on a given one.
package com.fw.basemodules.network;

import android.content.Context;

import com.fw.basemodules.BaseModules;

import java.util.LinkedHashMap;
import java.util.Map;

import e.a.c.a.Response;
import e.a.c.a.StringConverter;

public class ApiClient {
	public StringConverter converter;
	private final String baseUrl;
	private final Map<String, String> params = new LinkedHashMap<>();
	private String path;

	ApiClient(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public static ApiClient with(Context context) {
		return new ApiClient(BaseModules.getInstance(context).config.serverUrl);
	}

	public static ApiClient create(Context context, String baseUrl) {
		return new ApiClient(baseUrl);
	}

	public ApiClient path(String path) {
		this.path = path;
		return this;
	}

	public ApiClient param(String name, String value) {
		params.put(name, value);
		return this;
	}

	public Response execute() {
		return Response.get(baseUrl, path, params, converter);
	}
}
