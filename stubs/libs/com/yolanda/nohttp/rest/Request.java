/* Stand-in for NoHttp's rest.Request (see NoHttp.java): a URL, a method and form parameters. */
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Request<T> {

    private final String url;
    private final RequestMethod method;
    private final List<Map.Entry<String, String>> params = new ArrayList<>();

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** Adds a form field; a null value is dropped. Adding a key twice sends it twice. */
    public Request<T> add(String key, String value) {
        if (value != null) params.add(new AbstractMap.SimpleEntry<>(key, value));
        return this;
    }

    public Request<T> add(String key, int value) {
        return add(key, String.valueOf(value));
    }

    public String getUrl() {
        return url;
    }

    public RequestMethod getMethod() {
        return method;
    }

    public List<Map.Entry<String, String>> getParams() {
        return params;
    }
}
