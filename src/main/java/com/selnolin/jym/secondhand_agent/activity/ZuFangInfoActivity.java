/*
 * Shows one rental listing. It asks a server for the listing named by the "id" intent extra, then
 * fills a banner carousel, a text summary, coloured label chips and a grid of amenities from the
 * reply. onCreate binds views, sets up the fading title bar, then starts the request. The response
 * callback stores the parsed ZuFangInfo and calls showdata, which needs that field set and calls
 * showLunBo first. smetaList is shared between the carousel setup and the page listener that
 * updates the "n/total" counter, and the back icon closes the screen.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.adapter.SmetaLoopAdapter2;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.modile.ZuFangInfo;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.share.Params;
import com.selnolin.jym.secondhand_agent.utils.MD5Utils;
import com.selnolin.jym.secondhand_agent.view.CustomGridView;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener2;
import com.yolanda.nohttp.NoHttp;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import demo.ImagePagerActivity3;

import java.util.ArrayList;

public class ZuFangInfoActivity extends BaseActivity {


    @BindView(R.id.tv_houseDetail_title)
    TextView tv_name;
    @BindView(R.id.tv_houseDetail_sprice)
    TextView tv_fangzu;
    @BindView(R.id.tv_houseDetail_style)
    TextView tv_huxing;
    @BindView(R.id.tv_houseDetail_area)
    TextView tv_mianji;
    @BindView(R.id.tv_houseDetail_fangshi)
    TextView tv_fangshi;
    @BindView(R.id.tv_houseDetail_fabu)
    TextView tv_fabu;
    @BindView(R.id.tv_houseDetail_zufu)
    TextView tv_zufu;
    @BindView(R.id.tv_houseDetail_gongnuan)
    TextView tv_gongnuan;
    @BindView(R.id.tv_houseDetail_chaoxiang)
    TextView tv_chaoxiang;
    @BindView(R.id.tv_houseDetail_xianzhuang)
    TextView tv_xianzhuang;
    @BindView(R.id.tv_houseDetail_leixing)
    TextView tv_leixing;
    @BindView(R.id.tv_houseDetail_zhuangxiu)
    TextView tv_zhuangxiu;
    @BindView(R.id.tv_houseDetail_louceng)
    TextView tv_louceng;
    @BindView(R.id.tv_houseDetail_bianhao)
    TextView tv_bianhao;
    @BindView(R.id.gv_peitao)
    CustomGridView gv_pic;
    @BindView(R.id.tv_houseDetail_jieshao)
    TextView tv_jieshao;
    @BindView(R.id.ll_biaoqian)
    LinearLayout ll_biaoqian;
    @BindView(R.id.rp_fragment_area_banner)
    RollPagerView viewpager; //顶部图片切换
    @BindView(R.id.tv_houseDetail_banner)
    TextView tv_pagernum;
    /**
     * Set by the response callback; it is null until a reply is parsed, so showdata must not run
     * before then.
     */
    ZuFangInfo zuFangInfo;
    private SmetaLoopAdapter2 loopAdapter;
    ArrayList<String> smetaList = new ArrayList<>();
    @BindView(R.id.sv_houseDetail)
    ScrollView sv_houseDetail;
    @BindView(R.id.view_houseDetail_title_white)
    View view_top
            ;
    @BindView(R.id.ll_houseDetail_title_white)
    TextView ll_title_white;

    /**
     * Order matters: the layout must be set before ButterKnife.bind finds views in it, and binding
     * must happen before init_title, which reads view_top, ll_title_white and sv_houseDetail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zu_fang_info);
        ButterKnife.bind(this);
        init_title();
        getdata(true);
    }


    /**
     * Builds a request to the API address with the service name, the stored uid (an empty string
     * if none), the listing id from the intent, and a signature. isdialog is passed through to the
     * request queue unchanged; onCreate passes true.
     */
    private void getdata(boolean isdialog) {
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Business.RentInfo");
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("id", getIntent().getStringExtra("id"));
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        // The signature is the MD5 of nonce, timestamp and token joined into one string, sent
        // beside the nonce and timestamp themselves. Appending "" on the line above turns the
        // timestamp into a string parameter.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));
        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2(this, true, ZuFangInfo.class) {
            @Override
            public void doWork(Object jsonObject, boolean isFromCache) {
                // Any exception from the cast or from filling views is only printed, so a bad
                // reply leaves the screen partly filled instead of crashing.
                try {
                    zuFangInfo = (ZuFangInfo) jsonObject;
                    showdata();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false, isdialog);
    }


    private void showdata() {

        showLunBo();

        // info must be non-null here, because every line below reads from it without a check.
        ZuFangInfo.DataBean info = zuFangInfo.getData();
        tv_name.setText(info.getHouse_name());
        tv_fangzu.setText(info.getHouse_price() + "元/月");
        // Room, hall and toilet counts join into one layout string; for example 3, 2 and 1 give
        // "3室2厅1卫".
        tv_huxing.setText(info.getRoom_num() + "室" + info.getHall_num() + "厅" + info.getToilet_num() + "卫");
        tv_mianji.setText(info.getHouse_area() + "/㎡");
        tv_zufu.setText(info.getPayment_type());
        tv_fabu.setText(info.getCreate_time());
        tv_fangshi.setText(info.getRent_type_name());
        tv_gongnuan.setText(info.getSupply_warm());
        tv_chaoxiang.setText(info.getHouse_facing());
        tv_xianzhuang.setText(info.getSale_status_name());
        tv_leixing.setText(info.getProperty_type());
        tv_zhuangxiu.setText(info.getHouse_style());
        // Shows the floor followed by the total in brackets; for example 5 and 18 give "5(共18层)".
        tv_louceng.setText(info.getFloor_num() + "(共" + info.getTotal_floor_num() + "层)");
        tv_bianhao.setText("房源编号：" + info.getHouse_number());
        tv_jieshao.setText(info.getHouse_outstanding());
        // This overwrites the text set on the line above, so the shown description is these six
        // labelled sections separated by line breaks.
        tv_jieshao.setText("房屋亮点：" + info.getHouse_outstanding() + "\n交通配套：" + info.getHouse_traffic_support() + "\n周边配套：" + info.getHouse_nearby_support() + "\n小区介绍：" + info.getHouse_community_content() + "\n出租原因：" + info.getHouse_rent_reason() + "\n装修描述：" + info.getHouse_style_content());

        // One chip is inflated per label and added to ll_biaoqian in list order; chips are only
        // appended, so the container keeps any it already had.
        for (int i = 0; i < zuFangInfo.getData().getLabel_list().size(); i++) {

            View bq = View.inflate(this, R.layout.item_biaoqian2, null);
            TextView tv_bq = bq.findViewById(R.id.tv_bq);
            tv_bq.setText(zuFangInfo.getData().getLabel_list().get(i).getLabel_name());
            ll_biaoqian.addView(bq);
            // Colours cycle through five styles by position: i = 0 uses b1/k1, i = 3 uses b4/k4, i
            // = 4 uses b5/k5 because (4+1)%5 is 0, and i = 5 starts again at b1/k1.
            switch ((i + 1) % 5) {
                case 0:
                    tv_bq.setTextColor(getResources().getColor(R.color.b5));
                    tv_bq.setBackgroundResource(R.drawable.k5);
                    break;
                case 1:
                    tv_bq.setTextColor(getResources().getColor(R.color.b1));
                    tv_bq.setBackgroundResource(R.drawable.k1);
                    break;
                case 2:
                    tv_bq.setTextColor(getResources().getColor(R.color.b2));
                    tv_bq.setBackgroundResource(R.drawable.k2);
                    break;
                case 3:
                    tv_bq.setTextColor(getResources().getColor(R.color.b3));
                    tv_bq.setBackgroundResource(R.drawable.k3);
                    break;
                case 4:
                    tv_bq.setTextColor(getResources().getColor(R.color.b4));
                    tv_bq.setBackgroundResource(R.drawable.k4);
                    break;

            }

        }
        // Each amenity cell shows its name and icon. A status of "1" gives black text and a fully
        // opaque icon; any other value gives gray text and an icon at 40% opacity.
        gv_pic.setAdapter(new CommonAdapter<ZuFangInfo.DataBean.DeviceListBean>(this, R.layout.item_zufangtag, zuFangInfo.getData().getDevice_list()) {
            @Override
            public void convert(ViewHolder holder, ZuFangInfo.DataBean.DeviceListBean deviceListBean) {
                TextView name = holder.getView(R.id.tv_zufangtag);
                name.setText(deviceListBean.getLabel_name());
                if (deviceListBean.getStatus().equals("1")) {
                    name.setTextColor(getResources().getColor(R.color.black));
                    holder.getView(R.id.img_gv).setAlpha(1f);
                } else {
                    name.setTextColor(getResources().getColor(R.color.gray));
                    holder.getView(R.id.img_gv).setAlpha(0.4f);
                }
                // The same placeholder image shows while the icon loads and stays if loading
                // fails.
                Glide.with(ZuFangInfoActivity.this).load(deviceListBean.getLabel_logo())
                        .centerCrop()
                        .placeholder(R.mipmap.notpic3)
                        .error(R.mipmap.notpic3)
                        .into((ImageView) holder.getView(R.id.img_gv));
            }
        });

    }

    /**
     * Hides the toolbar, makes the status bar transparent and starts the white title strip
     * invisible. It then ties the strip's opacity to how far the page is scrolled.
     */
    public void init_title() {
        super.init_title();
        hideToolBar();
        transparentStatusBar();
        view_top.setAlpha(0);
        ll_title_white.setAlpha(0);

        sv_houseDetail.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 500) {
                    view_top.setAlpha(1);
                    ll_title_white.setAlpha(1);
                } else {
                    // Opacity grows linearly over the first 500 pixels of scroll: scrollY 250
                    // gives 0.5, and anything past 500 is pinned to 1 by the branch above.
                    float alpha = (float) (scrollY * 1.0 / 500);
                    view_top.setAlpha(alpha);
                    ll_title_white.setAlpha(alpha);
                }
            }
        });

    }

    /**
     * Tied to the back icon through the click listener set in the binder; finishing the activity
     * closes the screen.
     */
    @OnClick(R.id.iv_nav_back)
    public void onClick() {
        finish();
    }


    /**
     * 顶部图片切换
     */
    private void showLunBo() {
        // Copies each image URL into smetaList, which both the carousel adapter and the page
        // counter read. The list is appended to, not cleared.
        for (int i = 0; i < zuFangInfo.getData().getSmeta().size(); i++) {
            smetaList.add(zuFangInfo.getData().getSmeta().get(i).getUrl());
        }

        viewpager.setAdapter(loopAdapter = new SmetaLoopAdapter2(ZuFangInfoActivity.this, viewpager));
        loopAdapter.setImg(smetaList);
        // The counter starts at page 1 of the image count; with no images it reads "1/0".
        tv_pagernum.setText("1/" + smetaList.size());
        viewpager.setHintView(null);
        // Sets a listener on the inner pager so that each page change updates the counter text.
        viewpager.getViewPager().setOnPageChangeListener(new MyOnPageChangeListener());
        viewpager.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping an image opens the full-screen viewer with every URL from the reply and
                // the tapped position as the starting index.
                String[] imageUrls = new String[zuFangInfo.getData().getSmeta().size()];
                for (int i = 0; i < zuFangInfo.getData().getSmeta().size(); i++) {
                    imageUrls[i] = zuFangInfo.getData().getSmeta().get(i).getUrl();
                }
                Intent intent = new Intent(ZuFangInfoActivity.this, ImagePagerActivity3.class);
                intent.putExtra("image_urls", imageUrls);
                intent.putExtra("image_index", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Only onPageSelected does work; the other two callbacks are required by the interface and
     * left empty.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (smetaList.size() != 0) {
                // The modulo maps a pager position back into the image list: with 3 images,
                // position 7 gives 7 % 3 + 1 = 2, shown as "2/3". The size check above avoids
                // dividing by zero when there are no images.
                tv_pagernum.setText(position % smetaList.size() + 1 + "/" + smetaList.size());

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
