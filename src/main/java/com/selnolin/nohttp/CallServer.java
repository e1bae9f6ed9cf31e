/*
 * Both add methods feed send. send can show a WaitDialog, runs the request synchronously on a pool
 * of worker threads, and posts the dialog's dismissal and the listener call back to the main
 * looper. One shared instance is created lazily under a lock. The first add always lets the dialog
 * be cancelled; the second takes canCancel from its caller.
 */
package com.selnolin.nohttp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests on worker threads and hands each reply to its listener on the main thread,
 * with a wait dialog while it is on its way when asked.
 */
public class CallServer {

    private static CallServer instance;

    /**
     * At most three requests run at once; further ones wait in the executor's queue in submit
     * order.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    interface Reply {
        void onResponse(Response<String> response);
    }

    public static synchronized CallServer getRequestInstance() {
        if (instance == null) {
            instance = new CallServer();
        }
        return instance;
    }

    public <T> void add(Context context, Request<String> request, final CustomHttpListener<T> listener, boolean isLoading) {
        send(context, request, true, isLoading, listener::onResponse);
    }

    public void add(Context context, int what, Request<String> request, final CustomHttpListener2 listener,
                    boolean canCancel, boolean isLoading) {
        send(context, request, canCancel, isLoading, listener::onResponse);
    }

    private void send(Context context, final Request<String> request, boolean canCancel, boolean isLoading,
                      final Reply reply) {
        final WaitDialog dialog;
        // The dialog is shown only for an Activity that is not finishing, since a dialog needs a
        // live activity window. Otherwise the request goes out with no dialog.
        if (isLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new WaitDialog(context);
            dialog.setCancelable(canCancel);
            dialog.show();
        } else {
            dialog = null;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            final Response<String> response = NoHttp.startRequestSync(request);
            main.post(() -> {
                // isShowing is checked because the user may already have cancelled a cancelable
                // dialog. The reply is delivered either way.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                reply.onResponse(response);
            });
        });
    }
}
