/*
 * Queries stat/afcheck with the referrer and returns the integer result field. It returns -1 when
 * there is no response or body, no result field, or a value that is not an integer.
 * ActiveUserCheckThread treats 1 as passed and 0 as failed.
 */
package com.fast.phone.booster.star.cleaner.bean;

import android.content.Context;

import com.fw.basemodules.network.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import e.a.c.a.Response;

public final class AfCheckClient {
    public static int fetchCheckResult(Context context, String referrer) {
        Response response = ApiClient.with(context).path("stat/afcheck").param("refer", referrer).execute();
        if ((response != null) && (response.body() != null)) {
            JSONObject json = (JSONObject) response.body();
            if (json.has("result")) {
                try {
                    return json.getInt("result");
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return -1;
    }
}
