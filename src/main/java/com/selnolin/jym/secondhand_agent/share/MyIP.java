package com.selnolin.jym.secondhand_agent.share;

import com.yolanda.nohttp.RequestMethod;

/**
 * Where the API server is. The system property "api.url" points the app at it; the default is
 * this machine.
 */
public class MyIP {

    public static String API_IP = System.getProperty("api.url", "http://127.0.0.1:8080/api");

    public static RequestMethod mRequestMethod = RequestMethod.POST;
}
