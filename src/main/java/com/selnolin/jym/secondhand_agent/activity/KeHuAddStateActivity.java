/*
 * Screen for adding a follow-up record to a client order: it shows the client's name, phone and
 * remark from the launching Intent, lets the user pick a follow-up kind, write content and attach
 * up to six images, then posts everything as Record.FollowAdd. onCreate starts the permission
 * check, binds views and reads the Intent extras; init_title then fills the views and builds the
 * image grid around imagesPath. Submission is split across threads: getData encodes images on a
 * worker thread into logos and mRequest, then handler sends the request and finishes with
 * RESULT_OK on success. The permission flag, set by the permission callbacks, gates opening the
 * image picker.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.adapter.MultiTypeGapDecoration;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.utils.BitmapHelper;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;
import com.selnolin.jym.secondhand_agent.utils.TelDialogUtil;
import com.selnolin.nohttp.CustomHttpListener;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.github.lijunguan.imgselector.ImageSelector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class KeHuAddStateActivity extends BaseActivity {

    @BindView(R.id.detail_kehu_name)
    TextView detailKehuName;
    @BindView(R.id.detail_kehu_phone)
    TextView detailKehuPhone;
    @BindView(R.id.detail_kehu_mome)
    TextView detailKehuMome;
    @BindView(R.id.et_add_memo)
    EditText etAddMemo;
    @BindView(R.id.lv_add_list)
    RecyclerView lvAddList;
    @BindView(R.id.btn_add_state)
    Button btnAddState;
    @BindView(R.id.rb_add_tel)
    RadioButton rb_Tel;
    @BindView(R.id.rb_add_yue)
    RadioButton rb_Yue;
    @BindView(R.id.rb_add_see)
    RadioButton rb_See;
    @BindView(R.id.iv_info_tel)
    ImageView iv_tel;
    @BindView(R.id.line_kehu_info)
    View lines;
    private ApplyAdapter adapter;
    /**
     * Chosen image paths followed by the "-1" placeholder while fewer than six images are chosen;
     * the placeholder is always last, because it is only ever added at the end, and the encoding
     * loop in getData depends on that.
     */
    private List<String> imagesPath = new ArrayList<>();
    /**
     * Filled from the Intent extras remark, tel and name in onCreate; User_tel's empty default is
     * replaced by whatever the extra holds, which is null when the extra is absent.
     */
    private String remark, User_tel = "", name;
    /**
     * Semicolon-joined Base64 images built on the worker thread in getData and read by handler;
     * when it is empty, no images were attached and the logos parameter is left off the request.
     */
    private String logos = "";
    /**
     * Follow-up kind sent as follow_type: 1, 2 or 3 for the three radio buttons, set through
     * onCheckedChanged; it stays 0 only until init_title checks rb_Tel.
     */
    private int type = 0;
    /**
     * Uses the Looper of the thread that constructs the activity, so handleMessage runs on that
     * thread after the worker in getData has finished filling mRequest and logos; the message's
     * what value is not read.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (!TextUtils.isEmpty(logos)) {
                mRequest.add("logos", logos);
            }

            // Posts the request prepared in getData. On success the activity reports RESULT_OK to
            // its caller and closes; onFinally dismisses the progress dialog that getData opened,
            // whatever the outcome.
            getRequest(new CustomHttpListener<JSONObject>(baseContext, false, null) {
                @Override
                public void doWork(JSONObject jb, String code) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onFinally(JSONObject jb, String code, String msg, boolean isSucceed) {
                    super.onFinally(jb, code, msg, isSucceed);
                    CommonUtil.disDialog();
                }
            }, "Record.FollowAdd", false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_kehustate);
        // Runs before ButterKnife.bind; the granted path only sets the permission flag, and the
        // rationale dialog uses no bound views.
        KeHuAddStateActivityPermissionsDispatcher.needsPermissionWithCheck(this);

        ButterKnife.bind(this);
        remark = getIntent().getStringExtra("remark");
        User_tel = getIntent().getStringExtra("tel");
        name = getIntent().getStringExtra("name");

        init_title("添加跟进记录");

        // Only when the stored role_id is "2" is the order's client record also registered through
        // AddClientRecord; any other or missing role skips that call.
        if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "2"))
            AddClientRecord();
    }

    private void AddClientRecord() {
        // Replaces mRequest with a fresh request to the shared API endpoint; the listener's doWork
        // is empty, so the response body is ignored.
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest
                .add("service", "Adminuser.AddClientRecord")
                .add("agent_id", AppConfig.getInstance().getString("uid", ""))
                .add("orderid", getIntent().getStringExtra("id"));

        getRequest(new CustomHttpListener<JSONObject>(baseContext, true, null) {
            @Override
            public void doWork(JSONObject jb, String code) {
            }
        }, "Adminuser.AddClientRecord", false);
    }

    @Override
    public void init_title() {
        super.init_title();
        detailKehuPhone.setVisibility(View.VISIBLE);
        lines.setVisibility(View.VISIBLE);
        iv_tel.setVisibility(View.VISIBLE);

        detailKehuName.setText(name);
        detailKehuPhone.setText(User_tel);
        detailKehuMome.setText("备注 : " + remark);

        // Listeners are attached before rb_Tel.performClick at the end, so that initial check
        // reaches onCheckedChanged and sets type to 1.
        rb_Tel.setOnCheckedChangeListener(this);
        rb_Yue.setOnCheckedChangeListener(this);
        rb_See.setOnCheckedChangeListener(this);

        // Four columns with 10-unit gaps, including above the first row; the grid starts with only
        // the placeholder cell.
        lvAddList.setLayoutManager(new GridLayoutManager(this, 4));
        lvAddList.setItemAnimator(new DefaultItemAnimator());
        // "-1" marks the "add image" placeholder cell
        imagesPath.add("-1");
        MultiTypeGapDecoration gapDecoration = new MultiTypeGapDecoration(10);
        gapDecoration.setOffsetTopEnabled(true);
        lvAddList.addItemDecoration(gapDecoration);
        adapter = new ApplyAdapter(KeHuAddStateActivity.this, R.layout.item_apply_img, imagesPath);
        lvAddList.setAdapter(adapter);

        rb_Tel.performClick();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
        // Only the newly checked button updates type; the unchecking callback of the previous
        // button is ignored, and an unknown id leaves type unchanged.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_add_tel:
                    type = 1;
                    break;
                case R.id.rb_add_yue:
                    type = 2;
                    break;
                case R.id.rb_add_see:
                    type = 3;
                    break;
            }
        }
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.btn_add_state:
                getData();
                break;
            case R.id.iv_info_tel:
                // The dial dialog opens only when the Intent supplied a non-empty phone number.
                if (!TextUtils.isEmpty(User_tel))
                    TelDialogUtil.showTelDialog(this, "联系客户", User_tel);
                break;
        }
    }

    @Override
    public void getData() {
        // Content is trimmed, so whitespace-only input is rejected with a toast and no request is
        // built.
        final String content = etAddMemo.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            CommonUtil.showToast(this, "请输入跟进内容");
        } else {
            CommonUtil.showDialog(this, "正在发表中...");
            // Image loading and Base64 encoding run off the main thread; this thread only prepares
            // mRequest and logos and then hands off to handler, which performs the network call.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
                    mRequest
                            .add("service", "Record.FollowAdd")
                            .add("uid", AppConfig.getInstance().getString("uid", ""))
                            .add("orderid", getIntent().getStringExtra("id"))
                            .add("content", content)
                            .add("follow_type", type)
                            .add("admin_type", AppConfig.getInstance().getString("role_id", ""));

                    // Reset on each submission so a repeated attempt does not append to the
                    // previous batch.
                    logos = "";
                    if (imagesPath.size() > 0) {
                        // The placeholder is last, so dropping one from the count leaves exactly
                        // the real images. Example: [a, b, "-1"] gives length 2 and logos "A;B",
                        // where A and B are the Base64 of each image loaded by getImage with 100;
                        // a full grid of six images has no placeholder, and all six are encoded.
                        int length = imagesPath.size();
                        if (imagesPath.contains("-1"))
                            length--;

                        if (length > 0) {
                            for (int i = 0; i < length; i++) {
                                if (i == 0)
                                    logos += BitmapHelper.bitmap2Base64(BitmapHelper.getImage(imagesPath.get(i), 100));
                                else
                                    logos += ";" + BitmapHelper.bitmap2Base64(BitmapHelper.getImage(imagesPath.get(i), 100));
                            }
                        }
                    }

                    // The empty message only signals handler that the request data is ready.
                    handler.sendEmptyMessage(1);
                }
            }.start();
        }
    }

    /**
     * Grid adapter over imagesPath: the placeholder cell opens the image picker and each image
     * cell can be deleted.
     */
    private class ApplyAdapter extends CommonAdapter<String> {

        public ApplyAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(final ViewHolder holder, final String info, int position) {
            ImageView iv_img = holder.getView(R.id.iv_item_apply_img);
            final ImageView iv_del = holder.getView(R.id.iv_item_apply_img_del);

            // The placeholder shows the upload icon and hides its delete button; other entries are
            // file paths loaded with Glide and center-cropped.
            if (TextUtils.equals("-1", info)) {
                iv_del.setVisibility(View.INVISIBLE);
                iv_img.setImageResource(R.mipmap.shang_chuan);
            } else {
                iv_del.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(info)
                        .centerCrop()
                        .into(iv_img);
            }

            // Removes the first entry equal to this path, then restores the placeholder if the
            // grid had been full (six images, no placeholder), which keeps it at the end.
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDatas.remove(info);

                    if (!mDatas.contains("-1")) {
                        mDatas.add("-1");
                    }

                    notifyDataSetChanged();
                }
            });

            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a granted permission any cell tap only shows a toast; with it, taps
                    // on image cells do nothing.
                    if (permission) {
                        if (TextUtils.equals("-1", info)) {
                            ImageSelector imageSelector = ImageSelector.getInstance();
                            imageSelector.setSelectModel(ImageSelector.MULTI_MODE);
                            imageSelector.setToolbarColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                            imageSelector.setShowCamera(true);
                            // The placeholder sits after all chosen images, so its position equals
                            // the image count; with two images it is at 2 and the picker allows 4
                            // more, keeping the total at six.
                            imageSelector.setMaxCount(6 - holder.getLayoutPosition());
                            imageSelector.setGridColumns(4);
                            imageSelector.startSelect(mContext);
                        }
                    } else
                        CommonUtil.showToast(mContext, "请求权限被拒绝，请重新开启权限");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code with RESULT_OK is handled. A null selected_result leaves the
        // grid unchanged.
        if (requestCode == ImageSelector.REQUEST_SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra("selected_result");
            if (images != null) {
                // The placeholder is removed before appending so that it ends up after the new
                // paths; it comes back only while fewer than six images exist, e.g. 4 existing
                // plus 2 selected makes 6 and the grid ends with no add cell.
                if (imagesPath.contains("-1")) {
                    imagesPath.remove("-1");
                }

                imagesPath.addAll(images);

                if (imagesPath.size() < 6) {
                    imagesPath.add("-1");
                }

                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * True only after needsPermission runs; every denial path, including cancelling the rationale
     * dialog, sets it back to false.
     */
    private boolean permission = false;

    @NeedsPermission({android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void needsPermission() {
        permission = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        KeHuAddStateActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRational(final PermissionRequest request) {
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.content("需要调用系统相机拍摄图片或视频")
                .title("需要权限")
                .btnText("取消", "确定")
                .showAnim(new BounceTopEnter()).show();
        materialDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                permission = false;
                materialDialog.dismiss();
                request.cancel();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                materialDialog.dismiss();
                request.proceed();
            }
        });
    }

    @OnPermissionDenied({android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void permissionDenied() {
        permission = false;
    }

    @OnNeverAskAgain({android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void neverAskAgain() {
        permission = false;
        CommonUtil.showToast(this, "请求权限被拒绝，请重新开启权限");
    }
}
