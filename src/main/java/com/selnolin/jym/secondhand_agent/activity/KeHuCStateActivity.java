/*
 * Screen where an agent moves a client order to its next follow-up stage and submits it,
 * optionally with a house number, contract price, payment and mortgage choices and photos.
 * onCreate reads the client and current stage from the Intent, asks for camera and storage
 * permissions and sets up the price input. init_title builds a six-stage grid in which only the
 * stage right after the current one can be toggled, and that choice shows or hides the price and
 * photo rows. getData validates the input and encodes the chosen images on a worker thread, then
 * handler sends Record.FollowStatus on the main thread and closes the screen with RESULT_OK on
 * success. The permission flag, set by the permission callbacks, gates the image picker.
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
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.adapter.GridStateAdapter;
import com.selnolin.jym.secondhand_agent.adapter.MultiTypeGapDecoration;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.modile.CheckM;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.utils.BitmapHelper;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;
import com.selnolin.jym.secondhand_agent.utils.TelDialogUtil;
import com.selnolin.jym.secondhand_agent.view.MyGridView;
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
public class KeHuCStateActivity extends BaseActivity {
    @BindView(R.id.detail_kehu_name)
    TextView detailKehuName;
    @BindView(R.id.detail_kehu_phone)
    TextView detailKehuPhone;
    @BindView(R.id.detail_kehu_mome)
    TextView detailKehuMome;
    @BindView(R.id.lv_gird_state)
    MyGridView lvGirdState;
    @BindView(R.id.lv_xieyi_list)
    RecyclerView lvXieyiList;
    @BindView(R.id.btn_continue_tuijian)
    Button btnContinueTuijian;

    /**
     * Six follow-up stages in fixed order; positions 0 to 5 carry types 2, 3, 4, 5, 13 and 14, and
     * a checked item marks a stage already reached or newly chosen.
     */
    private ArrayList<CheckM> list = new ArrayList<>();
    GridStateAdapter gridStateAdapter;
    @BindView(R.id.et_edit_price)
    EditText et_Price;
    @BindView(R.id.et_edit_num)
    EditText et_num;
    @BindView(R.id.rb_edit_pay1)
    RadioButton rb_Pay1;
    @BindView(R.id.rb_edit_pay2)
    RadioButton rb_Pay2;
    @BindView(R.id.rb_edit_status1)
    RadioButton rb_Status1;
    @BindView(R.id.rb_edit_status2)
    RadioButton rb_Status2;
    @BindView(R.id.ll_edit_price)
    LinearLayout ll_Price;
    @BindView(R.id.ll_edit_photo)
    LinearLayout ll_Photo;
    @BindView(R.id.ll_detail_kehu_top)
    LinearLayout ll_top;
    @BindView(R.id.line_kehu_info)
    View line_Info;
    @BindView(R.id.iv_info_tel)
    ImageView iv_tel;

    @BindView(R.id.tv_kehu_detail_name1)
    TextView tv_Name1;
    @BindView(R.id.tv_kehu_detail_tel1)
    TextView tv_Tel1;
    @BindView(R.id.iv_kehu_detail_tel1)
    ImageView iv_Tel1;
    @BindView(R.id.ll_kehu_detail_tel)
    LinearLayout ll_Tel;

    private ApplyAdapter adapter;
    /**
     * Selected image paths followed by a "-1" placeholder that renders the upload tile; the
     * placeholder is only re-added while fewer than six entries remain.
     */
    private List<String> imagesPath = new ArrayList<>();
    private String User_tel = "";
    private String name, remark;
    /**
     * Starting values before the radio buttons fire; the performClick calls in init_title then set
     * both pay_type and mortgage_status to "1".
     */
    private String pay_type = "1", mortgage_status = "2";
    /**
     * Semicolon-joined Base64 images, written by the worker thread in getData and read by handler.
     */
    private String logos = "";
    /**
     * status holds the type of the toggled stage, or is empty when nothing is chosen; getData
     * refuses to submit while it is empty.
     */
    private String total_amount, status;
    /**
     * Current stage from the Intent's "status" extra, 0 if absent; init_title turns it into pos.
     */
    private int status_ok;
    private String seller_name, seller_tel;
    /**
     * Index in list of the last stage already reached; a grid click is accepted only at pos + 1.
     */
    private int pos = -1;
    private final int DECIMAL_DIGITS = 2;          //小数的位数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_kehustate);
        // Requests camera and storage access at start; the outcome only sets the permission flag,
        // which the image tiles check when tapped.
        KeHuCStateActivityPermissionsDispatcher.needsPermissionWithCheck(this);
        ButterKnife.bind(this);
        User_tel = getIntent().getStringExtra("tel");
        name = getIntent().getStringExtra("name");
        remark = getIntent().getStringExtra("remark");
        status_ok = getIntent().getIntExtra("status", 0);
        // The init_title() override below reads name, remark, status_ok and the bound views, so
        // binding and the extras reads must come before the title setup.
        init_title("修改跟进状态");

        // Only role "2" records the visit through AddClientRecord; other roles skip it.
        if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "2")) {
            AddClientRecord();
        }

        // Numeric keyboard that allows a decimal point; the watcher below trims what is typed
        // further.
        et_Price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_Price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts digits past two decimal places, e.g. "12.345": the point is at index 2 and
                // three digits follow, so the text becomes "12.34". setText reruns this watcher
                // with the shorter text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                        et_Price.setText(s);
                        et_Price.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_Price.setText(s);
                    et_Price.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" collapses to "0" with the
                // cursor at 1, while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_Price.setText(s.subSequence(0, 1));
                        et_Price.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sends Adminuser.AddClientRecord with the agent uid and the order id from the Intent; doWork
     * is empty, so the reply is not used.
     */
    private void AddClientRecord() {
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Adminuser.AddClientRecord")
                .add("agent_id", AppConfig.getInstance().getString("uid", ""))
                .add("orderid", getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<JSONObject>(baseContext, true, null) {
            @Override
            public void doWork(JSONObject obj, String code) {
            }
        }, "Adminuser.AddClientRecord", false);
    }

    @Override
    public void init_title() {
        super.init_title();
        ll_top.setVisibility(View.VISIBLE);
        detailKehuPhone.setVisibility(View.VISIBLE);
        line_Info.setVisibility(View.VISIBLE);
        iv_tel.setVisibility(View.VISIBLE);
        detailKehuName.setText(name);
        detailKehuPhone.setText(User_tel);
        detailKehuMome.setText("备注 : " + remark);

        // Four-column grid of image tiles that starts with only the "-1" upload placeholder.
        lvXieyiList.setLayoutManager(new GridLayoutManager(this, 4));
        lvXieyiList.setItemAnimator(new DefaultItemAnimator());
        imagesPath.add("-1");
        MultiTypeGapDecoration gapDecoration = new MultiTypeGapDecoration(10);
        gapDecoration.setOffsetTopEnabled(true);
        lvXieyiList.addItemDecoration(gapDecoration);
        adapter = new ApplyAdapter(this, R.layout.item_apply_img, imagesPath);
        lvXieyiList.setAdapter(adapter);

        list.add(new CheckM(false, "未带看", "2"));
        list.add(new CheckM(false, "已看房", "3"));
        list.add(new CheckM(false, "已定房", "4"));
        list.add(new CheckM(false, "交房款", "5"));
        list.add(new CheckM(false, "权益完善", "13"));
        list.add(new CheckM(false, "已完成", "14"));

        // Checks every stage up to the current one: status_ok 3 gives pos 1, so items 0 and 1 are
        // checked and only position 2 (type "4") responds to clicks.
        pos = status_ok - 2;
        if (pos >= 0) {
            for (int i = 0; i <= pos; i++) {
                list.get(i).setIscheck(true);
            }
        }

        gridStateAdapter = new GridStateAdapter(this, list);
        lvGirdState.setAdapter(gridStateAdapter);
        lvGirdState.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking the next stage toggles it, so a second click unchecks it and clears
                // status.
                if (position == pos + 1) {
                    list.get(position).setIscheck(!list.get(position).ischeck());
                    gridStateAdapter.notifyDataSetChanged();

                    if (list.get(position).ischeck()) {
                        status = list.get(position).getType();
                        // Type "4" needs both the price row and photos, type "5" only photos;
                        // every other stage hides both rows.
                        if (TextUtils.equals("4", status)) {
                            ll_Price.setVisibility(View.VISIBLE);
                            ll_Photo.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals("5", status)) {
                            ll_Price.setVisibility(View.GONE);
                            ll_Photo.setVisibility(View.VISIBLE);
                        } else {
                            ll_Price.setVisibility(View.GONE);
                            ll_Photo.setVisibility(View.GONE);
                        }
                    } else {
                        status = "";
                        ll_Price.setVisibility(View.GONE);
                        ll_Photo.setVisibility(View.GONE);
                    }
                } else {
                    // Any position other than pos + 1 is refused with a toast and leaves the grid
                    // unchanged.
                    CommonUtil.showToast(baseContext, "不能修改此状态");
                }
            }
        });

        // The activity receives these events in onCheckedChanged; the listeners are set before
        // performClick so the default choices reach pay_type and mortgage_status.
        rb_Pay1.setOnCheckedChangeListener(this);
        rb_Pay2.setOnCheckedChangeListener(this);
        rb_Status1.setOnCheckedChangeListener(this);
        rb_Status2.setOnCheckedChangeListener(this);
        rb_Pay1.performClick();
        rb_Status1.performClick();
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.btn_continue_tuijian:
                getData();
                break;
            case R.id.iv_info_tel:
                // The tel icon opens the dial dialog only when a phone number came in the Intent.
                if (!TextUtils.isEmpty(User_tel))
                    TelDialogUtil.showTelDialog(this, "联系客户", User_tel);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
        // Only the newly checked button writes its field; the unchecked partner's event is
        // ignored.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_edit_pay1:
                    pay_type = "1";
                    break;
                case R.id.rb_edit_pay2:
                    pay_type = "2";
                    break;
                case R.id.rb_edit_status1:
                    mortgage_status = "1";
                    break;
                case R.id.rb_edit_status2:
                    mortgage_status = "2";
                    break;
            }
        }
    }

    @Override
    public void getData() {
        total_amount = et_Price.getText().toString().trim();
        final String num = et_num.getText().toString().trim();
        // A stage is mandatory; for type "4" the house number and then the price are also
        // required, each with a toast and an early return.
        if (TextUtils.isEmpty(status)) {
            CommonUtil.showToast(this, "请选择跟进状态");
        } else {
            if (TextUtils.equals("4", status)) {
                if (TextUtils.isEmpty(num)) {
                    CommonUtil.showToast(this, "请输入房源编号");
                    return;
                }

                if (TextUtils.isEmpty(total_amount)) {
                    CommonUtil.showToast(this, "请输入合同成交价格");
                    return;
                }
            }

            // The progress dialog stays up until handler's request reaches onFinally.
            CommonUtil.showDialog(this, "正在发表中...");
            // Image decoding and encoding run off the main thread; the request itself is sent from
            // handler, back on the main thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Each submit encodes the images afresh, so a retry sends them once.
                    logos = "";
                    mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
                    // logos is still empty at this point; handler adds it again once the images
                    // are encoded.
                    mRequest.add("service", "Record.FollowStatus")
                            .add("uid", AppConfig.getInstance().getString("uid", ""))
                            .add("orderid", getIntent().getStringExtra("id"))
                            .add("status", status)
                            .add("logos", logos)
                            .add("pay_type", pay_type)
                            .add("mortgage_status", mortgage_status)
                            .add("total_amount", total_amount)
                            .add("house_number", num)
                            .add("admin_type", AppConfig.getInstance().getString("role_id", ""));

                    if (imagesPath.size() > 0) {
                        // Skips the trailing "-1" placeholder. With two images plus the
                        // placeholder, length is 2.
                        int length = imagesPath.size();
                        if (imagesPath.contains("-1"))
                            length -= 1;

                        if (length > 0) {
                            // Paths are joined with ";" and no leading separator, so two images
                            // give "first;second" in encoded form.
                            for (int i = 0; i < length; i++) {
                                if (i == 0) {
                                    logos += BitmapHelper.bitmap2Base64(BitmapHelper.getImage(imagesPath.get(i), 100));
                                } else {
                                    logos += ";" + BitmapHelper.bitmap2Base64(BitmapHelper.getImage(imagesPath.get(i), 100));
                                }
                            }
                        }
                    }

                    // Message 1 only wakes handler; it reads logos and mRequest from the fields.
                    handler.sendEmptyMessage(1);
                }
            }.start();
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage and the request it sends run
     * on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!TextUtils.isEmpty(logos))
                mRequest.add("logos", logos);

            getRequest(new CustomHttpListener<JSONObject>(baseContext, false, null) {
                @Override
                public void doWork(JSONObject obj, String code) {
                    // doWork returns RESULT_OK to the caller and closes this screen.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFinally(JSONObject obj, String code, String msg, boolean isSucceed) {
                    super.onFinally(obj, code, msg, isSucceed);
                    // Called on both success and failure, so the progress dialog opened in getData
                    // is always dismissed.
                    CommonUtil.disDialog();
                }
            }, "Record.FollowStatus", false);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaces the placeholder with the picked paths: two images plus "-1" and three picks
        // give five paths, then "-1" is added back because five is under six.
        if (requestCode == ImageSelector.REQUEST_SELECT_IMAGE) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> images = data.getStringArrayListExtra("selected_result");
                if (images != null) {
                    if (imagesPath.contains("-1"))
                        imagesPath.remove("-1");

                    imagesPath.addAll(images);
                    if (imagesPath.size() < 6)
                        imagesPath.add("-1");

                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Renders each path as a tile: "-1" shows the upload icon with no delete button, any other
     * entry loads the image through Glide with a visible delete icon.
     */
    private class ApplyAdapter extends CommonAdapter<String> {
        public ApplyAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(final ViewHolder holder, final String info, int position) {
            ImageView iv_img = holder.getView(R.id.iv_item_apply_img);
            ImageView iv_del = holder.getView(R.id.iv_item_apply_img_del);

            if (TextUtils.equals("-1", info)) {
                iv_del.setVisibility(View.INVISIBLE);
                iv_img.setImageResource(R.mipmap.shang_chuan);
            } else {
                iv_del.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(info).centerCrop().into(iv_img);
            }

            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the first matching path from mDatas, the list handed to the adapter,
                    // and appends the placeholder again if the list was full.
                    mDatas.remove(info);
                    if (!mDatas.contains("-1"))
                        mDatas.add("-1");
                    notifyDataSetChanged();
                }
            });

            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the placeholder tile opens the picker, and only once permission has
                    // been granted.
                    if (permission) {
                        if (TextUtils.equals("-1", info)) {
                            ImageSelector selector = ImageSelector.getInstance();
                            selector.setSelectModel(ImageSelector.MULTI_MODE);
                            selector.setToolbarColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                            selector.setShowCamera(true);
                            // Caps the picks so the total stays at six: with the placeholder at
                            // position 2 after two images, up to 4 more can be chosen.
                            selector.setMaxCount(6 - holder.getLayoutPosition());
                            selector.setGridColumns(4);
                            selector.startSelect(mContext);
                        }
                    } else {
                        CommonUtil.showToast(mContext, "请求权限被拒绝，请重新开启权限");
                    }
                }
            });
        }
    }

    /**
     * Set only by the permission callbacks; false until the grant arrives.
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
        // NOTE: delegate the permission handling to generated method
        KeHuCStateActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRational(final PermissionRequest request) {
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.content("需要调用系统相机拍摄图片或视频")
                .title("需要权限")
                .btnText("取消", "确定")
                .showAnim(new BounceTopEnter())
                .show();

        materialDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        permission = false;
                        materialDialog.dismiss();
                        request.cancel();
                    }
                },
                new OnBtnClickL() {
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

    @OnNeverAskAgain({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void neverAskAgain() {
        permission = false;
        CommonUtil.showToast(this, "请求权限被拒绝，请重新开启权限");
    }
}
