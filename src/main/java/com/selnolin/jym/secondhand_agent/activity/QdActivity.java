/*
 * Splash screen that shows its layout for about one second and then opens the next screen. A
 * background thread sleeps, then switches to the UI thread to read the stored "isLogin" flag. A
 * logged-in user goes to MainActivity with isGetUserInfo set to true; anyone else goes to
 * LoginActivity. The splash then finishes, so Back does not return to it.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.selnolin.jym.secondhand_agent.MainActivity;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.config.AppConfig;

public class QdActivity extends Activity {

    // 跳转的意图
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qd);
        new Thread() {
            public void run() {
                // Sleeping on a separate thread keeps the UI thread free to draw the splash
                // layout.
                SystemClock.sleep(1000);
                // Starting activities and finishing must happen on the UI thread, so the choice
                // runs inside runOnUiThread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // 判断用户是否已经登录过
                        if (AppConfig.getInstance().getBoolean("isLogin", false)) {
                            intent = new Intent(QdActivity.this, MainActivity.class);
                            intent.putExtra("isGetUserInfo", true);// 传入Boolean值
                            startActivity(intent);
                            finish();
                        } else {
                            // 如果没有登录，先登录
                            intent = new Intent(QdActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    }
                });
            }
        }.start();
    }
}
