package com.selnolin.jym.secondhand_agent.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.share.Params;
import com.selnolin.jym.secondhand_agent.utils.ActivityStack;
import com.selnolin.jym.secondhand_agent.utils.MD5Utils;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener;
import com.yolanda.nohttp.rest.Request;

/**
 * The screens' base: the title bar their layouts include (layout_title), the shared fields of
 * the list screens, and the signed requests.
 */
public class BaseActivity extends FragmentActivity implements CompoundButton.OnCheckedChangeListener, TextWatcher {

    protected Activity baseContext;
    protected Request<String> mRequest;
    protected Intent intent = new Intent();
    protected int pageNum = 1;
    protected boolean isLoadingMore;
    protected LinearLayoutManager linearLayoutManager;
    protected TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseContext = this;
        ActivityStack.getScreenManager().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getScreenManager().popActivity(this);
        super.onDestroy();
    }

    /** Called once the content view is set; screens override it to set up their views. */
    public void init_title() {
        tvRight = findViewById(R.id.tv_nav_right);
    }

    public void init_title(String title) {
        TextView tvTitle = findViewById(R.id.tv_nav_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        init_title();
    }

    public void init_title(String title, String right) {
        TextView right_text = findViewById(R.id.tv_nav_right);
        if (right_text != null) {
            right_text.setText(right);
        }
        init_title(title);
    }

    /** The layouts' android:onClick target; the title bar's back closes the screen. */
    public void doClick(View v) {
        if (v.getId() == R.id.iv_nav_back) {
            finish();
        }
    }

    public void onClick(View v) {
    }

    public void getData() {
    }

    public <T> void getRequest(CustomHttpListener<T> listener, String service) {
        getRequest(listener, service, true);
    }

    /** Signs mRequest for the service and sends it; isLoading shows the wait dialog. */
    public <T> void getRequest(CustomHttpListener<T> listener, String service, boolean isLoading) {
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token + service));
        CallServer.getRequestInstance().add(this, mRequest, listener, isLoading);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void transparentStatusBar() {
        transparentStatusBar(true);
    }

    /** Lets the status bar show through; fitContent keeps the content below it. */
    public void transparentStatusBar(boolean fitContent) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitContent);
        }
    }

    /** Hides the included title bar, for screens that draw their own. */
    public void hideToolBar() {
        View titleBar = findViewById(R.id.rl_nav_title);
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
