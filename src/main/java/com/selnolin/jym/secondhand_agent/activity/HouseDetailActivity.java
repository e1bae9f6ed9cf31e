/*
 * Shows one house listing. onCreate binds the views, reads the house id from the launching intent,
 * sets up a title bar that fades in with scrolling, and requests the house info from the server.
 * The response callback copies the data into the views and builds smetaList, the banner's image
 * list, with the cover image first. showLunBo gives that list to a new adapter, and
 * MyOnPageChangeListener reads the same list to keep the "current/total" counter under the banner
 * up to date. The views are usable only after ButterKnife.bind, so binding comes before every
 * other step in onCreate.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.rollviewpager.RollPagerView;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.adapter.SmetaLoopAdapter;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.modile.HouseDetailM;
import com.selnolin.jym.secondhand_agent.modile.SmetaBean;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.nohttp.CustomHttpListener;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

public class HouseDetailActivity extends BaseActivity {

    /**
     * Each field below is filled from the view with the same id when ButterKnife.bind runs in
     * onCreate, so none may be touched before that call.
     */
    @BindView(R.id.sv_houseDetail)
    ScrollView sv_houseDetail;
    @BindView(R.id.rp_fragment_area_banner)
    RollPagerView rpFragmentAreaBanner;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.tv_houseDetail_banner)
    TextView tvHouseDetailBanner;
    @BindView(R.id.tv_houseDetail_title)
    TextView tvHouseDetailTitle;
    @BindView(R.id.tv_houseDetail_addr)
    TextView tvHouseDetailAddr;
    @BindView(R.id.tv_houseDetail_sui)
    TextView tvHouseDetailSui;
    @BindView(R.id.tv_houseDetail_di)
    TextView tvHouseDetailDi;
    @BindView(R.id.tv_houseDetail_jing)
    TextView tvHouseDetailJing;
    @BindView(R.id.tv_houseDetail_scan)
    TextView tvHouseDetailScan;
    @BindView(R.id.iv_houseDetail_state)
    ImageView ivHouseDetailState;
    @BindView(R.id.tv_houseDetail_sprice)
    TextView tvHouseDetailSprice;
    @BindView(R.id.tv_houseDetail_style)
    TextView tvHouseDetailStyle;
    @BindView(R.id.tv_houseDetail_area)
    TextView tvHouseDetailArea;
    @BindView(R.id.tv_houseDetail_number)
    TextView tvHouseDetailNumber;
    @BindView(R.id.tv_houseDetail_shou)
    TextView tvHouseDetailShou;
    @BindView(R.id.tv_houseDetail_price)
    TextView tvHouseDetailPrice;
    @BindView(R.id.tv_houseDetail_floor)
    TextView tvHouseDetailFloor;
    @BindView(R.id.tv_houseDetail_shui)
    TextView tvHouseDetailShui;
    @BindView(R.id.tv_houseDetail_towards)
    TextView tvHouseDetailTowards;
    @BindView(R.id.tv_houseDetail_year)
    TextView tvHouseDetailYear;
    @BindView(R.id.tv_houseDetail_zhuang)
    TextView tvHouseDetailZhuang;
    @BindView(R.id.tv_houseDetail_ti)
    TextView tvHouseDetailTi;
    @BindView(R.id.tv_houseDetail_qu)
    TextView tvHouseDetailQu;
    @BindView(R.id.tv_houseDetail_yu)
    TextView tvHouseDetailYu;
    @BindView(R.id.tv_houseDetail_she)
    TextView tvHouseDetailShe;
    @BindView(R.id.tv_houseDetail_time)
    TextView tvHouseDetailTime;
    @BindView(R.id.tv_houseDetail_average_price)
    TextView tvHouseDetailAveragePrice;
    @BindView(R.id.tv_houseDetail_describe)
    TextView tvHouseDetailDescribe;
    @BindView(R.id.ll_houseDetail_title_white)
    TextView ll_title_white;
    @BindView(R.id.view_houseDetail_title_white)
    View view_top;

    /**
     * Replaced in onCreate by the "id" intent extra and sent as the id request parameter.
     */
    String id = "";

    /**
     * Empty placeholder until doWork replaces it with the response's data.
     */
    HouseDetailM.DataBean mHouseDetailData = new HouseDetailM.DataBean();

    SmetaLoopAdapter loopAdapter;
    /**
     * house_logo, is_panorama and panorama_url are copied from each response to build the first
     * banner entry.
     */
    String house_logo = "";
    String is_panorama;
    String panorama_url = "";
    /**
     * Shared by doWork, showLunBo and the page listener: doWork refills it, showLunBo gives it to
     * the adapter, and the listener reads its size for the counter.
     */
    List<SmetaBean> smetaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before binding, because binding looks the views up in it.
        setContentView(R.layout.activity_house_detail);
        ButterKnife.bind(this);

        transparentStatusBar(false);
        // The id must be read before getData, which sends it with the request.
        id = getIntent().getStringExtra("id");
        init_title();
        getData();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void init_title() {
        super.init_title();

        // Both title layers start fully transparent and become visible only through the scroll
        // listener.
        view_top.setAlpha(0);
        ll_title_white.setAlpha(0);

        linearLayoutManager = new LinearLayoutManager(this);

        // Fade the title bar in over the first 500px of scrolling. The listener exists from
        // Android 6.0 on; before it the bar stays clear.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        sv_houseDetail.setOnScrollChangeListener(new ScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 500px the bar is pinned fully opaque; below that, opacity grows linearly,
                // e.g. scrollY 250 gives 250 / 500 = 0.5 and scrollY 0 gives 0.
                if (scrollY > 500) {
                    view_top.setAlpha(1.0f);
                    ll_title_white.setAlpha(1.0f);
                } else {
                    float alpha = (float) (scrollY * 1.0 / 500);
                    view_top.setAlpha(alpha);
                    ll_title_white.setAlpha(alpha);
                }
            }
        });
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        // Only the back arrow is handled here, and it closes the screen; other ids do nothing
        // beyond the base class call.
        switch (v.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }

    @Override
    public void getData() {
        super.getData();

        // The request is kept in the inherited mRequest field and sent by getRequest below, which
        // is tagged with the same service name.
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Index.HouseInfo");
        mRequest.add("id", id);
        // The uid comes from the stored app config and falls back to an empty string when none is
        // saved.
        mRequest.add("uid", AppConfig.getInstance().getString("uid",""));

        getRequest(new CustomHttpListener<HouseDetailM>(baseContext,true,HouseDetailM.class) {
            @Override
            public void doWork(HouseDetailM data, String code) {
                mHouseDetailData = data.getData();

                house_logo = mHouseDetailData.getHouse_logo();
                is_panorama = mHouseDetailData.getIs_panorama();
                panorama_url = mHouseDetailData.getPanorama_url();

                // Clearing first keeps entries from piling up across reloads. The cover image goes
                // in first so it is banner page 1, ahead of the smeta images.
                smetaList.clear();
                SmetaBean logoBean = new SmetaBean();
                logoBean.setUrl(house_logo);
                logoBean.setIs_panorama(is_panorama);
                logoBean.setPanorama_url(panorama_url);
                smetaList.add(logoBean);
                smetaList.addAll(mHouseDetailData.getSmeta());
                // The list is complete before showLunBo runs, so the adapter and the "1/N" counter
                // see the final size.
                showLunBo();

                tvHouseDetailTitle.setText(mHouseDetailData.getHouse_title());
                tvHouseDetailAddr.setText(mHouseDetailData.getCommunity_name() + "  " + mHouseDetailData.getBusiness_name());

                // Cases fall through so every label up to the count, three at most, is shown
                switch (Math.min(3, mHouseDetailData.getHouse_label().size())) {
                    case 3:
                        tvHouseDetailJing.setVisibility(View.VISIBLE);
                        tvHouseDetailJing.setText(mHouseDetailData.getHouse_label().get(2).getName());
                    case 2:
                        tvHouseDetailDi.setVisibility(View.VISIBLE);
                        tvHouseDetailDi.setText(mHouseDetailData.getHouse_label().get(1).getName());
                    case 1:
                        tvHouseDetailSui.setVisibility(View.VISIBLE);
                        tvHouseDetailSui.setText(mHouseDetailData.getHouse_label().get(0).getName());
                }

                // Only the exact string "1" hides the status image; any other value, null
                // included, shows it.
                if ("1".equals(mHouseDetailData.getSale_status())){
                    ivHouseDetailState.setVisibility(View.GONE);
                }else{
                    ivHouseDetailState.setVisibility(View.VISIBLE);
                }

                // Fixed labels and units are joined to the raw field values; the values themselves
                // are not formatted.
                tvHouseDetailScan.setText("浏览：" + mHouseDetailData.getVisited_num());

                tvHouseDetailSprice.setText(mHouseDetailData.getHouse_price()+"万");
                tvHouseDetailStyle.setText(mHouseDetailData.getHouse_room());
                tvHouseDetailArea.setText(mHouseDetailData.getHouse_area()+"㎡");

                tvHouseDetailNumber.setText("房源编号：" + mHouseDetailData.getHouse_number());
                tvHouseDetailShou.setText(mHouseDetailData.getFirst_pay_amount()+"万");
                tvHouseDetailPrice.setText(mHouseDetailData.getHouse_price_single() + "元/平米");
                tvHouseDetailFloor.setText(mHouseDetailData.getHouse_floor_num()+"层");
                tvHouseDetailShui.setText(mHouseDetailData.getTax_amount()+"元");
                tvHouseDetailTowards.setText(mHouseDetailData.getHouse_facing());
                tvHouseDetailYear.setText(mHouseDetailData.getBuild_year()+"年");
                tvHouseDetailZhuang.setText(mHouseDetailData.getHouse_style());
                tvHouseDetailTi.setText(mHouseDetailData.getElevator());

                tvHouseDetailQu.setText(mHouseDetailData.getCommunity_name());
                tvHouseDetailYu.setText(mHouseDetailData.getBusiness_name());
                tvHouseDetailShe.setText(mHouseDetailData.getDevice_support());
                tvHouseDetailTime.setText(mHouseDetailData.getCreate_time());
                tvHouseDetailAveragePrice.setText("小区成交历史均价：" + mHouseDetailData.getAverage_price() + "元/平米");

                tvHouseDetailDescribe.setText(mHouseDetailData.getContent());
            }
        },"Index.HouseInfo");
    }

    private void showLunBo() {
        // A new adapter is made on every call, so each response replaces the banner content rather
        // than adding to it.
        loopAdapter = new SmetaLoopAdapter(baseContext,rpFragmentAreaBanner);
        rpFragmentAreaBanner.setAdapter(loopAdapter);

        loopAdapter.setImgs(smetaList);
        // The counter starts at the first page, e.g. a cover plus two images shows "1/3".
        tvHouseDetailBanner.setText("1/" + smetaList.size());

        // Passing null leaves the banner with no hint view of its own, so this counter text is
        // what tracks the page.
        rpFragmentAreaBanner.setHintView(null);
        // The listener goes on the banner's inner ViewPager, so it receives that pager's
        // positions.
        rpFragmentAreaBanner.getViewPager().setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Keeps the counter text in step with the banner. Only page selection matters; the other two
     * callbacks exist to satisfy the interface.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // An empty list returns early, which also keeps the modulo below from dividing by
            // zero.
            if (smetaList.size()==0){
                return;
            }
            // The modulo maps any pager position into the list, e.g. position 7 with 3 entries
            // gives 7 % 3 + 1 = 2 and shows "2/3".
            tvHouseDetailBanner.setText(position % smetaList.size() + 1 + "/" + smetaList.size());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

}
