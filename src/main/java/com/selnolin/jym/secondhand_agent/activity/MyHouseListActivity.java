/*
 * Shows the agent's collected houses in a refreshable, paged list. The user picks either the "to
 * collect" or the "published" tab, either sale or rental, and a source filter from a pop-up. Every
 * tab or filter change, swipe refresh, restart or scroll to the end calls getData or getRentList;
 * which one depends on whether rb_ershoufang is checked. Both loaders share list, pageNum,
 * isLoadingMore and the loads counter. Rental replies are turned into GatherListM.DataBean rows,
 * so one HouseAdapter draws both kinds and routes clicks by each row's status and tag.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.modile.GatherListM;
import com.selnolin.jym.secondhand_agent.modile.ZuFangList;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.share.Params;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;
import com.selnolin.jym.secondhand_agent.utils.MD5Utils;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.nohttp.CustomHttpListener2;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyHouseListActivity extends BaseActivity {

    @BindView(R.id.rb_caijihousr_dai)
    RadioButton rbCaijihousrDai;
    @BindView(R.id.rb_caijihousr_fabu)
    RadioButton rbCaijihousrFabu;
    @BindView(R.id.rg_recommend_gender)
    RadioGroup rgRecommendGender;
    @BindView(R.id.img_hen01)
    ImageView imgHen01;
    @BindView(R.id.img_hen02)
    ImageView imgHen02;
    @BindView(R.id.lv_house_list)
    RecyclerView lvHouseList;
    @BindView(R.id.rl_house_refresh)
    SwipeRefreshLayout rlHouseRefresh;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_hint_tips)
    TextView tvHintTips;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.fl_main_title)
    FrameLayout layTitle;
    /**
     * 1 selects the "to collect" tab and any other value selects "published". It picks the service
     * in getData and the gather_status in getRentList.
     */
    private int tag;
    @BindView(R.id.rb_house_check_1)
    RadioButton rb_ershoufang;
    @BindView(R.id.rb_house_check_2)
    RadioButton rb_zufang;
    /**
     * Backing data of houseAdapter, shared by both loaders: sale rows go in as received and rental
     * rows after conversion. It is cleared before each fresh load and on any page-1 reply.
     */
    private ArrayList<GatherListM.DataBean> list = new ArrayList<>();
    /**
     * Labels of the pop-up filter. Each label's index becomes its RadioButton id, and showPop maps
     * that index to type, so reordering these entries changes the filter that is sent.
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Source filter, sent as "type" by getData and as "source_type" by getRentList. 0 is the "全部"
     * entry; showPop sets 2, 1 or 3 for the other three.
     */
    private int type = 0;
    /**
     * Counts the list loads, sale and rental alike; a reply to any but the latest is dropped.
     */
    private int loads;
    HouseAdapter houseAdapter;
    /**
     * Pop-up position chosen last, re-checked each time showPop rebuilds the pop-up.
     */
    private int ckeckPos = 0;
    /**
     * Last rental reply that passed the load check.
     */
    ZuFangList zuFangList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycaijihouse_list);
        ButterKnife.bind(this);
        // Defaults to 1, the "to collect" tab, when the intent carries no "tag" extra.
        tag = getIntent().getIntExtra("tag", 1);
        hideToolBar();
        init_title("我的采集房源列表");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resetting to page 1 makes the reply replace list, because the loaders clear list on page
        // 1, instead of appending to what is shown.
        pageNum = 1;
        if (rb_ershoufang.isChecked())
            getData();
        else
            getRentList(false);
    }

    @Override
    public void init_title() {
        super.init_title();

        // Order matters: showPop uses each position as the radio id and maps it to a type value.
        leftList.add("全部");
        leftList.add("网站");
        leftList.add("APP");
        leftList.add("经纪人");


        // The activity itself is the listener for all four buttons; onCheckedChanged routes by
        // view id.
        rbCaijihousrDai.setOnCheckedChangeListener(this);
        rbCaijihousrFabu.setOnCheckedChangeListener(this);
        rb_ershoufang.setOnCheckedChangeListener(this);
        rb_zufang.setOnCheckedChangeListener(this);


        // The spinner is on before the first load; each loader's onFinally turns it off.
        rlHouseRefresh.setRefreshing(true);
        rlHouseRefresh.setColorSchemeResources(R.color.colorAccent);

        linearLayoutManager = new LinearLayoutManager(this);

        lvHouseList.setLayoutManager(linearLayoutManager);
        lvHouseList.setItemAnimator(new DefaultItemAnimator());

        houseAdapter = new HouseAdapter(this, R.layout.item_house_list, list);

        lvHouseList.setAdapter(houseAdapter);

        rlHouseRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying the adapter before reloading hides stale rows while the page-1 request
                // is pending.
                list.clear();
                houseAdapter.notifyDataSetChanged();

                pageNum = 1;
                if (rb_ershoufang.isChecked())
                    getData();
                else
                    getRentList(false);
            }
        });

        lvHouseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Loads the next page when the last item is visible and the user scrolls down. For
                // example, with 20 items, a last visible position of 19 and dy of 5, 19 >= 19
                // holds and a load starts. isLoadingMore blocks repeat calls until onFinally
                // clears it.
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (lastVisibleItem >= total - 1 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        if (rb_ershoufang.isChecked())
                            getData();
                        else
                            getRentList(false);
                    }
                }
            }
        });

        lvHouseList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes every touch while refreshing, so the list can't be scrolled, and can't
                // trigger load-more, during a refresh.
                return rlHouseRefresh.isRefreshing();
            }
        });

        // Clicking a tab checks it and so fires onCheckedChanged, which starts the first load.
        // This only happens if that button was not already checked.
        if (tag == 1)
            rbCaijihousrDai.performClick();
        else
            rbCaijihousrFabu.performClick();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
        // Only check events act. The button being unchecked in the same group also reports, with
        // false, and is ignored, so each switch loads once.
        if (isChecked) {
            switch (buttonView.getId()) {

                // The tab cases set tag and reload whichever house type is currently selected,
                // starting again from page 1.
                case R.id.rb_caijihousr_dai:
                    imgHen01.setVisibility(View.VISIBLE);
                    imgHen02.setVisibility(View.INVISIBLE);
                    tag = 1;
                    list.clear();
                    houseAdapter.notifyDataSetChanged();
                    pageNum = 1;
                    if (rb_ershoufang.isChecked())
                        getData();
                    else
                        getRentList(false);
                    break;
                case R.id.rb_caijihousr_fabu:
                    imgHen01.setVisibility(View.INVISIBLE);
                    imgHen02.setVisibility(View.VISIBLE);
                    tag = 2;
                    list.clear();
                    houseAdapter.notifyDataSetChanged();
                    pageNum = 1;
                    if (rb_ershoufang.isChecked())
                        getData();
                    else
                        getRentList(false);
                    break;
                // The house-type cases call their own loader directly, keeping the current tag and
                // type.
                case R.id.rb_house_check_1:
                    list.clear();
                    houseAdapter.notifyDataSetChanged();
                    pageNum = 1;
                    getData();
                    break;
                case R.id.rb_house_check_2:
                    list.clear();
                    houseAdapter.notifyDataSetChanged();
                    pageNum = 1;
                    getRentList(false);
                    break;
            }
        }
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {


            // Ids of the title-bar buttons.
            case R.id.iv_nav_rights:
                showPop();
                break;
            case R.id.iv_nav_backd:
                finish();
                break;
        }
    }

    //右上角弹出
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void showPop() {
        // The pop-up is built fresh on every call. Its radio group is filled from leftList, and
        // the previous choice is restored from ckeckPos.
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_near1, null);
        final PopupWindow nearPopWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        nearPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        nearPopWindow.setTouchable(true);
        nearPopWindow.setAnimationStyle(R.style.pop_anim_style);
        // A background is set because PopupWindow needs one for outside touches to dismiss it on
        // older platforms.
        nearPopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        nearPopWindow.setFocusable(true);
        nearPopWindow.setOutsideTouchable(true);
        // Before Android N the pop-up drops below the title bar; from N on it is placed at the
        // screen coordinates of rbCaijihousrDai.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            nearPopWindow.showAsDropDown(layTitle, 0, 0);
        } else {
            int[] location = new int[2];
            rbCaijihousrDai.getLocationOnScreen(location);

            nearPopWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]);
        }
        nearPopWindow.update();

        RadioGroup left = view.findViewById(R.id.rg_pop_near1);

        for (int i = 0; i < leftList.size(); i++) {
            RadioButton rb_left = new RadioButton(baseContext);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(baseContext, 40));
            rb_left.setLayoutParams(params);
            rb_left.setPadding(
                    CommonUtil.dip2px(baseContext, 10),
                    CommonUtil.dip2px(baseContext, 5),
                    CommonUtil.dip2px(baseContext, 10),
                    CommonUtil.dip2px(baseContext, 5));
            rb_left.setTextAppearance(baseContext, R.style.Font13_black);
            rb_left.setGravity(Gravity.CENTER_VERTICAL);
            rb_left.setText(leftList.get(i));

            Drawable rightDrawable = baseContext.getResources().getDrawable(R.drawable.rb_selector_blue_right);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());

            rb_left.setButtonDrawable(new ColorDrawable(0)); //去除原本选框
            rb_left.setCompoundDrawables(null, null, rightDrawable, null);

            // The id equals the index in leftList, so checkedId in the listener below is that
            // position.
            rb_left.setId(i);
            left.addView(rb_left);
        }
        // The previous selection is checked before the listener is attached, so restoring it does
        // not start a reload.
        left.check(ckeckPos);

        left.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // Maps pop-up position to the server's source code: 全部 is 0, 网站 is 2, APP is 1 and
                // 经纪人 is 3. These match the "from" codes HouseAdapter displays.
                switch (checkedId) {
                    case 0:
                        type = 0;
                        break;
                    case 1:
                        type = 2;
                        break;
                    case 2:
                        type = 1;
                        break;
                    case 3:
                        type = 3;
                        break;

                }
                // A new choice closes the pop-up, empties the list and reloads from page 1 with
                // the new type.
                ckeckPos = checkedId;
                nearPopWindow.dismiss();
                list.clear();
                houseAdapter.notifyDataSetChanged();
                pageNum = 1;

                if (rb_ershoufang.isChecked())
                    getData();
                else
                    getRentList(false);
            }
        });

    }

    @Override
    public void getData() {
        // Each call stamps itself with a fresh loads value. For example, page 2 is requested with
        // loads at 5, then the user switches tab and loads becomes 6. When the reply for 5
        // arrives, doWork drops it.
        final int load = ++loads;
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);

        String service;

        // tag 1 asks for houses still to collect; any other tag asks for finished ones.
        if (tag == 1) {
            service = "Record.GatherList";
        } else {
            service = "Record.FinishList";
        }

        mRequest.add("service", service)
                .add("uid", AppConfig.getInstance().getString("uid", ""))
                .add("type", type)
                .add("page", pageNum);

        getRequest(new CustomHttpListener<GatherListM>(this, true, GatherListM.class) {
            @Override
            public void doWork(GatherListM data, String code) {
                if (load != loads) {
                    return;
                }

                // A page-1 reply replaces list, and pageNum is then advanced so the next scroll
                // asks for the following page.
                if (pageNum == 1)
                    list.clear();
                pageNum++;

                list.addAll(data.getData());
            }

            @Override
            public void onFinally(JSONObject obj, String code, String msg, boolean isSucceed) {
                super.onFinally(obj, code, msg, isSucceed);
                rlHouseRefresh.setRefreshing(false);
                houseAdapter.notifyDataSetChanged();
                isLoadingMore = false;

                // The empty-state hint is shown only when nothing is loaded.
                if (list.size() == 0)
                    llHint.setVisibility(View.VISIBLE);
                else
                    llHint.setVisibility(View.GONE);
            }
        }, service, false);
    }

    /**
     * Draws GatherListM.DataBean rows for both sale houses and converted rental houses.
     */
    public class HouseAdapter extends CommonAdapter<GatherListM.DataBean> {

        public HouseAdapter(Context context, int layoutId, List<GatherListM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final ViewHolder holder, final GatherListM.DataBean dataBean, int position) {
            holder.setText(R.id.tv_house_lv_price, dataBean.getCreate_time());
            holder.setText(R.id.tv_house_lv_any, dataBean.getStatus_label());
            holder.setText(R.id.tv_house_lv_name, dataBean.getHouse_title());
            // Status "1" rows (to collect) show the source, the area and community name, and the
            // owner's name and phone. Other rows show room, area and facing, and leave the source
            // blank.
            if (TextUtils.equals("1", dataBean.getStatus())) {
                String from = dataBean.getFrom();
                switch (from) {
                    case "1":
                        holder.setText(R.id.tv_house_lv_laiyuan, "来源 : APP");
                        break;
                    case "2":
                        holder.setText(R.id.tv_house_lv_laiyuan, "来源 : 网站");
                        break;
                    case "3":
                        holder.setText(R.id.tv_house_lv_laiyuan, "来源 : 经纪人");
                        break;
                    case "4":
                        holder.setText(R.id.tv_house_lv_laiyuan, "来源 : 后台");
                        break;
                }
                holder.setBackgroundRes(R.id.tv_house_lv_any, R.color.orange1);

                // Replaces the house title set above for to-collect rows.
                holder.setText(R.id.tv_house_lv_name, dataBean.getName() + "/" + dataBean.getCommunity_name());
                holder.setText(R.id.tv_house_lv_type, "姓名: " + dataBean.getId_name() + " 电话: " + dataBean.getUser_tel());


            } else {
                holder.setText(R.id.tv_house_lv_name, dataBean.getHouse_title());
                holder.setText(R.id.tv_house_lv_type, dataBean.getHouse_room() + "  " + dataBean.getHouse_area() + "㎡  " + dataBean.getHouse_facing());
                holder.setText(R.id.tv_house_lv_laiyuan, "");

                // Status "2" and "1" share the orange label, "3" uses the accent color and "4"
                // uses light.
                if (TextUtils.equals("2", dataBean.getStatus())) {
                    holder.setBackgroundRes(R.id.tv_house_lv_any, R.color.orange1);
                } else if (TextUtils.equals("3", dataBean.getStatus())) {
                    holder.setBackgroundRes(R.id.tv_house_lv_any, R.color.colorAccent);
                } else if (TextUtils.equals("4", dataBean.getStatus())) {
                    holder.setBackgroundRes(R.id.tv_house_lv_any, R.color.light);
                }
            }
            Glide.with(mContext)
                    .load(dataBean.getHouse_logo())
                    .dontAnimate()
                    .centerCrop()
                    .placeholder(R.mipmap.pic_tu)
                    .error(R.mipmap.pic_tu)
                    .into((ImageView) holder.getView(R.id.iv_house_lv_pic));

            // The header block shows only on the first row. The last row swaps house_line for
            // house_line1.
            if (position == 0) {
                holder.setVisible(R.id.ll_house_lv_top, true);
            } else {
                holder.setVisible(R.id.ll_house_lv_top, false);
            }
            if (position == mDatas.size() - 1) {
                holder.setVisible(R.id.house_line, false);
                holder.setVisible(R.id.house_line1, true);
            } else {
                holder.setVisible(R.id.house_line1, false);
                holder.setVisible(R.id.house_line, true);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Status "1" opens BaoBeiHouseActivity, passing "tag" "2" for rows with tag 1
                    // and "1" otherwise. Status "4" opens ZuFangInfoActivity for tag-1 rows and
                    // HouseDetailActivity for the rest. Rows with other statuses ignore clicks.
                    if (TextUtils.equals("1", dataBean.getStatus())) {
                        intent.setClass(mContext, BaoBeiHouseActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        if (dataBean.getTag() == 1)
                            intent.putExtra("tag", "2");
                        else
                            intent.putExtra("tag", "1");
                        startActivity(intent);
                    }
                    if (TextUtils.equals("4", dataBean.getStatus())) {
                        // Rows built by getRentList carry tag 1.
                        if (dataBean.getTag() == 1) {

                            intent.setClass(mContext, ZuFangInfoActivity.class);
                            intent.putExtra("id", dataBean.getId());
                            startActivity(intent);
                        } else {
                            intent.setClass(mContext, HouseDetailActivity.class);
                            intent.putExtra("id", dataBean.getId());
                            startActivity(intent);
                        }
                    }

                }
            });
        }
    }

    /**
     * isLoading is passed straight to CallServer; every call in this class passes false.
     */
    private void getRentList(boolean isLoading) {
        // Shares the loads counter with getData, so switching between sale and rental also drops
        // any pending reply of the other kind.
        final int load = ++loads;
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);

        mRequest.add("service", "Business.RentList");
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("city_id", "410300");
        mRequest.add("page", pageNum);
        mRequest.add("source_type", type);
        // The value sent is not tag itself: tag 1 sends gather_status 2, and any other tag sends
        // 1.
        if (tag == 1) {
            mRequest.add("gather_status", 2);
        } else {
            mRequest.add("gather_status", 1);

        }
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        // The signature is the MD5 of nonce, timestamp and token concatenated in that order.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));

        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2(this, true, ZuFangList.class) {
            @Override
            public void doWork(Object data, boolean isFromCache) {
                if (load != loads) {
                    return;
                }
                // If conversion throws, the trace is printed and the rows built so far are
                // discarded, since addAll runs only on success. pageNum has already advanced by
                // then, and list is already cleared on page 1.
                try {
                    zuFangList = (ZuFangList) data;

                    if (pageNum == 1)
                        list.clear();
                    pageNum++;

                    ArrayList<GatherListM.DataBean> listdata = new ArrayList<>();

                    for (int i = 0; i < zuFangList.getData().getList().size(); i++) {
                        GatherListM.DataBean dat = new GatherListM.DataBean();
                        dat.setName(zuFangList.getData().getList().get(i).getArea_name());
                        dat.setCommunity_name(zuFangList.getData().getList().get(i).getCommunity_name());
                        dat.setId(zuFangList.getData().getList().get(i).getId());
                        dat.setUser_tel(zuFangList.getData().getList().get(i).getOwner_tel());
                        dat.setId_name(zuFangList.getData().getList().get(i).getOwner_name());
                        dat.setHouse_title(zuFangList.getData().getList().get(i).getHouse_name());
                        dat.setHouse_logo(zuFangList.getData().getList().get(i).getHouse_logo());
                        dat.setFrom(zuFangList.getData().getList().get(i).getSource_type());
                        // Maps rental states to the adapter's status codes. gather_status "1" with
                        // status "1" gives "4", 已上架. gather_status "1" with any other status gives
                        // "3", 待上架. Any other gather_status gives "1", 待采集. These codes pick the
                        // label color and the click target.
                        if (zuFangList.getData().getList().get(i).getGather_status().equals("1")) {
                            if (zuFangList.getData().getList().get(i).getStatus().equals("1")) {
                                dat.setStatus("4");
                                dat.setStatus_label("已上架");
                            } else {
                                dat.setStatus("3");
                                dat.setStatus_label("待上架");
                            }
                        } else {
                            dat.setStatus("1");
                            dat.setStatus_label("待采集");
                        }
                        dat.setCreate_time(zuFangList.getData().getList().get(i).getCreate_time());
                        // Builds the room text from the counts, for example 3 rooms and 2 halls
                        // give "3室2厅".
                        dat.setHouse_room(zuFangList.getData().getList().get(i).getRoom_num() + "室" + zuFangList.getData().getList().get(i).getHall_num() + "厅");
                        dat.setHouse_area(zuFangList.getData().getList().get(i).getHouse_area());
                        dat.setHouse_facing(zuFangList.getData().getList().get(i).getHouse_facing());
                        dat.setCreate_time(zuFangList.getData().getList().get(i).getCreate_time());
                        // Tag 1 marks the row as rental, which decides which screen a click opens.
                        dat.setTag(1);
                        listdata.add(dat);
                    }
                    list.addAll(listdata);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                // Same cleanup as in getData: it runs for every reply, whether accepted or
                // dropped.
                super.onFinally(obj, code, isNetSucceed);
                rlHouseRefresh.setRefreshing(false);
                houseAdapter.notifyDataSetChanged();

                isLoadingMore = false;

                if (list.size() == 0)
                    llHint.setVisibility(View.VISIBLE);
                else
                    llHint.setVisibility(View.GONE);
            }
        }, false, isLoading);
    }
}
