/*
 * Shows one customer order: name, remark, a stage timeline and follow-up records, plus the
 * assigned warrant holder and the seller when the server reply allows. onCreate reads the order id
 * from the launching intent, sets up the views and calls getData. getData posts a
 * Record.CustomerInfo request; its doWork callback copies the reply into fields and views, and
 * onFinally refreshes the record list. Those fields feed doClick, which opens phone dialogs or
 * starts the state-change and add-record screens with request code 1. onActivityResult reloads the
 * data when either screen returns RESULT_OK.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.adapter.GridAdapter;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.modile.KeHuDetailM;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.utils.TelDialogUtil;
import com.selnolin.jym.secondhand_agent.view.MyGridView;
import com.selnolin.jym.secondhand_agent.view.MyRecyclerView;
import com.selnolin.nohttp.CustomHttpListener;
import com.wrbug.timeline.TimeLineView;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class KuHuDetailActivity extends BaseActivity {

    @BindView(R.id.detail_kehu_name)
    TextView detailKehuName;
    @BindView(R.id.detail_kehu_phone)
    TextView detailKehuPhone;
    @BindView(R.id.detail_kehu_mome)
    TextView detailKehuMome;
    @BindView(R.id.tv_changge_state)
    TextView tvChanggeState;
    @BindView(R.id.tv_add_jilu)
    TextView tvAddJilu;
    @BindView(R.id.lv_genjin_history)
    MyRecyclerView lvGenjinHistory;
    /**
     * Adapter over list. getData refills list in place, so this one adapter instance stays valid
     * across reloads.
     */
    HouseAdapter houseAdapter;

    @BindView(R.id.detail_kehu_warrant)
    TextView tv_warrant;
    @BindView(R.id.timeLineView1)
    TimeLineView timeLineView;
    @BindView(R.id.ll_kehu_warrent)
    LinearLayout ll_kehu_warrent;

    @BindView(R.id.ll_detail_kehu_top)
    LinearLayout ll_top;
    @BindView(R.id.line_kehu_info)
    View line_Info;
    @BindView(R.id.iv_info_tel)
    ImageView iv_tel;
    /**
     * Stage number parsed from the server's status_new. It sets the timeline step, decides whether
     * the seller row is shown, and is passed on to the state-change screen.
     */
    private int status;
    private String name;
    private String remark;
    private String seller_tel;
    private String seller_name;
    /**
     * User_tel and Warrant_tel start empty, while seller_tel starts null. doClick tests all three
     * with TextUtils.isEmpty, which treats both as empty, so no dialog opens before the first
     * reply.
     */
    private String User_tel = "";
    private ArrayList<KeHuDetailM.DataBean.InfoBean> list = new ArrayList<>();
    @BindView(R.id.ll_kehu_mome)
    LinearLayout llKehuMome;
    private String Warrant_tel = "";

    @BindView(R.id.tv_kehu_detail_name1)
    TextView tv_Name1;
    @BindView(R.id.tv_kehu_detail_tel1)
    TextView tv_Tel1;
    @BindView(R.id.iv_kehu_detail_tel1)
    ImageView iv_Tel1;
    @BindView(R.id.ll_kehu_detail_tel)
    LinearLayout ll_Tel;

    private String orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kehu_detail);
        ButterKnife.bind(this);
        // Read before getData because the request and both child screens send this id. If the
        // extra is absent, getStringExtra leaves it null.
        orderid = getIntent().getStringExtra("id");
        init_title("客户详情");
        getData();
    }

    @Override
    public void init_title() {
        super.init_title();
        // The phone text, its divider and the phone icon are hidden here and never made visible
        // again in this class, although getData still writes the number into detailKehuPhone.
        ll_top.setVisibility(View.VISIBLE);
        detailKehuPhone.setVisibility(View.GONE);
        line_Info.setVisibility(View.GONE);
        iv_tel.setVisibility(View.GONE);
        lvGenjinHistory.setLayoutManager(new LinearLayoutManager(this));
        lvGenjinHistory.setItemAnimator(new DefaultItemAnimator());
        // onFinally calls notifyDataSetChanged on houseAdapter, so the adapter has to exist before
        // any reply arrives.
        houseAdapter = new HouseAdapter(KuHuDetailActivity.this, R.layout.item_kehu_gjjl, list);
        lvGenjinHistory.setAdapter(houseAdapter);
        // Eight stage labels. getData later moves the timeline to the server's status value with
        // setStep.
        String[] txts = {"已报备", "未带看", "已带看", "已定房", "房款", "权益完善", "交易完成", "已失效"};
        timeLineView.builder().pointStrings(txts, 1).load();
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            //显示客户电话弹框
            case R.id.iv_info_tel:
                // Each of the three dialogs opens only when its number is non-empty, so a click
                // before data loads does nothing.
                if (!TextUtils.isEmpty(User_tel)) {
                    TelDialogUtil.showTelDialog(KuHuDetailActivity.this, "联系客户", User_tel);
                }
                break;
            //显示房主电话弹框
            case R.id.ll_kehu_detail_tel1:
                if (!TextUtils.isEmpty(seller_tel)) {
                    TelDialogUtil.showTelDialog(KuHuDetailActivity.this, "联系房主", seller_tel);
                }
                break;
            //显示权证人电话弹框
            case R.id.ll_kehu_mome:
                if (!TextUtils.isEmpty(Warrant_tel)) {
                    TelDialogUtil.showTelDialog(KuHuDetailActivity.this, "联系权证人", Warrant_tel);
                }
                break;
            //更改客户状态页面
            case R.id.tv_changge_state:
                // Both child screens are started with request code 1, which onActivityResult
                // checks before reloading.
                intent.setClass(KuHuDetailActivity.this, KeHuCStateActivity.class);
                intent.putExtra("id", orderid);
                intent.putExtra("status", status);
                intent.putExtra("name", name);
                intent.putExtra("tel", User_tel);
                intent.putExtra("remark", remark);
                startActivityForResult(intent, 1);
                break;
            //添加客户跟进记录
            case R.id.tv_add_jilu:
                intent.setClass(KuHuDetailActivity.this, KeHuAddStateActivity.class);
                intent.putExtra("id", orderid);
                intent.putExtra("name", name);
                intent.putExtra("tel", User_tel);
                intent.putExtra("remark", remark);
                startActivityForResult(intent, 1);
                break;

        }
    }

    @Override
    public void getData() {
        // A new request is built on each call with service, uid and orderid. uid comes from stored
        // config and defaults to an empty string when none is stored.
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Record.CustomerInfo")
                .add("uid", AppConfig.getInstance().getString("uid", ""))
                .add("orderid", orderid);
        getRequest(new CustomHttpListener<KeHuDetailM>
                (baseContext, true, KeHuDetailM.class) {
            @Override
            public void doWork(KeHuDetailM data, String code) {
                seller_name = data.getData().getSeller_name();
                seller_tel = data.getData().getSeller_tel();
                User_tel = data.getData().getUser_tel();
                Warrant_tel = data.getData().getWarrant_tel();
                name = data.getData().getId_name();
                remark = data.getData().getRemark();
                // status_new must be a decimal integer string. The parsed value is used both as
                // the timeline step and for the seller threshold below.
                status = Integer.parseInt(data.getData().getStatus_new());
                detailKehuName.setText(name);
                detailKehuPhone.setText(User_tel);
                detailKehuMome.setText("备注 : " + remark);
                timeLineView.setStep(status);
                //是否有权证人信息
                if (TextUtils.equals("1", data.getData().getIs_warrant())) {
                    ll_kehu_warrent.setVisibility(View.VISIBLE);
                    tv_warrant.setText("分配权证人 : " + data.getData().getWarrant_name()
                            + "    " + Warrant_tel);
                } else {
                    ll_kehu_warrent.setVisibility(View.GONE);
                }
                //房主信息
                if (status >= 5) {
                    ll_Tel.setVisibility(View.VISIBLE);
                    tv_Name1.setText("房主 : " + seller_name);
                    tv_Tel1.setText(seller_tel);
                } else {
                    ll_Tel.setVisibility(View.GONE);
                }

                // list is refilled in place rather than replaced, because houseAdapter holds this
                // same list. The adapter itself is notified in onFinally.
                list.clear();
                list.addAll(data.getData().getList());
            }

            @Override
            public void onFinally(JSONObject obj, String code, String msg, boolean isSucceed) {
                super.onFinally(obj, code, msg, isSucceed);
                // isSucceed is ignored, so the notify and the empty check run the same way
                // whatever the outcome. The history list is hidden whenever list has no records.
                houseAdapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    lvGenjinHistory.setVisibility(View.GONE);
                } else {
                    lvGenjinHistory.setVisibility(View.VISIBLE);
                }

            }
        }, "Record.CustomerInfo");
    }

    //适配器
    public class HouseAdapter extends CommonAdapter<KeHuDetailM.DataBean.InfoBean> {
        public HouseAdapter(Context context, int layoutId, List<KeHuDetailM.DataBean.InfoBean> datas) {
            super(context, layoutId, datas);

        }

        @Override
        protected void convert(ViewHolder holder, KeHuDetailM.DataBean.InfoBean record, int position) {
            // A record with no smeta entries hides the image grid. Otherwise the grid gets a new
            // GridAdapter built from each entry's url, rebuilt on every bind since holders are
            // reused. getSmeta must not return null.
            MyGridView tupian = holder.getView(R.id.lv_gird_tupian);
            if (record.getSmeta().size() == 0) {
                tupian.setVisibility(View.GONE);
            } else {
                ArrayList<String> tupianlist = new ArrayList<>();
                tupian.setVisibility(View.VISIBLE);
                for (KeHuDetailM.DataBean.InfoBean.SmetaBean bean : record.getSmeta()) {
                    tupianlist.add(bean.getUrl());
                }
                tupian.setAdapter(new GridAdapter(mContext, tupianlist));
            }

            holder.setText(R.id.tv_item_kh_content, record.getContent());
            holder.setText(R.id.tv_item_kh_time, record.getCreate_time());

            // Only the last row shows view_len1 instead of view_len. With three records, position
            // 2 gets view_len1 and positions 0 and 1 get view_len. Both views are set each time so
            // a reused holder drops its previous state.
            if (position == mDatas.size() - 1) {
                holder.setVisible(R.id.view_len1, true);
                holder.setVisible(R.id.view_len, false);
            } else {
                holder.setVisible(R.id.view_len1, false);
                holder.setVisible(R.id.view_len, true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the two screens started from doClick, and only when they report
        // RESULT_OK; any other result leaves the shown data as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getData();
        }
    }
}
