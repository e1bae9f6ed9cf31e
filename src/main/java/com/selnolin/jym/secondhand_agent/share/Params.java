package com.selnolin.jym.secondhand_agent.share;

/**
 * Values every signed request carries, and the shared input rules.
 */
public class Params {

    public static String app_nonce = "5f3b9c2a";

    /** The server's clock in seconds: set from Default.Index and advanced by Application. */
    public static long app_timestamp;

    public static String app_token = "secondhand_agent";

    public static String phoneRegx = "^1[3-9]\\d{9}$";
}
