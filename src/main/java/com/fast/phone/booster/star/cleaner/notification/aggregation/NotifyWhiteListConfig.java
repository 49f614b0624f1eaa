package com.fast.phone.booster.star.cleaner.notification.aggregation;

import android.content.Context;

import com.fw.basemodules.network.BaseApiRequest;
import com.fw.basemodules.network.RequestBuilder;

import e.a.c.a.n;

/**
 * Requests the config/notifyWhiteLists path and returns the response body as a raw string, without
 * parsing it.
 */
public final class NotifyWhiteListConfig extends BaseApiRequest {
    public NotifyWhiteListConfig(Context context) {
        super(context, "config/notifyWhiteLists");
    }

    @Override
    protected final n executeRequest(String action, String path, String... params) {
        RequestBuilder builder = RequestBuilder.create(context, "http://api.cleaner-config.example");
        builder.converter = new e.a.c.a.e_2();
        return builder.setPath(path).execute();
    }

    @Override
    protected final Object handleError(e.a.a.a_2 error) {
        // Errors give null, the same result as an empty response, so callers cannot tell the two
        // apart.
        return null;
    }

    @Override
    protected final Object parseResponse(n response, String path, String[] params) {
        String body;
        // Returns null when the response or its body is null. Otherwise the body is returned
        // unchanged.
        if (response == null || (body = (String) response.a()) == null) {
            return null;
        }
        return body;
    }
}
