/*
 * Lists orders for the stored user and opens a detail screen for the tapped one. onCreate sets the
 * title and loads once. init_title() wires the list, adapter and pull-to-refresh, whose callback
 * resets pageNum and calls getData again. getData picks the service by the stored role_id and
 * sends the stored uid. Its listener replaces the whole shared list before redrawing and toggling
 * the empty hint. The click handler checks role_id again to choose which detail screen to open.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.modile.MessageTypeM;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.nohttp.CustomHttpListener;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

// 订单信息列表
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.lv_recently_list)
    RecyclerView lvRecentlyList;
    @BindView(R.id.rl_recently_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_hint_tips)
    TextView tvHintTips;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    /**
     * A single instance shared with the adapter; doWork refills it in place.
     */
    private ArrayList<MessageTypeM.DataBean> list = new ArrayList<>();
    HouseAdapter houseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recently_kehu);
        ButterKnife.bind(this);

        init_title("订单信息列表");
        getData();
    }


    @Override
    public void init_title() {
        super.init_title();

        tvHintTips.setText("没有新的订单信息~");

        // The spinner shows until the first load's onFinally stops it.
        mRefresh.setRefreshing(true);
        mRefresh.setColorSchemeResources(R.color.colorAccent);
        linearLayoutManager = new LinearLayoutManager(this);
        lvRecentlyList.setLayoutManager(linearLayoutManager);
        lvRecentlyList.setItemAnimator(new DefaultItemAnimator());
        houseAdapter = new HouseAdapter(this, R.layout.item_order_list, list);
        lvRecentlyList.setAdapter(houseAdapter);

        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getData();
            }
        });
    }

    @Override
    public void getData() {

        String service;
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        // role_id "2" uses the customer list with num_type 2 and type 6. Any other role, including
        // an unset one (empty default), uses the read list with only the uid added below.
        if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "2")) {
            service = "Record.CustomerList";
            mRequest.add("service", service)
                    .add("num_type", 2)
                    .add("type", 6);
        } else {
            service = "Adminuser.ReadList";
            mRequest.add("service", service);
        }
        // Sent for both services; an unset uid is sent as an empty string.
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));

        getRequest(new CustomHttpListener<MessageTypeM>(this, true, MessageTypeM.class) {
            @Override
            public void doWork(MessageTypeM data, String code) {
                // Each response replaces the list rather than appending to it, so a refresh shows
                // only the latest data.
                list.clear();
                list.addAll(data.getData());
            }

            @Override
            public void onFinally(JSONObject obj, String code, String msg, boolean isSucceed) {
                super.onFinally(obj, code, msg, isSucceed);
                // Does not branch on isSucceed, so after any request the spinner stops and the
                // hint appears whenever the list is empty.
                houseAdapter.notifyDataSetChanged();
                mRefresh.setRefreshing(false);
                if (list.size() == 0) {
                    llHint.setVisibility(View.VISIBLE);
                } else {
                    llHint.setVisibility(View.GONE);
                }
            }
        }, service, false);

    }

    public class HouseAdapter extends CommonAdapter<MessageTypeM.DataBean> {

        public HouseAdapter(Context context, int layoutId, List<MessageTypeM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final ViewHolder holder, final MessageTypeM.DataBean order, int position) {

            holder.setText(R.id.order_name, order.getId_name());
            holder.setText(R.id.order_phone, order.getUser_tel());
            // The remark is always shown behind a fixed label, even when it is empty.
            holder.setText(R.id.order_mome, "备注 : " + order.getRemark());
            holder.setText(R.id.order_address, order.getCommunity_name());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // role_id is read at click time, so the target screen follows the role stored
                    // then; both screens receive the order id under "id".
                    if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "2")) {
                        intent.setClass(mContext, KuHuDetailActivity.class);
                    } else {
                        intent.setClass(mContext, MyShopDetailActivity.class);
                    }
                    intent.putExtra("id", order.getOrderid());
                    startActivity(intent);
                }
            });
        }
    }

}
