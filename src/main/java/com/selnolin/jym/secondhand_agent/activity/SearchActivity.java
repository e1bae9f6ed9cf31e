/*
 * Search screen that pages customer or follow-up records matching a keyword from a server into a
 * RecyclerView. Past search terms are kept as a JSON array string under the "history" key in
 * AppConfig. Typing only updates mValues. The keyboard's search action stores the term in history,
 * copies it to keyword and calls getData from page 1, and tapping a history row runs the same
 * search without storing it. getData appends each page to list, which HouseAdapter shares. The
 * refresh, scroll and search paths all read and reset pageNum, isLoadingMore and keyword.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.modile.SimpleListM;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;
import com.selnolin.nohttp.CustomHttpListener;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_title_search)
    EditText et_Search;
    @BindView(R.id.lv_search_history)
    LinearLayout lv_History;
    @BindView(R.id.tv_search_clear)
    TextView tv_Clear;
    @BindView(R.id.ll_search_history)
    LinearLayout ll_History;
    @BindView(R.id.lv_search_result)
    RecyclerView lv_Result;
    @BindView(R.id.srl_search_result)
    SwipeRefreshLayout mRefresh;

    /**
     * Draws its rows straight from list, so every change to list must be followed by a notify call
     * on this adapter.
     */
    public HouseAdapter houseAdapter;

    /**
     * keyword is the term sent with each request and changes only on a search action or a history
     * tap. mValues follows the edit box text on every change.
     */
    private String keyword = "", mValues = "";
    /**
     * The same instance is handed to HouseAdapter, so clearing or appending here is how the rows
     * change.
     */
    private ArrayList<SimpleListM.DataBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seach);
        ButterKnife.bind(this);
        transparentStatusBar(false);

        // list must exist before init_title builds the adapter around it. injectText then fills
        // the history panel from the stored terms.
        list = new ArrayList<>();

        init_title();
        injectText();
    }

    @Override
    public void init_title() {
        super.init_title();

        mRefresh.setColorSchemeResources(R.color.colorAccent);

        // Kept in a field because the scroll listener reads item counts and the last visible
        // position from it.
        linearLayoutManager = new LinearLayoutManager(baseContext);
        lv_Result.setLayoutManager(linearLayoutManager);
        lv_Result.setItemAnimator(new DefaultItemAnimator());
        houseAdapter = new HouseAdapter(baseContext, R.layout.item_kehu_list, list);
        lv_Result.setAdapter(houseAdapter);

        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from page 1 with an empty list, which the adapter is told of at once.
                list.clear();
                houseAdapter.notifyDataSetChanged();
                // Resetting pageNum makes getData ask for the first page again with the current
                // keyword.
                pageNum = 1;
                getData();
            }
        });

        lv_Result.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // With 20 items loaded, showing position 18 or 19 while scrolling down fetches the
                // next page. isLoadingMore, cleared in onFinally, stops repeated scroll events
                // from sending overlapping requests.
                if (lastVisibleItem >= total - 2
                        && dy > 0) { // 只有向下滚动，才去加载数据；
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getData();
                    }
                }
            }
        });

        mRefresh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true while a refresh runs consumes the touch, so the list cannot be
                // dragged until the refresh ends.
                return mRefresh.isRefreshing();
            }
        });

        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false for other actions leaves them
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v
                            .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        // 如果开启
                        imm.hideSoftInputFromWindow(
                                v.getApplicationWindowToken(), 0);
                    }

                    // An empty box runs no search, but the keyboard is still hidden and the action
                    // still counts as handled.
                    if (!TextUtils.isEmpty(mValues)) {
                        list.clear();
                        houseAdapter.notifyDataSetChanged();
                        // An empty stored string means no history yet, so a fresh array is started
                        // instead of parsing it.
                        String historyStr = AppConfig.getInstance().getString("history", "");
                        JSONArray array;
                        try {
                            if (TextUtils.isEmpty(historyStr)) {
                                array = new JSONArray();
                            } else {
                                array = new JSONArray(historyStr);
                            }
                            // The term is skipped when the same term is already in the array,
                            // so repeats are not stored twice.
                            boolean saved = false;
                            for (int i = 0; i < array.length(); i++) {
                                saved = saved || mValues.equals(array.getString(i));
                            }
                            if (!saved) {
                                array.put(mValues);
                            }
                            // The array is written back even when the term was already present and
                            // nothing was added.
                            AppConfig.getInstance().putString("history", array.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ll_History.setVisibility(View.GONE);
                        // Redraws the history panel from the array just saved, so the new term is
                        // there the next time the panel shows.
                        injectText();
                        // This is the only place mValues is copied into keyword, so text typed
                        // later does not affect paging until the next search action.
                        keyword = mValues;
                        pageNum = 1;
                        mRefresh.setVisibility(View.VISIBLE);
                        ll_History.setVisibility(View.GONE);
                        // Shows the spinner until onFinally in getData turns it off.
                        mRefresh.setRefreshing(true);
                        getData();
                    }

                    return true;
                }
                return false;
            }
        });

        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mValues = s.toString();
                // Emptying the box drops the results and brings back the history panel. Non-empty
                // edits change nothing but mValues.
                if (TextUtils.isEmpty(mValues)) {
                    list.clear();
                    houseAdapter.notifyDataSetChanged();
                    ll_History.setVisibility(View.VISIBLE);
                    mRefresh.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.tv_title_search_cancel:
                finish();
                break;

            // Clears both the on-screen rows and the stored string, so a later injectText finds
            // nothing to draw.
            case R.id.tv_search_clear:
                lv_History.removeAllViews();
                AppConfig.getInstance().putString("history", "");
                tv_Clear.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Rebuilds the history panel from the stored array, one 45 dp row per term in stored order. An
     * empty stored string leaves the panel and the clear button as they are, and unparsable JSON
     * is only logged.
     */
    private void injectText() {
        String historyStr = AppConfig.getInstance().getString("history", "");
        if (!TextUtils.isEmpty(historyStr)) {
            // Old rows are removed first so that repeated calls do not duplicate entries.
            lv_History.removeAllViews();
            JSONArray arr;
            try {
                arr = new JSONArray(historyStr);
                for (int i = 0; i < arr.length(); i++) {
                    View view = View.inflate(this, R.layout.item_message_tv, null);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(this,45)));
                    TextView tv_name = view.findViewById(R.id.tv_item_message);
                    tv_name.setText(arr.getString(i));
                    tv_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The row's own text becomes keyword directly. Putting it in the edit
                            // box also fires the text watcher, which sets mValues to the same
                            // term.
                            keyword = ((TextView) view).getText().toString();
                            et_Search.setText(keyword);
                            // Moves the cursor to the end of the inserted term.
                            et_Search.setSelection(et_Search.getText().length());

                            ll_History.setVisibility(View.GONE);

                            mRefresh.setVisibility(View.VISIBLE);
                            pageNum = 1;
                            mRefresh.setRefreshing(true);
                            getData();
                        }
                    });
                    lv_History.addView(view);
                }
                tv_Clear.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getData() {
        // service stays empty unless role_id is "2" or "3". For any other role the request carries
        // no parameters.
        String service = "";
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        // Role "2" asks Record.CustomerList with type 0, sending the current page and keyword.
        if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "2")) {
            service = "Record.CustomerList";
            mRequest.add("service", "Record.CustomerList")
                    .add("uid", AppConfig.getInstance().getString("uid", ""))
                    .add("type", 0)
                    .add("page", pageNum)
                    .add("keyword", keyword);
        }

        // Role "3" asks Adminuser.FollowList with fixed level 1, loan 3 and status 0, plus page
        // and keyword.
        if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "3")) {
            service = "Adminuser.FollowList";
            mRequest.add("service", "Adminuser.FollowList")
                    .add("uid", AppConfig.getInstance().getString("uid", ""))
                    .add("level", 1)
                    .add("loan", 3)
                    .add("status", 0)
                    .add("page", pageNum)
                    .add("keyword", keyword);
        }

        getRequest(new CustomHttpListener<SimpleListM>(baseContext, true, SimpleListM.class) {
            @Override
            public void doWork(SimpleListM data, String code) {
                // pageNum advances only here, so the next getData asks for the following page. For
                // example, after page 1 loads it becomes 2.
                pageNum++;
                list.addAll(data.getData());
            }

            @Override
            public void onFinally(JSONObject obj, String code, String msg, boolean isSucceed) {
                super.onFinally(obj, code, msg, isSucceed);
                // Clears the spinner and the loading flag and redraws. The size of list then picks
                // the panel, so a search whose first page is empty returns to the history panel.
                mRefresh.setRefreshing(false);
                isLoadingMore = false;
                houseAdapter.notifyDataSetChanged();

                if (list.size() < 1) {
                    ll_History.setVisibility(View.VISIBLE);
                    mRefresh.setVisibility(View.GONE);
                } else {
                    ll_History.setVisibility(View.GONE);
                    mRefresh.setVisibility(View.VISIBLE);
                }
            }
        }, service, false);
    }

    /**
     * Fills item_kehu_list rows, choosing which fields to show from role_id, which is read again
     * on every bind.
     */
    public class HouseAdapter extends CommonAdapter<SimpleListM.DataBean> {
        public HouseAdapter(Context context, int layoutId, List<SimpleListM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SimpleListM.DataBean dataBean, int position) {
            holder.setText(R.id.kehu_name, dataBean.getId_name());
            // Only the first row hides its top divider. Both branches set visibility because row
            // holders are reused.
            if (position == 0) {
                holder.setVisible(R.id.v_top_line, false);
            } else {
                holder.setVisible(R.id.v_top_line, true);
            }

            // Role "2" shows the remark and the server's status label, coloured green, orange or
            // gray for status_type "1", "2" or "3". Any other status_type leaves the background
            // unchanged.
            if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "2")) {
                holder.setVisible(R.id.kehu_addressTop, false);
                holder.setVisible(R.id.kehu_address, true);
                holder.setVisible(R.id.kehu_momeTop, true);
                holder.setVisible(R.id.kehu_mome, false);
                holder.setVisible(R.id.kehu_phone, false);
                holder.setText(R.id.kehu_momeTop, "备注 : " + dataBean.getRemark());

                holder.setText(R.id.kehu_state, dataBean.getStatus_label());
                String status_type = dataBean.getStatus_type();
                if (TextUtils.equals("1", status_type)) {
                    holder.setBackgroundRes(R.id.kehu_state, R.drawable.rec_bg_green);
                }
                if (TextUtils.equals("2", status_type)) {
                    holder.setBackgroundRes(R.id.kehu_state, R.drawable.rec_bg_orange);
                }
                if (TextUtils.equals("3", status_type)) {
                    holder.setBackgroundRes(R.id.kehu_state, R.drawable.rec_bg_gray);
                }
            } else {
                holder.setVisible(R.id.kehu_addressTop, true);
                holder.setVisible(R.id.kehu_address, false);
                holder.setVisible(R.id.kehu_momeTop, false);
                holder.setVisible(R.id.kehu_mome, true);
                holder.setVisible(R.id.kehu_phone, true);
                holder.setText(R.id.kehu_phone, dataBean.getUser_tel());

                // status must be numeric text, because Integer.parseInt throws on anything else.
                // Full payment counts as done from status 11 and a loan from 12. For example,
                // status 11 reads completed for full payment but not completed for a loan.
                int status = Integer.parseInt(dataBean.getStatus());
                if (TextUtils.equals("1", dataBean.getPay_type())) { //全款
                    holder.setText(R.id.kehu_mome, "房款总价 : " + dataBean.getTotal_amount() + "万     全款购买");
                    if (status >= 11) {
                        holder.setText(R.id.kehu_state, "已完成");
                        holder.setBackgroundRes(R.id.kehu_state, R.drawable.rec_bg_orange);
                    } else {
                        holder.setText(R.id.kehu_state, "未完成");
                        holder.setBackgroundRes(R.id.kehu_state, R.drawable.rec_bg_gray);
                    }
                } else {    //贷款
                    holder.setText(R.id.kehu_mome, "房款总价 : " + dataBean.getTotal_amount() + "万     贷款购买");
                    if (status >= 12) {
                        holder.setText(R.id.kehu_state, "已完成");
                        holder.setBackgroundRes(R.id.kehu_state, R.drawable.rec_bg_orange);
                    } else {
                        holder.setText(R.id.kehu_state, "未完成");
                        holder.setBackgroundRes(R.id.kehu_state, R.drawable.rec_bg_gray);
                    }
                }

                // Joins the community name, three spaces, then unit, block and number with no
                // separators.
                holder.setText(R.id.kehu_addressTop, dataBean.getCommunity_name() + "   "
                        + dataBean.getAddress_unit() + dataBean.getAddress_block()
                        + dataBean.getAddress_number());
            }

            // Role "2" opens the customer detail with orderid only when lost_status is "1". Role
            // "3" opens the shop detail with id. Other roles do nothing on a tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "2") &&
                            TextUtils.equals("1", dataBean.getLost_status())) {
                        intent.setClass(mContext, KuHuDetailActivity.class);
                        intent.putExtra("id", dataBean.getOrderid());
                        startActivity(intent);
                    }

                    if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "3")) {
                        intent.setClass(mContext, MyShopDetailActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                    }
                }
            });
        }
    }
}
