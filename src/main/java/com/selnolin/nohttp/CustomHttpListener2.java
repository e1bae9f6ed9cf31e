package com.selnolin.nohttp;

import android.content.Context;

import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * The listener of the Business services: doWork gets the model on msgcode "0"; onFinally runs
 * after every reply (obj null when none came) with its msgcode, or "-1" when the request failed.
 */
public abstract class CustomHttpListener2 {

    private final boolean isGson;
    private final Class<?> dataClass;

    public CustomHttpListener2(Context context, boolean isGson, Class<?> dataClass) {
        this.isGson = isGson;
        this.dataClass = dataClass;
    }

    public abstract void doWork(Object data, boolean isFromCache);

    public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
    }

    void onResponse(Response<String> response) {
        JSONObject obj = CustomHttpListener.parseRoot(response);
        String code = obj == null ? CustomHttpListener.NET_FAILED : obj.optString("msgcode");
        try {
            if ("0".equals(code)) {
                doWork(CustomHttpListener.parseData(obj, response.get(), isGson, dataClass), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onFinally(obj, code, obj != null);
    }
}
