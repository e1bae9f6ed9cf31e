/*
 * Shows a paged list of titled messages and opens a detail screen for the tapped one. onCreate
 * reads the id and title extras, sets the title, then loads the first page. init_title() wires the
 * list, adapter, pull-to-refresh and scroll-to-load-more, and each of these calls getData. getData
 * builds one request whose service and parameters depend on the title. Its listener replaces or
 * appends entries in the shared list, advances the page counter and refreshes the adapter and the
 * empty hint. pageNum and isLoadingMore come from the base class and carry state between requests.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.content.Context;
import android.content.Intent;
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

// 消息中心
public class MessageItemActivity extends BaseActivity {

    @BindView(R.id.lv_information_list)
    RecyclerView lvInformationList;
    @BindView(R.id.rl_information_refresh)
    SwipeRefreshLayout rlInformationRefresh;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_hint_tips)
    TextView tvHintTips;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.activity_information)
    LinearLayout activityInformation;

    /**
     * id is sent as tid for the news list; title chooses the service in getData and prefixes the
     * detail screen's title.
     */
    private String id, title;
    /**
     * The one list the adapter displays; getData's callback changes it in place so the adapter
     * keeps seeing the same instance.
     */
    private ArrayList<SimpleListM.DataBean> list = new ArrayList<>();
    /**
     * One Intent is reused by every item click; each click overwrites its class and extras before
     * starting the activity.
     */
    private Intent intent = new Intent();
    MessageAdapter messageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        init_title(title);
        getData();
    }

    @Override
    public void init_title() {
        super.init_title();

        ivHint.setImageResource(R.mipmap.no_msg);
        llHint.setVisibility(View.GONE);

        // The spinner shows before the first load; onFinally turns it off.
        rlInformationRefresh.setRefreshing(true);
        rlInformationRefresh.setColorSchemeResources(R.color.colorAccent);
        linearLayoutManager = new LinearLayoutManager(baseContext);
        lvInformationList.setLayoutManager(linearLayoutManager);
        lvInformationList.setItemAnimator(new DefaultItemAnimator());
        messageAdapter = new MessageAdapter(baseContext, R.layout.item_message_tv, list);
        lvInformationList.setAdapter(messageAdapter);

        rlInformationRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes doWork clear the list instead of appending to it.
                pageNum = 1;
                getData();
            }
        });

        lvInformationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads the next page when the last visible row is within two of the end while
                // scrolling down. For example, with 20 items, row 18 triggers (18 >= 18) and row
                // 17 does not. isLoadingMore blocks repeated scroll events from sending duplicate
                // requests until onFinally clears it.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getData();
                    }
                }
            }
        });

        lvInformationList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true while refreshing consumes touches, so the list can't be scrolled
                // or tapped mid-load.
                return rlInformationRefresh.isRefreshing();
            }
        });

    }

    @Override
    public void getData() {
        super.getData();

        String service;
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        // The help-centre title uses the article list, with type 4 when the stored role_id is "2"
        // and 5 otherwise. Any other title uses the news list filtered by the id extra.
        if (TextUtils.equals("帮助中心", title)) {
            service = "Issue.ArticleList";
            mRequest.add("service", service)
                    .add("page", pageNum);
            if (TextUtils.equals("2", AppConfig.getInstance().getString("role_id", ""))) {
                mRequest.add("type", 4);
            } else {
                mRequest.add("type", 5);
            }
        } else {
            service = "Issue.NewsList";
            mRequest.add("service", service)
                    .add("tid", id)
                    .add("page", pageNum);
        }

        getRequest(new CustomHttpListener<SimpleListM>(baseContext, true, SimpleListM.class) {
            @Override
            public void doWork(SimpleListM data, String code) {
                // Page 1 means a fresh load or a refresh, so old entries are dropped; later pages
                // append. pageNum advances only here, after a page's data arrives, so the next
                // call asks for the following page.
                if (pageNum == 1) {
                    list.clear();
                }
                pageNum++;
                list.addAll(data.getData());
            }

            @Override
            public void onFinally(JSONObject obj, String code, String msg, boolean isSucceed) {
                super.onFinally(obj, code, msg, isSucceed);
                // This cleanup does not branch on isSucceed: it stops the spinner, redraws the
                // list, releases the load-more guard and shows the empty hint only when the list
                // has no entries.
                rlInformationRefresh.setRefreshing(false);
                messageAdapter.notifyDataSetChanged();
                isLoadingMore = false;
                if (list.size() == 0) {
                    llHint.setVisibility(View.VISIBLE);
                } else {
                    llHint.setVisibility(View.GONE);
                }
            }
        }, service, false);
    }

    public class MessageAdapter extends CommonAdapter<SimpleListM.DataBean> {

        public MessageAdapter(Context context, int layoutId, List<SimpleListM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final ViewHolder holder, final SimpleListM.DataBean message, int position) {

            holder.setText(R.id.tv_item_message,message.getTitle());
            // Compares against list.size() because the adapter shares this list. For example, with
            // 3 entries, row 2 shows item_message_line1 and hides item_message_line, and every
            // other row does the reverse.
            if (position == list.size() - 1) {
                holder.setVisible(R.id.item_message_line,false);
                holder.setVisible(R.id.item_message_line1,true);
            } else {
                holder.setVisible(R.id.item_message_line,true);
                holder.setVisible(R.id.item_message_line1,false);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen receives this list's title with a suffix and the tapped
                    // entry's id.
                    intent.setClass(mContext, DetailActivity.class);
                    intent.putExtra("title", title + "-详情");
                    intent.putExtra("id", message.getId());
                    startActivity(intent);
                }
            });
        }
    }

}
