/*
 * Signs the agent in. getData checks that the account and password are non-empty, then posts them
 * to Adminuser.Login. From the reply's "data" object, doWork stores the id (as uid), role_id,
 * city_id, user_name and user_login in AppConfig. It then sets isLogin, opens MainActivity and
 * closes this screen. The forget link opens password recovery.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selnolin.jym.secondhand_agent.MainActivity;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;
import com.selnolin.nohttp.CustomHttpListener;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign in with account and password; the account's ids are stored and the main frame opens.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Despite its name, this field's text is sent as user_login and may be any account name.
     */
    private EditText et_Phone;
    private EditText et_Password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        et_Phone = findViewById(R.id.et_login_phone);
        et_Password = findViewById(R.id.et_login_password);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.btn_login:
                getData();
                break;
            case R.id.tv_login_forget:
                // startActivity(Class) is BaseActivity's shortcut that builds the explicit Intent.
                startActivity(FindPasswordActivity.class);
                break;
        }
    }

    @Override
    public void getData() {
        String mobile = et_Phone.getText().toString().trim();
        String password = et_Password.getText().toString().trim();
        // On an empty field only a toast shows and no request is sent.
        if (TextUtils.isEmpty(mobile)) {
            CommonUtil.showToast(baseContext, "请输入账号!");
        } else if (TextUtils.isEmpty(password)) {
            CommonUtil.showToast(baseContext, "密码不能为空!");
        } else {
            mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
            mRequest.add("service", "Adminuser.Login")
                    .add("user_login", mobile)
                    .add("password", password);
            getRequest(new CustomHttpListener<JSONObject>(baseContext, true, null) {
                @Override
                public void doWork(JSONObject data, String code) {
                    try {
                        // Every key below is required. If one is missing, getString throws and the
                        // catch only prints the trace: isLogin stays unset and the screen stays
                        // open, but the values stored before the missing key are kept.
                        JSONObject user = data.getJSONObject("data");
                        AppConfig.getInstance().putString("uid", user.getString("id"));
                        AppConfig.getInstance().putString("role_id", user.getString("role_id"));
                        AppConfig.getInstance().putString("city_id", user.getString("city_id"));
                        AppConfig.getInstance().putString("user_name", user.getString("user_name"));
                        AppConfig.getInstance().putString("user_login", user.getString("user_login"));
                        // isLogin is written only after every id is stored.
                        AppConfig.getInstance().putBoolean("isLogin", true);
                        startActivity(MainActivity.class);
                        // Finishing the login screen means the back key from the main frame does
                        // not return to it.
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, "Adminuser.Login");
        }
    }
}
