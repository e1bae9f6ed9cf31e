/*
 * Shows a paged customer list filtered by status tabs, with pull-to-refresh, load-more and an
 * empty-state hint, plus a search button. Four radio buttons set status to "0" through "3" and
 * move an underline image; each change, like onResume, resets to page 1, clears the adapter and
 * refetches. getdata sends a signed Business.CustomerList request with uid, status, page and
 * keyword; the response is kept in keHuM, its rows are appended, and pageNum advances. status,
 * pageNum and keHuM are shared between the tabs, the list actions and the response callback.
 */
package com.selnolin.jym.secondhand_agent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.activity.SearchzufangActivity;
import com.selnolin.jym.secondhand_agent.adapter.kefuAdapte;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.modile.KeHuM;
import com.selnolin.jym.secondhand_agent.recycle.Action;
import com.selnolin.jym.secondhand_agent.recycle.RefreshRecyclerView;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.share.Params;
import com.selnolin.jym.secondhand_agent.utils.MD5Utils;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener2;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

public class ZuFangFragment extends Fragment implements CompoundButton.OnCheckedChangeListener{

    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.iv_nav_right)
    ImageView ivNavRight;
    @BindView(R.id.rb_kehu_all)
    RadioButton rbKehuAll;
    @BindView(R.id.rb_kehu_unlook)
    RadioButton rbKehuUnlook;
    @BindView(R.id.rb_kehu_hasqianyue)
    RadioButton rbKehuHasqianyue;
    @BindView(R.id.rb_kehu_husshixiao)
    RadioButton rbKehuHusshixiao;
    @BindView(R.id.rg_recommend_gender)
    RadioGroup rgRecommendGender;
    @BindView(R.id.img_hen01)
    ImageView imgHen01;
    @BindView(R.id.img_hen02)
    ImageView imgHen02;
    @BindView(R.id.img_hen03)
    ImageView imgHen03;
    @BindView(R.id.img_hen04)
    ImageView imgHen04;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.xinfang_recycle)
    RefreshRecyclerView mRecyclerView;



    private Request<String> mRequest;
    private kefuAdapte mAdapter;
    /**
     * Sent as the status parameter; set only by onCheckedChanged.
     */
    private String status = "0";//状态码
    /**
     * Next page to request: starts at 1 and rises by one after each response, so after page 1
     * arrives it is 2.
     */
    private int pageNum = 1;
    private int cuent = 0;
    private String keyword;

    /**
     * Latest response; load-more reads total_page from it, so it must already be set by an earlier
     * response.
     */
    KeHuM keHuM;
    public static ZuFangFragment instantiation() {
        ZuFangFragment fragment = new ZuFangFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        // Runs after onViewCreated, so mAdapter exists; it also performs the first load and
        // reloads when returning from another screen.
        super.onResume();
        pageNum = 1;
        mAdapter.clear();
        getdata(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zufang,container,false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cuent = 1;
        // All four buttons report to this fragment's onCheckedChanged.
        rbKehuAll.setOnCheckedChangeListener(this);
        rbKehuUnlook.setOnCheckedChangeListener(this);
        rbKehuHasqianyue.setOnCheckedChangeListener(this);
        rbKehuHusshixiao.setOnCheckedChangeListener(this);

        mAdapter = new kefuAdapte(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setSwipeRefreshColors(getResources().getColor(R.color.colorAccent));
        mRecyclerView.setAdapter(mAdapter);
        // Stays visible until the first response's onFinally dismisses it.
        mRecyclerView.showSwipeRefresh();

        mRecyclerView.setRefreshAction(new Action() {
            @Override
            public void onAction() {
                pageNum = 1;
                // No clear here: doWork clears the adapter when pageNum is 1, so old rows are
                // replaced only once the new page arrives.
                getdata(false);
            }
        });

        mRecyclerView.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                // pageNum is the next page, so with total_page 3, after pages 1 to 3 pageNum is 4
                // and no more is shown.
                if (pageNum <= keHuM.getData().getTotal_page()) {
                    getdata(false);
                } else {
                    mAdapter.showNoMore();
                }
            }
        });

        ivNavRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchzufangActivity.class);
                startActivity(intent);

            }
        });
    }
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (this.getView() != null)
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checking a button also unchecks the previous one, firing this with false; only the true
        // call acts, so each tab switch fetches once.
        if (isChecked) {
            switch (compoundButton.getId()) {
                case R.id.rb_kehu_all:
                    imgHen01.setVisibility(View.VISIBLE);
                    imgHen02.setVisibility(View.INVISIBLE);
                    imgHen03.setVisibility(View.INVISIBLE);
                    imgHen04.setVisibility(View.INVISIBLE);
                    status = "0";
                    break;

                case R.id.rb_kehu_unlook:
                    imgHen01.setVisibility(View.INVISIBLE);
                    imgHen02.setVisibility(View.VISIBLE);
                    imgHen03.setVisibility(View.INVISIBLE);
                    imgHen04.setVisibility(View.INVISIBLE);
                    status = "1";
                    break;

                case R.id.rb_kehu_hasqianyue:
                    imgHen01.setVisibility(View.INVISIBLE);
                    imgHen02.setVisibility(View.INVISIBLE);
                    imgHen03.setVisibility(View.VISIBLE);
                    imgHen04.setVisibility(View.INVISIBLE);
                    status = "2";
                    break;

                case R.id.rb_kehu_husshixiao:
                    imgHen01.setVisibility(View.INVISIBLE);
                    imgHen02.setVisibility(View.INVISIBLE);
                    imgHen03.setVisibility(View.INVISIBLE);
                    imgHen04.setVisibility(View.VISIBLE);
                    status = "3";
                    break;
            }
            // A new filter starts from the first page with an empty list.
            pageNum = 1;
            mAdapter.clear();
            getdata(false);
        }
    }

    private void getdata(boolean showDialog) {
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Business.CustomerList");
        // Empty string when no uid has been stored.
        mRequest.add("uid", AppConfig.getInstance().getString("uid",""));
        mRequest.add("status", status);
        mRequest.add("page", pageNum);
        mRequest.add("keyword",keyword);
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        // Unlike MessageFragment, the signature here covers only nonce, timestamp and token,
        // without the service name.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));
        CallServer.getRequestInstance().add(getActivity(), 1, mRequest, new CustomHttpListener2(getActivity(), true, KeHuM.class) {
            @Override
            public void doWork(Object data, boolean isOne) {
                try {
                    keHuM = (KeHuM) data;
                    // Covers the pull-to-refresh path, which does not clear beforehand.
                    if (pageNum == 1)
                        mAdapter.clear();
                    // Advanced only after the cast succeeds, so a failed cast leaves the page
                    // unchanged.
                    pageNum++;

                    mAdapter.addAll(keHuM.getData().getList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Guards against the view having been unbound before the response arrives.
                if (mRecyclerView != null)
                    mRecyclerView.dismissSwipeRefresh();
                // Hint appears whenever the adapter ends up empty, for example when a status has
                // no customers.
                if (mAdapter.getData().size() == 0) {
                    llHint.setVisibility(View.VISIBLE);
                } else {
                    llHint.setVisibility(View.GONE);
                }
                // The adapter is notified only when the response code is "1".
                if (code.equals("1"))
                    mAdapter.notifyDataSetChanged();
            }
        }, false, showDialog);
    }

}
