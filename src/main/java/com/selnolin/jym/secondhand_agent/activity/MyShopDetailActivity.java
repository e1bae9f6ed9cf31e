/*
 * Screen for one customer follow-up record: it shows the buyer, address, price and payment type,
 * three contacts (seller, agent, warrant holder) with call icons, and a vertical progress
 * timeline. onCreate reads the record id from the intent and calls getData, which posts the
 * Adminuser.FollowDetail service with the stored uid; doWork fills the fields and the shared step
 * list, and onFinally refreshes the adapter. The values stored by doWork (orderNo, status, name,
 * time, addr, price, phone numbers) are later read by the click handlers and by the adapter, so
 * they are empty or null until a response arrives. Tapping an in-progress step opens
 * AddStatusActivity with request code 1, and a RESULT_OK return reloads the whole record.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.modile.KeHuDetailM;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;
import com.selnolin.jym.secondhand_agent.utils.TelDialogUtil;
import com.selnolin.jym.secondhand_agent.view.MyRecyclerView;
import com.selnolin.nohttp.CustomHttpListener;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyShopDetailActivity extends BaseActivity {

    @BindView(R.id.order_detail_name)
    TextView orderDetailName;//姓名
    @BindView(R.id.order_detail_phone)
    TextView orderDetailPhone;//电话
    @BindView(R.id.order_detail_address)
    TextView orderDetailAddress;//房屋地址
    @BindView(R.id.order_detail_date)
    TextView orderDetailDate;
    @BindView(R.id.order_detail_payType)
    TextView order_payType;//付款方式
    @BindView(R.id.ll_order_detail_top)
    LinearLayout ll_top;
    @BindView(R.id.order_detail_price)
    TextView orderDetailPrice;//房款总价
    @BindView(R.id.lv_house)
    MyRecyclerView lvHouse;//订单状态
    @BindView(R.id.btn_look)
    Button btnLook;
    @BindView(R.id.tv_order_detail_name1)
    TextView tv_Name1;
    @BindView(R.id.tv_order_detail_tel1)
    TextView tv_Tel1;
    @BindView(R.id.tv_order_detail_name2)
    TextView tv_Name2;
    @BindView(R.id.tv_order_detail_tel2)
    TextView tv_Tel2;
    @BindView(R.id.tv_order_detail_name3)
    TextView tv_Name3;
    @BindView(R.id.tv_order_detail_tel3)
    TextView tv_Tel3;
    @BindView(R.id.ll_order_detail_tel)
    LinearLayout ll_Tel;
    @BindView(R.id.iv_order_detail_tel1)
    ImageView iv_Tel1;
    @BindView(R.id.iv_order_detail_tel2)
    ImageView iv_Tel2;
    @BindView(R.id.iv_order_detail_tel3)
    ImageView iv_Tel3;

    /**
     * Record id taken from the "id" extra; it is sent to the server as fid.
     */
    private String orderid;
    /**
     * Order id returned by the server, not the id this screen was opened with; it is forwarded as
     * "id" to the follow-up screens.
     */
    private String orderNo;
    /**
     * Current status of the order, compared against each step's status when the timeline rows are
     * drawn.
     */
    private String status;
    /**
     * This one instance is given to the adapter, so it must be refilled in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    private ArrayList<KeHuDetailM.DataBean.InfoBean> list = new ArrayList<>();
    MySellHouseAdapter mySellHouseAdapter;
    /**
     * Starts as an empty string so the call button's emptiness check works before data loads.
     */
    private String User_tel = "";//客户电话

    private String name;//姓名
    private String addr;
    private String time = "";
    private String price;
    private String tel1;
    private String tel2;
    private String tel3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        orderid = getIntent().getStringExtra("id");
        init_title("客户详情");
        getData();
    }

    @Override
    public void init_title() {
        super.init_title();
        ll_top.setVisibility(View.VISIBLE);

        // The adapter is created here and onFinally calls notifyDataSetChanged on it, so this
        // setup has to run before any response is handled.
        linearLayoutManager = new LinearLayoutManager(baseContext);
        lvHouse.setLayoutManager(linearLayoutManager);
        lvHouse.setItemAnimator(new DefaultItemAnimator());
        mySellHouseAdapter = new MySellHouseAdapter(baseContext, R.layout.item_shopdetail_jindu, list);
        lvHouse.setAdapter(mySellHouseAdapter);
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        switch (view.getId()) {
            case R.id.btn_look:
                // Reuses an intent object from the base class; only the target class and the id
                // extra are set here.
                intent.setClass(this, LookGJJLActivity.class);
                intent.putExtra("id", orderNo);
                startActivity(intent);
                break;
            case R.id.order_detail_call://联系客户
                // Each call dialog opens only when a number is known; TextUtils.isEmpty is true
                // for both null and "", so taps before the data arrives do nothing.
                if (!TextUtils.isEmpty(User_tel)) {
                    TelDialogUtil.showTelDialog(this, "联系客户", User_tel);
                }
                break;
            case R.id.ll_order_detail_tel1:
                if (!TextUtils.isEmpty(tel1)) {
                    TelDialogUtil.showTelDialog(this, "联系卖家", tel1);
                }
                break;
            case R.id.ll_order_detail_tel2:
                if (!TextUtils.isEmpty(tel2)) {
                    TelDialogUtil.showTelDialog(this, "联系经纪人", tel2);
                }
                break;
            case R.id.ll_order_detail_tel3:
                if (!TextUtils.isEmpty(tel3)) {
                    TelDialogUtil.showTelDialog(this, "联系权证人", tel3);
                }
                break;
        }
    }

    @Override
    public void getData() {
        // The record is fetched by service name inside the request parameters, and the reply is
        // parsed into KeHuDetailM.
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Adminuser.FollowDetail")
                .add("uid", AppConfig.getInstance().getString("uid", ""))
                .add("fid", orderid);
        getRequest(new CustomHttpListener<KeHuDetailM>(baseContext, true,
                KeHuDetailM.class) {
            @Override
            public void doWork(KeHuDetailM data, String code) {
                orderNo = data.getData().getOrderid();
                status = data.getData().getStatus();
                User_tel = data.getData().getUser_tel();
                name = data.getData().getId_name();
                // The community name is separated by three spaces while unit, block and number are
                // joined directly, e.g. "Park View", "2", "B", "301" gives "Park View   2B301".
                addr = data.getData().getCommunity_name()
                        + "   " + data.getData().getAddress_unit()
                        + data.getData().getAddress_block()
                        + data.getData().getAddress_number();
                time = data.getData().getCreate_time();
                // A total of 150 is shown as "房款总价 : 150万"; this full label, not the bare number,
                // is what is later passed on as "price".
                price = "房款总价 : " + data.getData().getTotal_amount() + "万";
                tel1 = data.getData().getSeller_tel();
                tel2 = data.getData().getAgent_tel();
                tel3 = data.getData().getWarrant_tel();

                orderDetailName.setText(name);
                orderDetailPhone.setText(User_tel);
                orderDetailAddress.setText(addr);
                orderDetailPrice.setText(price);
                orderDetailDate.setText(time);

                ll_Tel.setVisibility(View.VISIBLE);

                tv_Name1.setText("卖    家 : " + data.getData().getSeller_name());
                tv_Name2.setText("经纪人 : " + data.getData().getAgent_name());
                tv_Tel2.setText(tel2);
                tv_Name3.setText("权证人 : " + data.getData().getWarrant_name());
                tv_Tel3.setText(tel3);

                // INVISIBLE rather than GONE keeps the icon's space, so the three contact rows
                // stay aligned whether or not a number exists.
                if (!TextUtils.isEmpty(tel1)) {
                    iv_Tel1.setVisibility(View.VISIBLE);
                    tv_Tel1.setText(tel1);
                } else {
                    iv_Tel1.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(tel2)) {
                    iv_Tel2.setVisibility(View.VISIBLE);
                    tv_Tel2.setText(tel2);
                } else {
                    iv_Tel2.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(tel3)) {
                    iv_Tel3.setVisibility(View.VISIBLE);
                    tv_Tel3.setText(tel3);
                } else {
                    iv_Tel3.setVisibility(View.INVISIBLE);
                }

                // Only the exact string "1" means a full payment; any other value, including null,
                // is shown as a loan purchase.
                if (TextUtils.equals("1", data.getData().getPay_type())) {
                    order_payType.setText("付款方式 : 全款购买");
                } else {
                    order_payType.setText("付款方式 : 贷款购买");
                }

                // Clearing first keeps the old steps from piling up when getData runs again after
                // a status change.
                list.clear();
                list.addAll(data.getData().getList());
            }

            @Override
            public void onFinally(JSONObject json, String code, String msg, boolean isSucceed) {
                super.onFinally(json, code, msg, isSucceed);
                // The timeline refresh is done here rather than in doWork.
                mySellHouseAdapter.notifyDataSetChanged();
            }
        }, "Adminuser.FollowDetail");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in the adapter; the reload brings
        // in the step list and status as changed there.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getData();
        }
    }

    /**
     * Declared as an inner class so rows can read the activity's status, list, orderNo and shared
     * intent directly.
     */
    public class MySellHouseAdapter extends CommonAdapter<KeHuDetailM.DataBean.InfoBean> {

        public MySellHouseAdapter(Context context, final int layoutId, List<KeHuDetailM.DataBean.InfoBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final KeHuDetailM.DataBean.InfoBean step, int position) {
            // The two connector lines of each timeline row; their visibility is reset at the end
            // of convert for every row because views are recycled.
            View Line01 = holder.getView(R.id.xian_01);
            View Line02 = holder.getView(R.id.xian_02);

            holder.setText(R.id.tv_shopjindu_title, step.getStatus_name());
            holder.setText(R.id.tv_shopjindu_date, step.getCreate_time());
            // is_finish "1" is finished and "2" is pending; any other value falls to the last
            // branch and is drawn as in progress.
            if (TextUtils.equals("1", step.getIs_finish())) {//已完成
                holder.setBackgroundRes(R.id.xian_01, R.color.colorAccent);
                holder.setImageResource(R.id.yuan_lv, R.mipmap.icon_yuan);
                holder.setText(R.id.tv_shopjindu_state, "已完成");
                holder.setBackgroundRes(R.id.tv_shopjindu_state, R.color.grayb);

                // The line below a finished step turns grey when that step is the order's current
                // status; otherwise it keeps the accent color.
                if (TextUtils.equals(step.getStatus(), status)) {
                    holder.setBackgroundRes(R.id.xian_02, R.color.grayb);
                } else {
                    holder.setBackgroundRes(R.id.xian_02, R.color.colorAccent);
                }
            } else if (TextUtils.equals("2", step.getIs_finish())) {
                holder.setText(R.id.tv_shopjindu_state, "待办中");
                holder.setBackgroundRes(R.id.tv_shopjindu_state, R.color.colorAccent);
                holder.setBackgroundRes(R.id.xian_01, R.color.grayb);
                holder.setBackgroundRes(R.id.xian_02, R.color.grayb);
                holder.setImageResource(R.id.yuan_lv, R.mipmap.icon_yuanlight);
            } else {
                holder.setText(R.id.tv_shopjindu_state, "进行中");
                holder.setBackgroundRes(R.id.tv_shopjindu_state, R.color.orange);
                holder.setBackgroundRes(R.id.xian_01, R.color.grayb);
                holder.setBackgroundRes(R.id.xian_02, R.color.grayb);
                holder.setImageResource(R.id.yuan_lv, R.mipmap.icon_yuanlight);
            }

            holder.setOnClickListener(R.id.tv_shopjindu_state, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only is_finish "3" reacts to a tap, and that value is drawn by the
                    // in-progress branch above; finished and pending rows ignore clicks.
                    if (TextUtils.equals("3", step.getIs_finish())) {//进行中时才可以进入详情
                        // Only detail_type "3" steps can be edited here; any other type just shows
                        // a toast.
                        if (TextUtils.equals("3", step.getDetail_type())) {
                            intent.setClass(mContext, AddStatusActivity.class);
                            intent.putExtra("id", orderNo);
                            intent.putExtra("status", step.getStatus());
                            intent.putExtra("name", name);
                            intent.putExtra("tel", User_tel);
                            intent.putExtra("time", time);
                            intent.putExtra("addr", addr);
                            intent.putExtra("price", price);
                            // Code 1 is what onActivityResult checks before reloading the record.
                            startActivityForResult(intent, 1);
                        } else {
                            CommonUtil.showToast(mContext, "此项由经纪人操作");
                        }
                    }
                }
            });

            // With three steps, row 0 hides the upper line, row 2 hides the lower one, and row 1
            // shows both, so the line never runs past either end.
            if (position == 0) {
                Line01.setVisibility(View.INVISIBLE);
            } else {
                Line01.setVisibility(View.VISIBLE);
            }
            if (position == list.size() - 1) {
                Line02.setVisibility(View.INVISIBLE);
            } else {
                Line02.setVisibility(View.VISIBLE);
            }
        }
    }
}
