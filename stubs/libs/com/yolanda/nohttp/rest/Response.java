/* Stand-in for NoHttp's rest.Response (see NoHttp.java). */
package com.yolanda.nohttp.rest;

/**
 * Holds a success flag, a result and any exception.
 */
public class Response<T> {

    private final boolean succeed;
    private final T result;
    private final Exception exception;

    public Response(boolean succeed, T result, Exception exception) {
        this.succeed = succeed;
        this.result = result;
        this.exception = exception;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
