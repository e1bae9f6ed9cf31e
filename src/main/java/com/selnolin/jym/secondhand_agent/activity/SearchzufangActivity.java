/*
 * Searches a paged customer list from the Business.CustomerList service by keyword and keeps a
 * local search history. Typing only tracks the text in mValues, and an empty box clears the
 * results and shows the history panel. The keyboard search key stores a new term once in the JSON
 * array under "history" in AppConfig, rebuilds the history rows and requests page 1. History rows,
 * pull-to-refresh and load-more all go through getdata. getdata shares pageNum and keHuM with the
 * load-more check and moves pageNum forward after each parsed page.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.selnolin.jym.secondhand_agent.adapter.kefuAdapte;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.modile.KeHuM;
import com.selnolin.jym.secondhand_agent.modile.SimpleListM;
import com.selnolin.jym.secondhand_agent.recycle.Action;
import com.selnolin.jym.secondhand_agent.recycle.RefreshRecyclerView;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.share.Params;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;
import com.selnolin.jym.secondhand_agent.utils.MD5Utils;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener2;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchzufangActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_title_search)
    EditText et_Search;
    @BindView(R.id.lv_search_history)
    LinearLayout lv_History;
    @BindView(R.id.tv_search_clear)
    TextView tv_Clear;
    @BindView(R.id.ll_search_history)
    LinearLayout ll_History;
    @BindView(R.id.search_recycle)
    RefreshRecyclerView mRecyclerView;
    private kefuAdapte mAdapter;

    /**
     * keyword is what getdata sends. mValues mirrors the box as typed, and it becomes keyword only
     * when a search is submitted.
     */
    private String keyword = "";
    private String mValues = "";//搜索值
    private ArrayList<SimpleListM.DataBean> list = new ArrayList<SimpleListM.DataBean>();
    /**
     * The last parsed response. Load-more reads its total_page to decide whether to request
     * another page.
     */
    KeHuM keHuM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zufdangseach);
        ButterKnife.bind(this);
        transparentStatusBar(false);
        // The adapter and listeners are set up before the history rows are built, so a tapped row
        // can reach getdata and mAdapter.
        init_title();
        injectText();
    }


    @Override
    public void init_title() {
        super.init_title();
        mAdapter = new kefuAdapte(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setSwipeRefreshColors(getResources().getColor(R.color.colorAccent));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.showSwipeRefresh();
        mRecyclerView.setRefreshAction(new Action() {
            @Override
            public void onAction() {
                // Restarting at page 1 makes doWork clear the adapter before it adds the fresh
                // page.
                pageNum = 1;
                getdata(false);
            }
        });
        mRecyclerView.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                // pageNum already points one past the last loaded page, because doWork increments
                // it. For example, after page 3 of a total_page of 3, pageNum is 4, so showNoMore
                // runs instead of a request.
                if (pageNum <= keHuM.getData().getTotal_page()) {
                    getdata(false);
                } else {
                    mAdapter.showNoMore();
                }
            }
        });

        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // With an empty box the keyboard is hidden, nothing is searched, and the
                    // action is still consumed.
                    if (!TextUtils.isEmpty(mValues)) {

                        mAdapter.clear();
                        // History is stored as a JSON array string. An empty or missing value
                        // starts a new array.
                        String historyJson = AppConfig.getInstance().getString("history", "");
                        try {
                            JSONArray array;
                            if (TextUtils.isEmpty(historyJson)) {
                                array = new JSONArray();
                            } else {
                                array = new JSONArray(historyJson);
                            }
                            boolean saved = false;
                            // The term counts as saved if any entry equals it exactly, so each
                            // distinct term is kept once, in first-search order. For example,
                            // searching "a", then "b", then "a" stores ["a","b"].
                            for (int i = 0; i < array.length(); i++) {
                                saved = saved || mValues.equals(array.getString(i));
                            }
                            if (!saved) {
                                array.put(mValues);
                            }
                            AppConfig.getInstance().putString("history", array.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ll_History.setVisibility(View.GONE);
                        // Rebuilds the rows so that the new term appears the next time the history
                        // panel is shown.
                        injectText();
                        keyword = mValues;
                        pageNum = 1;
                        mRecyclerView.setVisibility(View.VISIBLE);
                        ll_History.setVisibility(View.GONE);
                        getdata(false);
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
                // Only an empty box acts at once. Non-empty text waits for the search key.
                mValues = s.toString();
                if (TextUtils.isEmpty(mValues)) {
                    mAdapter.clear();
                    ll_History.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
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
            case R.id.tv_search_clear:
                // Clears both the rows on screen and the stored string. injectText skips an empty
                // string, so no rows come back until a new search is saved.
                lv_History.removeAllViews();
                AppConfig.getInstance().putString("history", "");
                tv_Clear.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 填充搜索历史
     */
    private void injectText() {
        String historyJson = AppConfig.getInstance().getString("history", "");
        // With no stored history, the existing rows and the clear button's visibility are left as
        // they are.
        if (!TextUtils.isEmpty(historyJson)) {
            // Rows are rebuilt from scratch on each call, so repeated calls don't duplicate
            // entries.
            lv_History.removeAllViews();
            JSONArray arr = null;
            try {
                arr = new JSONArray(historyJson);
                for (int i = 0; i < arr.length(); i++) {
                    View view = View.inflate(this, R.layout.item_message_tv, null);
                    // Each row is 45dp high, converted to pixels for the current display.
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(this, 45.0F)));
                    TextView tv_name = view.findViewById(R.id.tv_item_message);
                    tv_name.setText(arr.getString(i));
                    tv_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            keyword = ((TextView) view).getText().toString();
                            // setText fires onTextChanged, which copies the tapped term into
                            // mValues. The cursor is then moved to the end of the text.
                            et_Search.setText(keyword);
                            et_Search.setSelection(et_Search.getText().length());
                            ll_History.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            pageNum = 1;
                            getdata(false);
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

    /**
     * 请求网络数据
     */
    private void getdata(boolean showDialog) {

        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Business.CustomerList");
        mRequest.add("uid", AppConfig.getInstance().getString("uid",""));
        // status is always 0, and page is the current pageNum. app_signature is md5Password over
        // nonce, timestamp and token, concatenated in that order.
        mRequest.add("status",0);
        mRequest.add("page", pageNum);
        mRequest.add("keyword", keyword);
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));

        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2(this,
                true, KeHuM.class) {
            @Override
            public void doWork(Object data, boolean isOne) {
                try {
                    keHuM = (KeHuM) data;
                    // A page-1 response replaces the list and later pages append. pageNum then
                    // advances to the next page to ask for.
                    if (pageNum == 1) {
                        mAdapter.clear();
                    }
                    pageNum++;
                    mAdapter.addAll(keHuM.getData().getList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // The spinner is dismissed whether or not the request succeeded.
                if (mRecyclerView != null) {
                    mRecyclerView.dismissSwipeRefresh();
                }
                // The adapter is redrawn only when the response code is "1".
                if (code.equals("1")) {
                    mAdapter.notifyDataSetChanged();
                }
                // With no rows after a request, both the results and the history panel are hidden.
                if (mAdapter.getData().size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_History.setVisibility(View.GONE);
                }
            }
        }, false, showDialog);
    }

}
