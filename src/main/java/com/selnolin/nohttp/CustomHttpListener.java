package com.selnolin.nohttp;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * A reply's listener. The reply {"msgcode", "msg", "data"} is parsed into the model class, or
 * handed on as the root JSONObject when there is none; doWork runs on msgcode "0", any other code
 * shows the server's msg; onFinally runs after every reply or failure.
 */
public abstract class CustomHttpListener<T> {

    static final String NET_FAILED = "-1";

    private final Context context;
    private final boolean isGson;
    private final Class<?> dataClass;

    public CustomHttpListener(Context context, boolean isGson, Class<?> dataClass) {
        this.context = context;
        this.isGson = isGson;
        this.dataClass = dataClass;
    }

    public abstract void doWork(T data, String code);

    public void onFinally(JSONObject obj, String code, String msg, boolean isSucceed) {
    }

    @SuppressWarnings("unchecked")
    void onResponse(Response<String> response) {
        JSONObject obj = parseRoot(response);
        String code = obj == null ? NET_FAILED : obj.optString("msgcode");
        String msg = obj == null ? "网络连接失败，请稍后再试" : obj.optString("msg");
        try {
            if ("0".equals(code)) {
                doWork((T) parseData(obj, response.get(), isGson, dataClass), code);
            } else if (!TextUtils.isEmpty(msg)) {
                CommonUtil.showToast(context, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onFinally(obj, code, msg, "0".equals(code));
    }

    static JSONObject parseRoot(Response<String> response) {
        try {
            return response.isSucceed() ? new JSONObject(response.get()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The model the reply makes: the class parsed by Gson, else the root JSONObject. */
    static Object parseData(JSONObject obj, String body, boolean isGson, Class<?> dataClass) {
        if (!isGson || dataClass == null || dataClass == JSONObject.class) {
            return obj;
        }
        return new Gson().fromJson(body, dataClass);
    }
}
