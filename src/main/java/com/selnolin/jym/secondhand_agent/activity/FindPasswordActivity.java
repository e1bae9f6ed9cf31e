/*
 * Resets a forgotten password using a phone number, a verification code sent to that phone, and a
 * new password. Tapping the code label checks the phone, records it in yzmMobile and requests a
 * code. When that request reaches doWork, a 60-second countdown locks the label until onFinish
 * re-enables it. The submit button runs getData, which checks the inputs in a fixed order and
 * requires the phone to equal yzmMobile. On success it sends the reset and finishes baseContext.
 * init_title() wires the password-visibility checkbox and creates the timer, which onDestroy
 * cancels.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.share.Params;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;
import com.selnolin.jym.secondhand_agent.utils.CountDownTimer;
import com.selnolin.nohttp.CustomHttpListener;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class FindPasswordActivity extends BaseActivity {

    @BindView(R.id.et_findPwd_phone)
    EditText et_Phone;
    @BindView(R.id.et_findPwd_yzm)
    EditText et_Yzm;
    @BindView(R.id.et_findPwd_password)
    EditText et_Password;
    @BindView(R.id.tv_findPwd_yzm)
    TextView tv_Yzm;
    @BindView(R.id.cb_findpwd)
    CheckBox cb_Findpwd;

    /**
     * Assigned only in init_title(). It is started from getYZM's success callback and cancelled in
     * onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Holds the phone number from the last tap on the code label. It starts empty, so getData
     * rejects every submission until a code has been requested.
     */
    private String yzmMobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        // Views must be bound before init_title runs, because init_title() reads cb_Findpwd and
        // tv_Yzm.
        ButterKnife.bind(this);

        init_title("找回密码", "登录");
    }

    @Override
    public void init_title() {
        super.init_title();
        tvRight.setVisibility(View.VISIBLE);

        cb_Findpwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text and unchecked masks it. Both branches
                // then put the cursor at the end of the current text.
                if (isChecked) {
                    //显示密码
                    et_Password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_Password.setSelection(et_Password.getText().length());
                } else {
                    //隐藏密码
                    et_Password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_Password.setSelection(et_Password.getText().length());
                }
            }
        });

        // Counts 60000 ms in 1000 ms steps. Integer division truncates, so millisUntilFinished of
        // 59400 shows 59秒后重发.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label is disabled on every tick, so it cannot be tapped to request another
                // code until onFinish re-enables it.
                tv_Yzm.setEnabled(false);
                tv_Yzm.setText(millisUntilFinished / 1000 + "秒后重发");
                tv_Yzm.setTextColor(getResources().getColor(R.color.white));
                tv_Yzm.setBackgroundResource(R.drawable.button_bg);
            }

            @Override
            public void onFinish() {
                onTimeCancle();
            }
        };
    }

    /**
     * Puts the retry text on the label and makes it tappable again. It is called from the timer's
     * onFinish.
     */
    private void onTimeCancle() {
        tv_Yzm.setText("重新获取");
        tv_Yzm.setTextColor(getResources().getColor(R.color.white));
        tv_Yzm.setEnabled(true);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        // The base class handles the click first. Ids not listed here fall through with no action.
        switch (v.getId()) {
            case R.id.tv_findPwd_yzm:
                getYZM();
                break;
            case R.id.btn_findPwd:
                getData();
                break;

            case R.id.tv_nav_right:
                //登录
                finish();
                break;
        }
    }

    private void getYZM() {
        // The number is recorded before validation, so yzmMobile holds whatever was typed on the
        // last tap, valid or not.
        yzmMobile = et_Phone.getText().toString().trim();
        if (TextUtils.isEmpty(yzmMobile)) {
            CommonUtil.showToast(FindPasswordActivity.this, "请填写正确的手机号码!");
        } else if (!yzmMobile.matches(Params.phoneRegx)) {
            CommonUtil.showToast(FindPasswordActivity.this, "手机号码格式错误!");
        } else {
            mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
            mRequest.add("service", "Issue.VerifyCode")
                    .add("user_tel", yzmMobile)
                    .add("type", "3");
            getRequest(new CustomHttpListener<JSONObject>
                    (FindPasswordActivity.this.baseContext, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject data, String code) {
                    // The code goes to the phone; the user types it and the server checks it.
                    timer.start();
                }
            }, "Issue.VerifyCode");
        }
    }

    @Override
    public void getData() {
        // All inputs are trimmed, so leading or trailing spaces never count toward the password
        // length or the phone comparison.
        String mobile = et_Phone.getText().toString().trim();
        String password = et_Password.getText().toString().trim();
        String yzm = et_Yzm.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            CommonUtil.showToast(FindPasswordActivity.this, "请填写正确的手机号码!");
        } else if (!mobile.matches(Params.phoneRegx)) {
            CommonUtil.showToast(FindPasswordActivity.this, "手机号码格式错误!");
        } else if (!mobile.equals(yzmMobile)) {
            CommonUtil.showToast(FindPasswordActivity.this, "手机号码错误!");
        } else if (TextUtils.isEmpty(yzm)) {
            CommonUtil.showToast(FindPasswordActivity.this, "验证码不能为空!");
        } else if (TextUtils.isEmpty(password)) {
            CommonUtil.showToast(FindPasswordActivity.this, "密码不能为空!");
        } else if (CommonUtil.isContainChinese(password)) {
            CommonUtil.showToast(FindPasswordActivity.this, "密码格式错误!");
        } else if (password.length() < 6 || password.length() > 20) {
            CommonUtil.showToast(FindPasswordActivity.this, "密码长度6~20");
        } else {
            mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
            // The client only requires the code to be non-empty. It is sent here together with the
            // phone as user_login and the new password.
            mRequest.add("service", "Adminuser.ForgetPassword")
                    .add("user_login", mobile)
                    .add("verify_code", yzm)
                    .add("password", password);
            getRequest(new CustomHttpListener<JSONObject>
                    (FindPasswordActivity.this.baseContext, false, null) {
                @Override
                public void doWork(JSONObject data, String code) {
                    // Finishing happens only in doWork. Every validation failure above leaves the
                    // screen open and shows a toast.
                    FindPasswordActivity.this.baseContext.finish();
                }
            }, "Adminuser.ForgetPassword");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown started from getYZM's callback. timer is assigned only in
        // init_title(), which must have run before this point.
        timer.cancel();
    }
}
