/*
 * Shows a paged, pull-to-refresh list of recently followed-up customers and opens a customer's
 * detail screen on tap. onCreate binds the views and starts the first request. init_title wires
 * the RecyclerView, the adapter, and the refresh and scroll listeners, each of which calls
 * getData. getData posts the page held in pageNum, and its callback replaces or extends the shared
 * list and advances pageNum. Its onFinally then clears the loading state, redraws the adapter, and
 * shows the hint layout whenever the list is empty.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.modile.SimpleListM;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.nohttp.CustomHttpListener;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyRecentlyKeHuActivity extends BaseActivity {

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
     * The backing list is shared with houseAdapter by reference, so getData changes it in place
     * and then only needs notifyDataSetChanged.
     */
    private ArrayList<SimpleListM.DataBean> list=new ArrayList<>();
    HouseAdapter houseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recently_kehu);
        ButterKnife.bind(this);
        init_title("最近跟进客户");
        getData();
    }

    @Override
    public void init_title() {
        super.init_title();
        tvHintTips.setText("没有最近跟进客户记录~");
        // Starts the spinner for the first load that onCreate triggers; onFinally turns it off.
        mRefresh.setRefreshing(true);
        mRefresh.setColorSchemeResources(R.color.colorAccent);
        linearLayoutManager = new LinearLayoutManager(this);
        lvRecentlyList.setLayoutManager(linearLayoutManager);
        lvRecentlyList.setItemAnimator(new DefaultItemAnimator());
        houseAdapter = new HouseAdapter(this, R.layout.item_recently_kehu, list);
        lvRecentlyList.setAdapter(houseAdapter);

        mRefresh.setOnRefreshListener(() -> {
            // Pull-to-refresh restarts at page 1, so doWork clears the old rows before adding the
            // fresh page.
            pageNum = 1;
            getData();
        });

        lvRecentlyList.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                int total=linearLayoutManager.getItemCount();
                int lastVisibleItem=linearLayoutManager.findLastVisibleItemPosition();
                // Loads the next page when scrolling down brings the view within two items of the
                // end; for example, with 20 items a last visible position of 18 triggers it.
                // isLoadingMore blocks repeat triggers until onFinally resets it.
                if ((lastVisibleItem>=(total-2)) && (dy>0) && !isLoadingMore) {
                    isLoadingMore = true;
                    getData();
                }
            }
        });

        mRefresh.setOnTouchListener((v, event) -> {
            // Returning true while refreshing consumes touches on the refresh layout, so it
            // ignores them until the load finishes.
            return mRefresh.isRefreshing();
        });
    }

    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(MyIP.API_IP,MyIP.mRequestMethod);
        mRequest.add("service", "Record.CustomerList")
                .add("uid", AppConfig.getInstance().getString("uid",""))
                .add("type", 5)
                .add("page",pageNum);

        getRequest(new CustomHttpListener<SimpleListM>(this,true,SimpleListM.class){
            @Override
            public void doWork(SimpleListM data,String code) {
                // Page 1 replaces the list and later pages append. pageNum then points at the next
                // page; for example, after a refresh loads page 1 it becomes 2 for the next scroll
                // load.
                if (pageNum==1){
                    list.clear();
                }
                pageNum++;
                list.addAll(data.getData());
            }

            ///最终执行方法
            @Override
            public void onFinally(JSONObject obj,String code,String msg,boolean isSucceed) {
                super.onFinally(obj,code,msg,isSucceed);
                // The spinner and isLoadingMore are reset here regardless of isSucceed, so a
                // failed request still ends the loading state and an empty list still shows the
                // hint.
                mRefresh.setRefreshing(false);
                isLoadingMore=false;
                houseAdapter.notifyDataSetChanged();
                if (list.size()<1)
                    llHint.setVisibility(View.VISIBLE);
                else
                    llHint.setVisibility(View.GONE);
            }
        },"Record.CustomerList",false);
    }

    public class HouseAdapter extends CommonAdapter<SimpleListM.DataBean> {

        public HouseAdapter(Context context, int layoutId, List<SimpleListM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SimpleListM.DataBean dataBean, int position) {
            holder.setText(R.id.kehu_title,dataBean.getId_name());
            holder.setText(R.id.kehu_date,dataBean.getCreate_time());
            holder.setText(R.id.kehu_state,dataBean.getStatus_label());
            String status_type = dataBean.getStatus_type();
            // Status types "1", "2" and "3" give the status label a green, orange or gray
            // background; any other value sets no background.
            if (TextUtils.equals("1",status_type)) {
                holder.setBackgroundRes(R.id.kehu_state, R.drawable.rec_bg_green);
            }
            if (TextUtils.equals("2",status_type)) {
                holder.setBackgroundRes(R.id.kehu_state, R.drawable.rec_bg_orange);
            }
            if (TextUtils.equals("3",status_type)) {
                holder.setBackgroundRes(R.id.kehu_state, R.drawable.rec_bg_gray);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rows whose lost_status is "1" open the detail screen, passing the row's
                    // orderid as extra "id"; taps on other rows do nothing.
                    if (TextUtils.equals("1",dataBean.getLost_status())) {
                        intent.setClass(mContext, KuHuDetailActivity.class);
                        intent.putExtra("id", dataBean.getOrderid());
                        startActivity(intent);
                    }
                }
            });

        }
    }
}
