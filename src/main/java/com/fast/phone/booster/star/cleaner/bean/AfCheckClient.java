package com.fast.phone.booster.star.cleaner.bean;

import android.content.Context;

import com.fw.basemodules.network.ApiClient;

import e.a.c.a.n;

public final class AfCheckClient {
    /**
     * Returns the integer "result" from the stat/afcheck response. It returns -1 when there is no
     * response body, no "result" key, or the value fails conversion.
     */
    public static int fetchCheckResult(Context context, String referrer) {
        n response = ApiClient.with(context).path("stat/afcheck").param("refer", referrer).execute();
        if ((response != null) && (response.a() != null)) {
            e.a.b.d_2 json = (e.a.b.d_2) response.a();
            if (json.b.containsKey("result")) {
                try {
                    Object value = json.b.get("result");
                    // A key mapped to null counts as missing and ends in -1.
                    if (value == null) {
                        throw new e.a.b.c_2("No value for " + "result");
                    }
                    Integer result = e.a.b.a_2.b(value);
                    if (result == null) {
                        throw e.a.b.a_2.a("result", value, "int");
                    }
                    return result.intValue();
                } catch (e.a.b.c_2 exception) {
                    exception.printStackTrace();
                }
            }
        }
        return -1;
    }
}
