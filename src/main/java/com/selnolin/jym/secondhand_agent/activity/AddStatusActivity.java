/*
 * Lets the user record a follow-up status for an order: it shows order details taken from the
 * launching intent, collects a memo and picked images, and posts them to the server. Picked paths
 * live in imagesPath with a "-1" entry as the add-picture cell; ApplyAdapter draws that list,
 * onActivityResult grows it and delete taps shrink it. On submit, getData builds the request and
 * Base64-encodes the images on a worker thread, then signals the handler, which on the main thread
 * attaches the images and sends the request. Opening the image picker depends on the permission
 * flag set by the permission callbacks.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.Manifest;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.selnolin.jym.secondhand_agent.R;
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
public class AddStatusActivity extends BaseActivity {

    /**
     * Butter Knife's binder assigns these fields directly, so they cannot be private.
     */
    @BindView(R.id.order_detail_name)
    TextView tv_Name;
    @BindView(R.id.order_detail_phone)
    TextView tv_Phone;
    @BindView(R.id.order_detail_address)
    TextView tv_Address;
    @BindView(R.id.order_detail_date)
    TextView tv_Date;
    @BindView(R.id.order_detail_price)
    TextView tv_Price;
    @BindView(R.id.et_add_status_memo)
    EditText et_Memo;
    @BindView(R.id.lv_add_status_list)
    RecyclerView lv_List;

    private ApplyAdapter adapter;

    /**
     * Selected image paths in order, followed by the "-1" add cell; the add cell is left out once
     * six paths are held, so its presence changes the image count by one.
     */
    private List<String> imagesPath = new ArrayList<>();
    /**
     * Filled from intent extras in onCreate; getStringExtra gives null for an absent extra, which
     * is why the phone check uses TextUtils.isEmpty.
     */
    private String time, addr, price, User_tel = "", name, status;
    /**
     * Semicolon-joined Base64 images; written by the worker thread in getData and read afterwards
     * by the handler.
     */
    private String logos = "";

    /**
     * Created with no looper argument, this Handler uses the looper of the thread building the
     * activity, the main thread, so handleMessage runs there after the worker posts.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With no images, logos stays empty and the request goes out without a logos
            // parameter.
            if (!TextUtils.isEmpty(logos))
                mRequest.add("logos", logos);
            getRequest(new CustomHttpListener<JSONObject>(baseContext, false, null) {
                @Override
                public void doWork(JSONObject jsonObject, String check_code) {
                    // On the doWork callback the caller gets RESULT_OK and the screen closes, so a
                    // caller started for result can refresh.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFinally(JSONObject obj, String code, String msg, boolean isSucceed) {
                    super.onFinally(obj, code, msg, isSucceed);
                    // onFinally receives the success flag and closes the progress dialog opened in
                    // getData, whatever the outcome.
                    CommonUtil.disDialog();
                }
            }, "Record.FollowStatus", false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_status);
        // The permission check starts before the views are bound; its outcome only sets the
        // permission flag, which is read when an image cell is tapped.
        AddStatusActivityPermissionsDispatcher.needsPermissionWithCheck(this);
        // Binding must come before init_title, which writes into these views.
        ButterKnife.bind(this);

        time = getIntent().getStringExtra("time");
        addr = getIntent().getStringExtra("addr");
        price = getIntent().getStringExtra("price");
        User_tel = getIntent().getStringExtra("tel");
        name = getIntent().getStringExtra("name");
        status = getIntent().getStringExtra("status");

        init_title("修改跟进状态");
    }

    /**
     * Fills the bound views from the intent values and seeds the grid, so it depends on the extras
     * and view binding set up in onCreate.
     */
    @Override
    public void init_title() {
        super.init_title();

        tv_Name.setText(name);
        tv_Phone.setText(User_tel);
        tv_Address.setText(addr);
        tv_Date.setText(time);
        tv_Price.setText(price);

        lv_List.setLayoutManager(new GridLayoutManager(this, 4));
        lv_List.setItemAnimator(new DefaultItemAnimator());

        // Seeding the sentinel makes an empty grid show a single add cell.
        imagesPath.add("-1");
        adapter = new ApplyAdapter(this, R.layout.item_apply_img, imagesPath);
        lv_List.setAdapter(adapter);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.btn_add_status:
                getData();
                break;
            case R.id.order_detail_call:
                // With no tel extra the value is null or empty and no call dialog appears.
                if (!TextUtils.isEmpty(User_tel)) {
                    TelDialogUtil.showTelDialog(this, "联系客户", User_tel);
                }
                break;
        }
    }

    @Override
    public void getData() {
        // The memo is read on the main thread before the worker starts, since views belong to that
        // thread.
        final String content = et_Memo.getText().toString().trim();

        CommonUtil.showDialog(this, "正在发表中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                // images are encoded anew on every submission
                logos = "";
                // A fresh request replaces mRequest on every submit; the handler later adds logos
                // to this same object, which is why it is signalled only after all parameters are
                // set.
                mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
                mRequest.add("service", "Record.FollowStatus")
                        .add("uid", AppConfig.getInstance().getString("uid", ""))
                        .add("orderid", getIntent().getStringExtra("id"))
                        .add("content", content)
                        .add("status", status)
                        .add("admin_type", AppConfig.getInstance().getString("role_id", ""))
                ;

                if (imagesPath.size() > 0) {
                    int length = imagesPath.size();
                    // 这里的length 是取实际数组中的内容长度
                    // 由于数组末尾压了一个-1的字符串
                    // 故实际内容要减一
                    if (imagesPath.contains("-1")) {
                        length = length - 1;
                    }
                    // length 不为0的时候才有图片啊
                    if (length > 0) {
                        // Example: ["a","b","-1"] gives length 2 and logos "A;B", where A and B
                        // are the encodings; a full list of six has no sentinel, so all six are
                        // encoded.
                        for (int i = 0; i < length; i++) {
                            if (i == 0) {
                                logos += BitmapHelper.bitmap2Base64(BitmapHelper.getImage(imagesPath.get(i), 100));
                            } else {
                                logos += (";" + BitmapHelper.bitmap2Base64(BitmapHelper.getImage(imagesPath.get(i), 100)));
                            }
                        }
                    }
                }
                // The what value 1 is not read; the message only hands control back to the main
                // thread once encoding ends.
                handler.sendEmptyMessage(1);
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the list unchanged.
        if (requestCode == ImageSelector.REQUEST_SELECT_IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra("selected_result");
            if (images != null) {
                // The sentinel is taken out first so new paths land before it. Example: ["x","-1"]
                // plus two picks gives ["x","p","q","-1"]; reaching six paths leaves no add cell.
                if (imagesPath.contains("-1"))
                    imagesPath.remove("-1");
                imagesPath.addAll(images);
                if (imagesPath.size() < 6)
                    imagesPath.add("-1");
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * mDatas is the same list as imagesPath, so deletions made here are what getData later
     * encodes.
     */
    private class ApplyAdapter extends CommonAdapter<String> {

        public ApplyAdapter(Context context, int layoutId, List<String> mDatas) {
            super(context, layoutId, mDatas);
        }

        @Override
        public void convert(final ViewHolder holder, final String info, int position) {
            final ImageView iv_img = holder.getView(R.id.iv_item_apply_img);
            final ImageView iv_del = holder.getView(R.id.iv_item_apply_img_del);

            if (TextUtils.equals("-1", info)) {
                // INVISIBLE rather than GONE keeps the add cell the same size as image cells.
                iv_del.setVisibility(View.INVISIBLE);
                iv_img.setImageResource(R.mipmap.shang_chuan);
            } else {
                iv_del.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(info).centerCrop().into(iv_img);
            }

            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove drops the first equal path. Re-adding the sentinel restores the add
                    // cell when the grid was full at six and had none.
                    mDatas.remove(info);
                    if (!mDatas.contains("-1"))
                        mDatas.add("-1");
                    notifyDataSetChanged();
                }
            });

            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without the permission flag a tap only shows a toast, for image cells and
                    // the add cell alike.
                    if (permission) {
                        if (TextUtils.equals("-1", info)) {
                            ImageSelector imageSelector = ImageSelector.getInstance();
                            imageSelector.setSelectModel(ImageSelector.MULTI_MODE);
                            imageSelector.setToolbarColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                            imageSelector.setShowCamera(true);
                            // The add cell sits after every image, so its position equals the
                            // image count; with 2 images the picker allows 4 more, keeping the
                            // total at six.
                            imageSelector.setMaxCount(6 - holder.getLayoutPosition());
                            imageSelector.setGridColumns(4);
                            // The chosen paths come back through onActivityResult under
                            // REQUEST_SELECT_IMAGE.
                            imageSelector.startSelect(mContext);
                        }
                    } else {
                        CommonUtil.showToast(mContext, "请求权限被拒绝，请重新开启权限");
                    }
                }
            });
        }
    }

    /**
     * Set to true only by needsPermission; the rationale cancel, denial and never-ask paths reset
     * it to false.
     */
    private boolean permission = false;

    @NeedsPermission({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void needsPermission() {
        permission = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches the request code and calls needsPermission, permissionDenied or
        // neverAskAgain.
        AddStatusActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shown when the system reports a rationale should be given: the left button cancels the
     * request, which also routes to permissionDenied, and the right one proceeds to the system
     * permission prompt.
     */
    @OnShowRationale({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRational(final PermissionRequest request) {

        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog
                .content("需要调用系统相机拍摄图片或视频")
                .title("需要权限")
                .btnText("取消", "确定")
                .showAnim(new BounceTopEnter())
                .show();
        materialDialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        permission = false;
                        materialDialog.dismiss();
                        request.cancel();
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        materialDialog.dismiss();
                        request.proceed();
                    }
                });
    }

    @OnPermissionDenied({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void permissionDenied() {
        permission = false;
    }

    /**
     * Reached when the user has blocked further prompts, so only a toast can point them back to
     * the settings.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void neverAskAgain() {
        permission = false;
        CommonUtil.showToast(this, "请求权限被拒绝，请重新开启权限");
    }

}
