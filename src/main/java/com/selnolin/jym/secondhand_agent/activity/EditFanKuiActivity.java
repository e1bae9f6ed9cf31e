/*
 * Sends user feedback. On the send button, getData trims the text and rejects an empty result with
 * a toast. Otherwise it posts the text with the stored uid to Issue.Feedback, and the reply's
 * doWork closes the screen.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;
import com.selnolin.nohttp.CustomHttpListener;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * Feedback: the text the user writes goes to the server with the uid.
 */
public class EditFanKuiActivity extends BaseActivity {

    private EditText et_FanKui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_fankui);
        et_FanKui = findViewById(R.id.et_fankui);
        init_title("意见反馈");
    }

    @Override
    public void doClick(View v) {
        // super.doClick keeps the title bar's back button working.
        super.doClick(v);
        if (v.getId() == R.id.btn_fankui) {
            getData();
        }
    }

    @Override
    public void getData() {
        String content = et_FanKui.getText().toString().trim();
        // Whitespace-only input trims to empty, so it is rejected here and no request is made.
        if (TextUtils.isEmpty(content)) {
            CommonUtil.showToast(baseContext, "请输入反馈内容!");
            return;
        }
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Issue.Feedback")
                .add("uid", AppConfig.getInstance().getString("uid", ""))
                .add("content", content);
        getRequest(new CustomHttpListener<JSONObject>(baseContext, true, null) {
            @Override
            public void doWork(JSONObject data, String code) {
                // The reply body is not read; the screen just closes.
                finish();
            }
        }, "Issue.Feedback");
    }
}
