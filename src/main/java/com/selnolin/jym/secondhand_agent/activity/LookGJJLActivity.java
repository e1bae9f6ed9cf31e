/*
 * Lists the follow-up records of one order page by page, with pull-to-refresh and load-more on
 * scroll. onCreate takes the order id from the intent and calls getData, which posts an
 * Adminuser.FollowRecord request for the current pageNum. doWork adds the reply to list and
 * advances the page. onFinally stops the refresh spinner, clears the loading flag, refreshes the
 * adapter and toggles the empty hint. Refresh and scroll paths share pageNum, isLoadingMore and
 * list.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.adapter.GridAdapter;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.modile.FollowRecordM;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.view.MyGridView;
import com.selnolin.nohttp.CustomHttpListener;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LookGJJLActivity extends BaseActivity {

    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_hint_tips)
    TextView tvHintTips;
    @BindView(R.id.lv_information_list)
    RecyclerView lvInformationList;
    @BindView(R.id.rl_information_refresh)
    SwipeRefreshLayout rlInformationRefresh;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    HouseAdapter houseAdapter;
    private String orderid;
    /**
     * list is shared by the adapter and getData. It is only cleared, appended or notified, never
     * replaced, so houseAdapter stays attached to it.
     */
    private ArrayList<FollowRecordM.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_gjjl);
        ButterKnife.bind(this);
        orderid = getIntent().getStringExtra("id");
        init_title("查看跟进记录");
        getData();
    }

    @Override
    public void init_title() {
        super.init_title();
        tvHintTips.setText("没有跟进记录~");
        // The spinner is on for the first load and is switched off in onFinally.
        rlInformationRefresh.setRefreshing(true);
        rlInformationRefresh.setColorSchemeResources(R.color.colorAccent);

        linearLayoutManager = new LinearLayoutManager(this);
        lvInformationList.setLayoutManager(linearLayoutManager);
        lvInformationList.setItemAnimator(new DefaultItemAnimator());
        houseAdapter = new HouseAdapter(LookGJJLActivity.this, R.layout.item_kehu_gjjl, list);
        lvInformationList.setAdapter(houseAdapter);

        //刷新
        rlInformationRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears and notifies at once, so stale rows vanish while page 1 is fetched.
                list.clear();
                houseAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData();
            }
        });

        //加载
        lvInformationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads the next page when scrolling down and the last visible row is within two
                // of the end: with 10 items, reaching position 8 triggers it. isLoadingMore blocks
                // repeat requests until onFinally resets it.
                if (lastVisibleItem >= total - 2 && dy > 0 && !isLoadingMore) {
                    isLoadingMore = true;
                    getData();
                }
            }
        });

        //刷新的时候禁止操作
        rlInformationRefresh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true while refreshing consumes the touch, which blocks interaction
                // until the load finishes.
                return rlInformationRefresh.isRefreshing();
            }
        });
    }

    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Adminuser.FollowRecord")
                .add("page", pageNum)
                .add("orderid", orderid);
        getRequest(new CustomHttpListener<FollowRecordM>
                (baseContext, true, FollowRecordM.class) {
            @Override
            public void doWork(FollowRecordM data, String code) {
                // Page 1 replaces the list instead of appending to it. pageNum advances only here
                // in doWork, so a page is counted only when its data arrives.
                if (pageNum == 1) {
                    list.clear();
                }
                pageNum += 1;
                list.addAll(data.getData());
            }

            @Override
            public void onFinally(JSONObject obj, String code, String msg, boolean isSucceed) {
                super.onFinally(obj, code, msg, isSucceed);
                // isSucceed is ignored. The spinner, the loading flag and the adapter are reset
                // whatever the outcome, so the next scroll can request again. The hint shows when
                // list is empty.
                rlInformationRefresh.setRefreshing(false);
                isLoadingMore = false;
                houseAdapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    llHint.setVisibility(View.VISIBLE);
                } else {
                    llHint.setVisibility(View.GONE);
                }
            }
        }, "Adminuser.FollowRecord");
    }

    //适配器
    public class HouseAdapter extends CommonAdapter<FollowRecordM.DataBean> {
        public HouseAdapter(Context context, int layoutId, List<FollowRecordM.DataBean> datas) {
            super(context, layoutId, datas);

        }

        @Override
        protected void convert(ViewHolder holder, FollowRecordM.DataBean record, int position) {
            MyGridView tupian = holder.getView(R.id.lv_gird_tupian);
            // Records without images hide the grid. Otherwise a fresh GridAdapter is built from
            // every smeta url on each bind.
            if (record.getSmeta().size() == 0) {
                tupian.setVisibility(View.GONE);
            } else {
                ArrayList<String> tupianlist = new ArrayList<>();
                tupian.setVisibility(View.VISIBLE);
                for (FollowRecordM.DataBean.SmetaBean bean : record.getSmeta()) {
                    tupianlist.add(bean.getUrl());
                }
                tupian.setAdapter(new GridAdapter(mContext, tupianlist));
            }

            holder.setText(R.id.tv_item_kh_content, record.getContent());
            holder.setText(R.id.tv_item_kh_time, record.getCreate_time());

            // Only the last row shows view_len1, and the other rows show view_len. Both views are
            // set each time so a reused holder loses its old state.
            if (position == mDatas.size() - 1) {
                holder.setVisible(R.id.view_len1, true);
                holder.setVisible(R.id.view_len, false);
            } else {
                holder.setVisible(R.id.view_len, true);
                holder.setVisible(R.id.view_len1, false);
            }
        }
    }
}
