/*
 * Changes the login password. getData checks the three fields locally, in order, and only the
 * first failing check shows a toast. Only when every check passes does it send the old and new
 * password with the stored uid to Adminuser.ChangePassword. The reply's doWork closes the screen.
 * The new password is not hashed here; it goes as typed, trimmed.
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
 * Change the login password: the old one, the new one and its repeat; the server checks the old.
 */
public class ChangeLoginPwdActivity extends BaseActivity {

    private EditText et_Old, et_New, et_Again;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_pwd);
        et_Old = findViewById(R.id.et_changePwd_old);
        et_New = findViewById(R.id.et_changePwd_new);
        et_Again = findViewById(R.id.et_changePwd_again);
        init_title("修改登录密码");
    }

    @Override
    public void doClick(View v) {
        // super.doClick handles the title bar's back button.
        super.doClick(v);
        if (v.getId() == R.id.btn_changePwd) {
            getData();
        }
    }

    @Override
    public void getData() {
        String old = et_Old.getText().toString().trim();
        // The value is trimmed, so "abc123 " counts as six characters and is sent without the
        // space.
        String password = et_New.getText().toString().trim();
        String again = et_Again.getText().toString().trim();
        if (TextUtils.isEmpty(old)) {
            CommonUtil.showToast(baseContext, "原密码不能为空!");
        } else if (TextUtils.isEmpty(password)) {
            CommonUtil.showToast(baseContext, "新密码不能为空!");
        } else if (CommonUtil.isContainChinese(password)) {
            CommonUtil.showToast(baseContext, "密码格式错误!");
        } else if (password.length() < 6 || password.length() > 20) {
            CommonUtil.showToast(baseContext, "密码长度6~20");
        } else if (!password.equals(again)) {
            CommonUtil.showToast(baseContext, "两次输入的密码不一致!");
        } else {
            mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
            mRequest.add("service", "Adminuser.ChangePassword")
                    .add("uid", AppConfig.getInstance().getString("uid", ""))
                    .add("old_password", old)
                    .add("password", password);
            // With no model class the listener hands doWork the raw JSONObject; nothing in it is
            // read, and the screen closes.
            getRequest(new CustomHttpListener<JSONObject>(baseContext, true, null) {
                @Override
                public void doWork(JSONObject data, String code) {
                    finish();
                }
            }, "Adminuser.ChangePassword");
        }
    }
}
