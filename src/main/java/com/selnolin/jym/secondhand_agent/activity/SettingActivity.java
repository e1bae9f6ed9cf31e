/*
 * Settings screen that shows the image cache size, asks a server whether a newer app version
 * exists, and routes taps to cache clearing, feedback, about, help, password change, update or
 * logout. onCreate binds the views, sets the title and starts the version check. The check's
 * response fills the version fields and the isNew flag. doClick reads that flag to choose between
 * a toast and the update dialog, and showUpdateDialog reads the fields for its text. The size
 * field is shared by the title setup and the clear-cache dialog, and each refreshes it from
 * GlideCacheUtil.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.base.BaseDialog;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.modile.SimpleM;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.utils.ActivityStack;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;
import com.selnolin.jym.secondhand_agent.utils.GlideCacheUtil;
import com.selnolin.nohttp.CustomHttpListener;
import com.yolanda.nohttp.NoHttp;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_setting_huanchun)
    TextView tvSettingHuanchun;
    @BindView(R.id.ll_setting_huanchun)
    LinearLayout llSettingHuanchun;
    @BindView(R.id.tv_setting_fankui)
    TextView tvSettingFankui;
    @BindView(R.id.tv_setting_about)
    TextView tvSettingAbout;
    @BindView(R.id.tv_setting2_loginPwd)
    TextView tvSetting2LoginPwd;
    @BindView(R.id.ll_setting_loginPwd)
    LinearLayout llSettingLoginPwd;
    @BindView(R.id.btn_tuichu)
    Button btnTuichu;
    @BindView(R.id.tv_set_update)
    TextView tv_Update;

    /**
     * Starts true, so an update tap before the version check answers, or after it fails, shows the
     * "already latest" toast.
     */
    private boolean isNew = true;
    /**
     * Version details stored by getData's response and read only by showUpdateDialog; they stay
     * null until that response arrives.
     */
    private String size, newVersion, file_size, content, version_url, time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView, since the bindings search the layout that call installs.
        ButterKnife.bind(this);
        init_title("系统设置");

        // The version check runs once each time this screen is created.
        getData();
    }

    @Override
    public void init_title() {
        super.init_title();

        // The label shows whatever text GlideCacheUtil returns; ClearCache later compares that
        // same text.
        size = GlideCacheUtil.getInstance().getCacheSize(baseContext);
        tvSettingHuanchun.setText(size);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);

        // Dispatches on the tapped view's id; an id with no case does nothing here beyond the base
        // class's doClick.
        switch (v.getId()) {
            case R.id.ll_setting_huanchun:
                ClearCache();
                break;
            case R.id.tv_setting_fankui:
                startActivity(EditFanKuiActivity.class);
                break;
            case R.id.ll_setting_update:
                // isNew becomes false only inside getData's response handler, after the version
                // fields were assigned, so the dialog has them to show.
                if (!isNew) {
                    showUpdateDialog();
                } else
                    CommonUtil.showToast(this, "当前已是最新版本");
                break;
            case R.id.tv_setting_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.tv_setting_help:
                intent.setClass(this, MessageItemActivity.class);
                intent.putExtra("title", "帮助中心");
                startActivity(intent);
                break;
            case R.id.ll_setting_loginPwd:
                startActivity(ChangeLoginPwdActivity.class);
                break;
            case R.id.btn_tuichu:
                showQuitDialog();
                break;
        }
    }

    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        // Names the Classify.CheckVersion service with type 2, sent to the address and method held
        // in MyIP.
        mRequest.add("service", "Classify.CheckVersion")
                .add("type", 2);

        getRequest(new CustomHttpListener<SimpleM>(this, true, SimpleM.class) {
            @Override
            public void doWork(SimpleM data, String code) {
                try {
                    // All five fields are stored before the comparison. If data or its payload is
                    // null, the exception is caught below, and isNew and the update marker keep
                    // their earlier state.
                    newVersion = data.getData().getVersion_number();
                    file_size = data.getData().getFile_size();
                    version_url = data.getData().getVersion_url();
                    content = data.getData().getContent();
                    time = data.getData().getCreate_time();

                    // Compares the installed version with the server's. A true result is treated
                    // as a newer version being available: the update marker shows and update taps
                    // open the dialog.
                    if (CommonUtil.checkVersion(CommonUtil.getVersion(baseContext), newVersion)) {
                        isNew = false;
                        tv_Update.setVisibility(View.VISIBLE);
                    } else {
                        isNew = true;
                        tv_Update.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "Classify.CheckVersion", false);
    }


    private void ClearCache() {
        // Asks for confirmation first. The left button only closes the dialog, and the right one
        // does the clearing.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.title("提示")
                .titleTextColor(getResources().getColor(R.color.black))
                .titleTextSize(15)
                .content("确定要清除所有缓存吗?")
                .contentTextSize(15)
                .contentTextColor(getResources().getColor(R.color.gray))
                .btnText("取消", "确定")
                .btnNum(2)
                .style(1)
                .btnTextColor(getResources().getColor(R.color.lan), getResources().getColor(R.color.colorAccent))
                .btnTextSize(15f, 15f)
                .widthScale(0.8f)
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
                .cornerRadius(7)
                .show();
        dialog.setCancelable(true);
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                try {
                    // Reads the size again when the user confirms instead of reusing the value
                    // from init_title, so a cache that filled up since then is still noticed.
                    size = GlideCacheUtil.getInstance().getCacheSize(baseContext);

                    // Only the empty cache's size text ("0.00K") counts as empty; then nothing
                    // is deleted.
                    if (size.equals("0.00K")) {
                        tvSettingHuanchun.setText("0k");
                        CommonUtil.showToast(baseContext, "当前缓存已经为空，无需清除");
                    } else {
                        // After clearing, the label is set to "0k" directly rather than measured
                        // again.
                        GlideCacheUtil.getInstance().clearImageAllCache(baseContext);
                        tvSettingHuanchun.setText("0k");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether or not clearing threw, because the catch above swallows the error.
                dialog.dismiss();
            }
        });
    }

    private void showQuitDialog() {
        // Logout confirmation: the left button only closes the dialog, and the right one logs out.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.isTitleShow(false)
                .content("确定退出登录?")
                .bgColor(getResources().getColor(R.color.white))
                .cornerRadius(5)
                .contentGravity(Gravity.CENTER)
                .contentTextColor(getResources().getColor(R.color.black))
                .dividerColor(getResources().getColor(R.color.divider))
                .btnTextSize(15.5f, 15.5f)
                .btnTextColor(getResources().getColor(R.color.gray), getResources().getColor(R.color.gray))
                .btnPressColor(getResources().getColor(R.color.transparent))
                .widthScale(0.8f)
                .showAnim(new BounceTopEnter())
                .dismissAnim(null)
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();

                // Clears the stored login flag first, so code that reads isLogin afterwards sees
                // the user as logged out.
                AppConfig.getInstance().putBoolean("isLogin", false);
                // Starts LoginActivity, then asks ActivityStack to close all the activities it
                // tracks.
                startActivity(LoginActivity.class);
                ActivityStack.getScreenManager().popAllActivitys();
            }
        });
    }

    private void showUpdateDialog() {
        // A one-off dialog built from dialog_update_layout and filled with the version fields that
        // getData stored.
        BaseDialog dialog = new BaseDialog(baseContext, true) {
            @Override
            public View onCreateView() {
                // Width and cancel rules are set while the view is being created, before the
                // dialog is shown.
                widthScale(0.8f);
                setCancelable(true);
                setCanceledOnTouchOutside(true);
                return View.inflate(baseContext, R.layout.dialog_update_layout, null);
            }

            @Override
            public void setUiBeforShow() {
                TextView tv_version = findViewById(R.id.tv_update_version);
                TextView tv_size = findViewById(R.id.tv_update_size);
                TextView tv_content = findViewById(R.id.tv_update_content);
                TextView tv_time = findViewById(R.id.tv_update_time);
                Button btn = findViewById(R.id.btn_update);

                tv_version.setText("最新版本 : " + newVersion);
                tv_time.setText("更新时间 : " + time);
                // file_size is shown as the server sent it, with an "M" appended; no unit
                // conversion happens.
                tv_size.setText("新版本大小 : " + file_size + "M");
                tv_content.setText("更新内容 :\n" + content);

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes the dialog first, then passes version_url to
                        // CommonUtil.intentToView to open the download address.
                        dismiss();
                        CommonUtil.intentToView(baseContext, version_url);
                    }
                });
            }
        };
        dialog.show();
    }

}
