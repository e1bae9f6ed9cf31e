/*
 * Keeps one Runnable that reschedules itself on the main looper. start fixes the end time on the
 * elapsedRealtime clock, and each run measures what is left from that end time, so late runs do
 * not add up to drift.
 */
package com.selnolin.jym.secondhand_agent.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down to a time in the future: onTick every interval on the main thread, then onFinish.
 */
public abstract class CountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = stopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                onFinish();
            } else {
                onTick(left);
                // The next run is never later than the end. For example, 10000 ms with a 3000 ms
                // step ticks at about 10000, 7000, 4000 and 1000 left, waits 1000, then finishes.
                handler.postDelayed(this, Math.min(countDownInterval, left));
            }
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final CountDownTimer start() {
        // Clearing pending runs first lets start be called again as a restart without two chains
        // running at once.
        handler.removeCallbacks(tick);
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }

    public final void cancel() {
        handler.removeCallbacks(tick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
