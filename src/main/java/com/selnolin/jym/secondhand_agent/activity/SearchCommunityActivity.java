/*
 * Lets the user pick a community from a server list and returns the choice to the caller. The list
 * is filtered by an area id taken from the launching intent and by a typed keyword. onCreate binds
 * the views, reads area_id and sends the first request. init_title wires the adapter and the
 * search box, so that the search key or any text edit clears searchList and calls getData again.
 * getData's callback appends the response to searchList, refreshes the adapter and toggles the
 * empty hint. Tapping a row puts id, name, area_id and area_name into the result intent and
 * finishes.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.modile.SearchCommunityM;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;
import com.selnolin.nohttp.CustomHttpListener;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchCommunityActivity extends BaseActivity {

    @BindView(R.id.et_title_search)
    EditText et_Search;
    @BindView(R.id.tv_title_search_cancel)
    TextView tvTitleSearchCancel;
    @BindView(R.id.lv_community_list)
    RecyclerView lv_Search;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_hint_tips)
    TextView tvHintTips;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    /**
     * Starts empty, so the first request, sent from onCreate before anything is typed, carries a
     * blank keyword.
     */
    private String keyword = "";
    /**
     * Read once from the launching intent. If the extra is absent it stays null, and it is still
     * added to every request.
     */
    private String area_id;
    MyAdapter adapter;
    /**
     * The adapter renders this same list object, so it is filled in place and never replaced.
     * Callers clear it before each new search so that results don't pile up.
     */
    List<SearchCommunityM.DataBean> searchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_community);
        ButterKnife.bind(this);
        init_title("小区");
        // Must be set before getData, which adds it to the request.
        area_id = getIntent().getStringExtra("area_id");
        getData();
    }

    @Override
    public void init_title() {
        super.init_title();
        tvHintTips.setText("没有小区信息~");
        // The adapter is created here over searchList. getData's onFinally calls
        // adapter.notifyDataSetChanged, so this setup has to exist before any response arrives.
        lv_Search.setLayoutManager(new LinearLayoutManager(this));
        lv_Search.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyAdapter(baseContext, R.layout.item_message_tv, searchList);
        lv_Search.setAdapter(adapter);
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed (returns true). Other actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    // A blank box shows a toast and leaves the current list untouched. Otherwise
                    // the list is cleared first, so the response replaces the old rows instead of
                    // extending them.
                    if (!TextUtils.isEmpty(et_Search.getText().toString())) {
                        keyword = et_Search.getText().toString();
                        searchList.clear();
                        getData();
                    } else {
                        CommonUtil.showToast(baseContext, "请输入您要搜索的内容");
                    }
                    return true;
                }
                return false;
            }
        });

        et_Search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit starts a new request, including deleting down to an empty box, which
                // sends an empty keyword.
                keyword = et_Search.getText().toString();
                searchList.clear();
                getData();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void doClick(View view) {
        // Every click dispatched here closes the activity without setting a result, whichever view
        // was clicked.
        finish();
    }

    @Override
    public void getData() {
        super.getData();
        // A fresh request replaces mRequest on each call. The listener and the service tag are
        // handed to getRequest with it.
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Classify.CommunityList");
        mRequest.add("area_id", area_id);
        mRequest.add("keyword", keyword);

        getRequest(new CustomHttpListener<SearchCommunityM>(baseContext, true, SearchCommunityM.class) {

            @Override
            public void doWork(SearchCommunityM data, String code) {
                // Appends rather than replaces, which relies on callers clearing searchList
                // beforehand.
                searchList.addAll(data.getData());
            }

            @Override
            public void onFinally(JSONObject obj, String code, String msg, boolean isSucceed) {
                // isSucceed reports the outcome, and the hint follows whatever searchList holds at
                // that point: hidden with one or more rows, shown with none.
                super.onFinally(obj, code, msg, isSucceed);
                adapter.notifyDataSetChanged();
                if (searchList.size() > 0) {
                    llHint.setVisibility(View.GONE);
                } else {
                    llHint.setVisibility(View.VISIBLE);
                }
            }
        }, "Classify.CommunityList");
    }


    private class MyAdapter extends CommonAdapter<SearchCommunityM.DataBean> {

        public MyAdapter(Context context, int layoutId, List<SearchCommunityM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SearchCommunityM.DataBean community, final int position) {
            holder.setText(R.id.tv_item_message, community.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("id",searchList.get(position).getId());
                    intent.putExtra("name",searchList.get(position).getName());
                    intent.putExtra("area_id",searchList.get(position).getArea_id());
                    intent.putExtra("area_name",searchList.get(position).getArea_name());
                    // RESULT_OK with the four extras hands the chosen community back to the
                    // activity that started this one for a result.
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        }
    }
}
