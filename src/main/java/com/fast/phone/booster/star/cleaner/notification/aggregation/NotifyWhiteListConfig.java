/*
 * Fetches the notification white list configuration as raw text from a remote config endpoint. Its
 * overrides are the request, error and parse hooks of BaseApiRequest. A network error and a
 * missing body both come back as null, so callers cannot tell them apart.
 */
package com.fast.phone.booster.star.cleaner.notification.aggregation;

import android.content.Context;

import com.fw.basemodules.network.ApiClient;
import com.fw.basemodules.network.BaseApiRequest;

import e.a.c.a.Response;

public final class NotifyWhiteListConfig extends BaseApiRequest {
    public NotifyWhiteListConfig(Context context) {
        super(context, "config/notifyWhiteLists");
    }

    @Override
    protected final Response executeRequest(String action, String path, String... params) {
        ApiClient builder = ApiClient.create(context, "http://api.cleaner-config.example");
        // The string converter makes response.body() hold the raw text that parseResponse casts to
        // String.
        builder.converter = new e.a.c.a.StringConverter();
        return builder.path(path).execute();
    }

    @Override
    protected final Object handleError(e.a.a.NetworkError error) {
        return null;
    }

    @Override
    protected final Object parseResponse(Response response, String path, String[] params) {
        String body;
        if (response == null || (body = (String) response.body()) == null) {
            return null;
        }
        return body;
    }
}
