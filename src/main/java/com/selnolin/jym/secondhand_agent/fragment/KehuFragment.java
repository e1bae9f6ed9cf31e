/*
 * Shows a paged customer list whose tabs, request and row layout depend on the stored role_id, "2"
 * or "3". onViewCreated calls init, which configures the tabs and adapters and ends by clicking
 * the All tab. onCheckedChanged then resets paging and calls getData, which posts a signed request
 * and appends each accepted reply to list; pull-to-refresh and scrolling near the end call getData
 * again. The fields tabIndex, status, loan and pageNum are shared state read by getData, and the
 * loads counter discards replies from an earlier load. For role "3" on tab 1, the nav icon opens a
 * popup whose button copies a payment option and a step into loan and status and reloads; a
 * version check also runs once per created view.
 */
package com.selnolin.jym.secondhand_agent.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.activity.KuHuDetailActivity;
import com.selnolin.jym.secondhand_agent.activity.MyShopDetailActivity;
import com.selnolin.jym.secondhand_agent.activity.SearchActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.modile.CheckM;
import com.selnolin.jym.secondhand_agent.modile.KuHuListM;
import com.selnolin.jym.secondhand_agent.modile.SimpleM;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.share.Params;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;
import com.selnolin.jym.secondhand_agent.utils.MD5Utils;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class KehuFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Takes no arguments; the fragment reads what it needs from AppConfig when its view is
     * created.
     */
    public static KehuFragment instantiation() {
        KehuFragment fragment = new KehuFragment();
        return fragment;
    }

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
    @BindView(R.id.lv_kehu_list)
    RecyclerView lvKehuList;
    @BindView(R.id.rl_kehu_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_hint_tips)
    TextView tvHintTips;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.lay_title)
    RelativeLayout layTitle;
    @BindView(R.id.tv_kehu_znum)
    TextView tv_Znum;
    @BindView(R.id.ll_kehu_znum)
    LinearLayout ll_Znum;

    public HouseAdapter houseAdapter;
    /**
     * Set by the scroll listener before it requests a next page and cleared in onFinally, so
     * scrolling starts at most one load until a reply finishes.
     */
    private boolean isLoadingMore;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Backing list shared with houseAdapter; rows are appended in getData and cleared before every
     * page-1 reload.
     */
    private ArrayList<KuHuListM.DataBean.InfoBean> list = new ArrayList<>();

    /**
     * Next page to request; reset to 1 before a reload and advanced only when a current reply is
     * accepted.
     */
    private int pageNum = 1;
    /**
     * Counts the list loads; a reply to any but the latest is dropped.
     */
    private int loads;
    /**
     * Reused by both the version check and list loads; each call replaces it with a new request.
     */
    private Request<String> mRequest;
    /**
     * status and loan are the step and payment filters that getData sends for role "3"; "0" and
     * "3" are the values restored when the first or third tab is chosen by a role other than "2".
     */
    private String status = "0";
    private String loan = "3";

    /**
     * One Intent is reused for every row click; setClass and putExtra overwrite the previous
     * target class and id each time.
     */
    private Intent intent = new Intent();
    /**
     * Index of the selected tab, 0 to 3, set in onCheckedChanged.
     */
    int tabIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kehu, container, false);
        // Binding must happen here, before onViewCreated, because init reads the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        checkVersion();
    }

    private void checkVersion() {
        // The signature is the MD5 of nonce, timestamp, token and service name concatenated;
        // getData signs its own service the same way.
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", "" + Params.app_timestamp);
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token + "Classify.CheckVersion"));
        mRequest.add("service", "Classify.CheckVersion")
                .add("type", 2);

        CallServer.getRequestInstance().add(getActivity(), mRequest, new CustomHttpListener<SimpleM>(getActivity(), true, SimpleM.class) {
            @Override
            public void doWork(SimpleM data, String code) {
                try {
                    String newVersion = data.getData().getVersion_number();
                    String file_size = data.getData().getFile_size();
                    String version_url = data.getData().getVersion_url();
                    String content = data.getData().getContent();
                    String time = data.getData().getCreate_time();

                    // The dialog appears only when CommonUtil.checkVersion accepts the installed
                    // version paired with the server's; an exception while reading data, such as a
                    // missing data object, is printed and no dialog is shown.
                    if (CommonUtil.checkVersion(CommonUtil.getVersion(getActivity()), newVersion)) {
                        showUpdateDialog(newVersion, file_size, content, version_url, time);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    /**
     * Configures views by role, builds the popup option lists, attaches the refresh and scroll
     * listeners, then clicks the All tab to start the first load.
     */
    private void init() {
        // Role "2" shows all four tabs; role "3" hides the fourth tab and its indicator and
        // relabels tabs two and three. Any other role_id keeps the layout's defaults.
        if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "2")) {
            rbKehuHusshixiao.setVisibility(View.VISIBLE);
            rbKehuUnlook.setText("未带看");
            rbKehuHasqianyue.setText("已签约");
        } else if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "3")) {
            rbKehuHusshixiao.setVisibility(View.GONE);
            imgHen04.setVisibility(View.GONE);
            rbKehuUnlook.setText("未完成");
            rbKehuHasqianyue.setText("已完成");
        }

        rbKehuAll.setOnCheckedChangeListener(this);
        rbKehuUnlook.setOnCheckedChangeListener(this);
        rbKehuHasqianyue.setOnCheckedChangeListener(this);
        rbKehuHusshixiao.setOnCheckedChangeListener(this);
        // The spinner is turned on before the first request and turned off in getData's onFinally.
        mRefresh.setRefreshing(true);
        mRefresh.setColorSchemeResources(R.color.colorAccent);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        lvKehuList.setLayoutManager(linearLayoutManager);// 布局管理器。
        lvKehuList.setItemAnimator(new DefaultItemAnimator());// 设置Item增加、移除动画
        // The adapter holds a reference to list, so later clear and addAll calls only need
        // notifyDataSetChanged.
        houseAdapter = new HouseAdapter(getActivity(), R.layout.item_kehu_list, list);
        lvKehuList.setAdapter(houseAdapter);

        // Left options: index 0 maps to loan "1" and index 1 to loan "2", through nearLeft = index
        // + 1.
        pop_near_left.add("全款购买");
        pop_near_left.add("贷款购买");

        // Type codes are the status values sent to the server. Steps "8" and "12" are kept apart
        // in mianqianStep and weikuanStep because only the loan option lists them.
        pop_near_right.add(new CheckM(false, "待解押", "6"));
        pop_near_right.add(new CheckM(false, "已解押", "7"));
        mianqianStep = new CheckM(false, "面签", "8");
        pop_near_right.add(new CheckM(false, "签合同", "9"));
        pop_near_right.add(new CheckM(false, "过户", "10"));
        pop_near_right.add(new CheckM(false, "领取不动产证", "11"));
        weikuanStep = new CheckM(false, "尾款", "12");

        // Built once over pop_near_right, so the check marks on its entries persist between popup
        // openings.
        rightAdapter = new RightAdapter(getActivity(), R.layout.item_tv_img, pop_near_right);

        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request lets the empty hint show if the reload returns
                // nothing.
                list.clear();
                houseAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData();
            }
        });

        lvKehuList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 20 rows, reaching last visible index 18 while scrolling down (dy >
                // 0) starts the next page.
                int total = linearLayoutManager.getItemCount();//当前总共数量
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();//最后可见的item标号
                if (lastVisibleItem >= (total - 2) && dy > 0) {// 当倒数第二个项可见时再加载
                    if (!isLoadingMore) {// 判断是否正在加载
                        isLoadingMore = true;// 表示正在加载
                        getData();
                    }
                }
            }
        });

        // Returning true while a refresh is running consumes the layout's own touch handling, so
        // no second pull begins; otherwise handling proceeds normally.
        mRefresh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mRefresh.isRefreshing();
            }
        });
        // Checking the All button fires onCheckedChanged, which makes the first getData call.
        rbKehuAll.performClick();
    }

    /**
     * Created anew on every showNearPop call.
     */
    PopupWindow nearPopWindow;
    private RightAdapter rightAdapter;
    /**
     * Steps kept out of pop_near_right until the loan option is chosen in the popup.
     */
    private CheckM mianqianStep, weikuanStep;

    @OnClick(R.id.iv_nav_right)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_right:
                // Role "3" on tab 1 shows icon_song, set in onCheckedChanged, and opens the filter
                // popup; every other case opens search.
                if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "3") && tabIndex == 1) {
                    showNearPop();
                } else {
                    startActivity(new Intent(getActivity(), SearchActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the newly checked button acts; the unchecked callback from the previous button is
        // ignored, so each tab switch loads once.
        if (isChecked) {
            switch (compoundButton.getId()) {
                case R.id.rb_kehu_all:
                    imgHen01.setVisibility(View.VISIBLE);
                    imgHen02.setVisibility(View.INVISIBLE);
                    imgHen03.setVisibility(View.INVISIBLE);
                    if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "2")) {
                        imgHen04.setVisibility(View.INVISIBLE);
                    } else {
                        // For any role but "2", choosing this tab resets the popup filters to
                        // their defaults; role "2" never sends them.
                        status = "0";
                        loan = "3";
                    }
                    tabIndex = 0;
                    ivNavRight.setImageResource(R.mipmap.icon_sarch);
                    break;
                case R.id.rb_kehu_unlook:
                    imgHen01.setVisibility(View.INVISIBLE);
                    imgHen02.setVisibility(View.VISIBLE);
                    imgHen03.setVisibility(View.INVISIBLE);
                    if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "2")) {
                        imgHen04.setVisibility(View.INVISIBLE);
                    }
                    // getData sends tabIndex (0..3) as type for role "2" and as level
                    // tabIndex + 1 for role "3".
                    tabIndex = 1;
                    if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "3")) {
                        ivNavRight.setImageResource(R.mipmap.icon_song);
                    } else {
                        ivNavRight.setImageResource(R.mipmap.icon_sarch);
                    }
                    break;
                case R.id.rb_kehu_hasqianyue:
                    imgHen01.setVisibility(View.INVISIBLE);
                    imgHen02.setVisibility(View.INVISIBLE);
                    imgHen03.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "2")) {
                        imgHen04.setVisibility(View.INVISIBLE);
                    } else {
                        status = "0";
                        loan = "3";
                    }
                    tabIndex = 2;
                    ivNavRight.setImageResource(R.mipmap.icon_sarch);
                    break;
                // init hides this button for role "3", so this case is reached only when it is
                // shown.
                case R.id.rb_kehu_husshixiao:
                    imgHen01.setVisibility(View.INVISIBLE);
                    imgHen02.setVisibility(View.INVISIBLE);
                    imgHen03.setVisibility(View.INVISIBLE);
                    imgHen04.setVisibility(View.VISIBLE);
                    tabIndex = 3;
                    ivNavRight.setImageResource(R.mipmap.icon_sarch);
                    break;
            }
            // Every tab switch restarts from page 1 with an empty list.
            list.clear();
            houseAdapter.notifyDataSetChanged();
            pageNum = 1;
            getData();
        }
    }

    private void getData() {
        // Taking the number before sending lets the callback tell whether a newer load began
        // meanwhile.
        final int load = ++loads;
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", "" + Params.app_timestamp);
        // Roles other than "2" and "3" add no service field, so the request carries only nonce and
        // timestamp.
        if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "2")) {
            mRequest.add("service", "Record.CustomerListA")
                    .add("uid", AppConfig.getInstance().getString("uid", ""))
                    .add("type", tabIndex)
                    .add("page", pageNum)
                    .add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token + "Record.CustomerListA"));
        }
        if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "3")) {
            mRequest.add("service", "Adminuser.FollowListA")
                    .add("uid", AppConfig.getInstance().getString("uid", ""))
                    .add("level", (tabIndex + 1))
                    .add("page", pageNum)
                    .add("loan", loan)
                    .add("status", status)
                    .add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token + "Adminuser.FollowListA"));
        }

        CallServer.getRequestInstance().add(getActivity(), mRequest, new CustomHttpListener<KuHuListM>(getActivity(), true, KuHuListM.class) {
            @Override
            public void doWork(KuHuListM data, String code) {
                // A stale reply is dropped without touching list or pageNum, while onFinally still
                // runs for it.
                if (load != loads) {
                    return;
                }
                // The total-count text is refreshed only from the first page of a load sequence.
                if (pageNum == 1) {
                    tv_Znum.setText("共" + data.getData().getTotal_num() + "个客户信息");
                }
                // Example: once page 1 is accepted, pageNum becomes 2, so the next scroll load
                // asks for page 2.
                pageNum++;
                list.addAll(data.getData().getList());
            }

            @Override
            public void onFinally(JSONObject obj, String code, String msg, boolean isSucceed) {
                super.onFinally(obj, code, msg, isSucceed);
                mRefresh.setRefreshing(false);
                isLoadingMore = false;
                houseAdapter.notifyDataSetChanged();

                // An empty list swaps the count line for the empty hint.
                if (list.size() < 1) {
                    llHint.setVisibility(View.VISIBLE);
                    ll_Znum.setVisibility(View.GONE);
                } else {
                    llHint.setVisibility(View.GONE);
                    ll_Znum.setVisibility(View.VISIBLE);
                }
            }
        }, false);
    }

    /**
     * Draws one customer row; which fields show and how the state badge looks depend on role_id.
     */
    public class HouseAdapter extends CommonAdapter<KuHuListM.DataBean.InfoBean> {

        public HouseAdapter(Context context, int layoutId, List<KuHuListM.DataBean.InfoBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final KuHuListM.DataBean.InfoBean dataBean, int position) {
            holder.setText(R.id.kehu_name, dataBean.getId_name());
            // The first row hides its top divider.
            if (position == 0) {
                holder.setVisible(R.id.v_top_line, false);
            } else {
                holder.setVisible(R.id.v_top_line, true);
            }

            if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "2")) {
                holder.setVisible(R.id.kehu_addressTop, false);
                holder.setVisible(R.id.kehu_address, true);
                holder.setVisible(R.id.kehu_momeTop, true);
                holder.setVisible(R.id.kehu_mome, false);
                holder.setVisible(R.id.kehu_phone, false);

                holder.setText(R.id.kehu_momeTop, "备注 : " + dataBean.getRemark());

                holder.setText(R.id.kehu_state, dataBean.getStatus_label());
                // status_type "1", "2" and "3" pick green, orange and gray; any other value sets
                // no background here.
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

                // status must be a decimal integer string, since parseInt throws
                // NumberFormatException otherwise.
                int status = Integer.parseInt(dataBean.getStatus());
                // Pay type "1" counts as done from step 11, the last full-payment step; any other
                // value is treated as a loan and counts as done from step 12, the last loan step.
                if (TextUtils.equals("1", dataBean.getPay_type())) {
                    holder.setText(R.id.kehu_mome, "房款总价 : " + dataBean.getTotal_amount() + "万     全款购买");

                    if (status >= 11) {
                        holder.setText(R.id.kehu_state, "已完成");
                        holder.setBackgroundRes(R.id.kehu_state, R.drawable.rec_bg_orange);
                    } else {
                        holder.setText(R.id.kehu_state, "未完成");
                        holder.setBackgroundRes(R.id.kehu_state, R.drawable.rec_bg_gray);
                    }
                } else {
                    holder.setText(R.id.kehu_mome, "房款总价 : " + dataBean.getTotal_amount() + "万     贷款购买");
                    if (status >= 12) {
                        holder.setText(R.id.kehu_state, "已完成");
                        holder.setBackgroundRes(R.id.kehu_state, R.drawable.rec_bg_orange);
                    } else {
                        holder.setText(R.id.kehu_state, "未完成");
                        holder.setBackgroundRes(R.id.kehu_state, R.drawable.rec_bg_gray);
                    }
                }
                holder.setText(R.id.kehu_addressTop, dataBean.getCommunity_name() + "   " + dataBean.getAddress_unit() + dataBean.getAddress_block() + dataBean.getAddress_number());
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Role "2" opens a detail only for rows whose lost_status is "1", passing the
                    // order id; role "3" opens the shop detail for every row, passing the row id.
                    if (TextUtils.equals(AppConfig.getInstance().getString("role_id", ""), "2") && TextUtils.equals("1", dataBean.getLost_status())) {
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

    /**
     * Option lists for the popup; each right entry carries its step code as type.
     */
    private ArrayList<String> pop_near_left = new ArrayList<>();
    private ArrayList<CheckM> pop_near_right = new ArrayList<>();
    /**
     * Pending choices made in the popup; they become status and loan only when the popup's button
     * is pressed.
     */
    private String nearRight = "0";
    private String nearLeft = "3";
    private int pos = -1;

    private void showNearPop() {
        // A fresh view and window are made on each call, so the left radio buttons are always
        // added to an empty group.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pop_near, null);
        nearPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        nearPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        nearPopWindow.setTouchable(true);// 设置是否可触摸
        nearPopWindow.setAnimationStyle(R.style.pop_anim_style);
        // A non-null background lets outside touches dismiss the popup on older platform versions.
        nearPopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        nearPopWindow.setFocusable(true);
        nearPopWindow.setOutsideTouchable(true);// 外部可点击

        // Before Android 7.0 the popup drops below the title bar; from 7.0 it is placed at the
        // screen position of the All button.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            nearPopWindow.showAsDropDown(layTitle, 0, 0);
        } else {// 7.0系统pop显示适配
            int[] location = new int[2];
            rbKehuAll.getLocationOnScreen(location);
            nearPopWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]);
        }
        nearPopWindow.update();

        Button btn_add_state = view.findViewById(R.id.btn_add_state);
        RadioGroup left = view.findViewById(R.id.rg_pop_near_left);
        RecyclerView right = view.findViewById(R.id.rg_pop_near_right);
        right.setLayoutManager(new LinearLayoutManager(getActivity()));
        right.setItemAnimator(new DefaultItemAnimator());
        right.setAdapter(rightAdapter);

        for (int i = 0; i < pop_near_left.size(); i++) {
            RadioButton rb_left = new RadioButton(getActivity());
            // Each option is 40 dp tall with 20 dp of left padding, and its button drawable is
            // transparent, so only the background shows selection.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(getActivity(), 40));
            rb_left.setLayoutParams(params);
            rb_left.setPadding(CommonUtil.dip2px(getActivity(), 20), 0, 0, 0);
            rb_left.setTextAppearance(getActivity(), R.style.Font13_black);
            rb_left.setGravity(Gravity.CENTER_VERTICAL);
            rb_left.setText(pop_near_left.get(i));
            rb_left.setBackgroundResource(R.drawable.rb_bg);
            rb_left.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The id equals the index, so the group's checked id is also the index into
            // pop_near_left.
            rb_left.setId(i);
            left.addView(rb_left);
        }

        left.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedIndex) {
                nearLeft = "" + (checkedIndex + 1);
                // Both steps are removed first so that repeated selection never duplicates them.
                // Example: choosing the loan option turns 6,7,9,10,11 into 6,7,8,9,10,11,12, with
                // 8 at index 2.
                pop_near_right.remove(weikuanStep);
                pop_near_right.remove(mianqianStep);

                if (checkedIndex == 0) {
                    // Full payment has no step 8 or 12, so a pending choice of either falls back
                    // to "0".
                    if (TextUtils.equals("8", nearRight) || TextUtils.equals("12", nearRight)) {
                        nearRight = "0";
                    }
                } else {
                    pop_near_right.add(2, mianqianStep);
                    pop_near_right.add(weikuanStep);
                }

                // When the pending step differs from the applied status, every check mark is
                // cleared.
                if (!TextUtils.equals(nearRight, status)) {
                    for (CheckM checkM : pop_near_right) {
                        checkM.setIscheck(false);
                    }
                }
                rightAdapter.notifyDataSetChanged();
            }
        });

        // loan "3" selects the first option, and "1" or "2" select index 0 or 1. Because the group
        // is new, check fires the listener above, which rebuilds the right list.
        if (TextUtils.equals("3", loan)) {
            left.check(0);
        } else {
            left.check(Integer.parseInt(loan) - 1);
        }

        btn_add_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nearPopWindow.dismiss();
                // Commits the pending choices and reloads from page 1 with them.
                status = nearRight;
                loan = nearLeft;

                list.clear();
                houseAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData();
            }
        });
    }

    /**
     * Lists the step options; tapping one makes it the only checked entry and the pending step.
     */
    public class RightAdapter extends CommonAdapter<CheckM> {

        public RightAdapter(Context context, int layoutId, List<CheckM> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final CheckM item, final int position) {
            if (item.ischeck()) {
                holder.setVisible(R.id.img_all, true);
            } else {
                holder.setVisible(R.id.img_all, false);
            }

            holder.setText(R.id.tv_all, item.getName());
            TextView tv = holder.getView(R.id.tv_all);
            tv.setGravity(Gravity.CENTER_VERTICAL);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured when the row is bound; notifyDataSetChanged rebinds
                    // every row, keeping it in step with pop_near_right.
                    nearRight = item.getType();
                    for (CheckM checkM : pop_near_right) {
                        checkM.setIscheck(false);
                    }
                    pop_near_right.get(position).setIscheck(true);
                    notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Builds a dialog at 80% of screen width that lists version, size, notes and time; its button
     * closes the dialog and passes version_url to CommonUtil.intentToView.
     */
    private void showUpdateDialog(final String newVersion, final String file_size, final String content, final String version_url, final String time) {
        final BaseDialog dialog = new BaseDialog(getActivity(), true) {
            @Override
            public View onCreateView() {
                widthScale(0.8f);
                setCancelable(true);
                setCanceledOnTouchOutside(true);
                return View.inflate(getActivity(), R.layout.dialog_update_layout, null);
            }

            @Override
            public void setUiBeforShow() {
                TextView tv_version = findViewById(R.id.tv_update_version);
                TextView tv_size = findViewById(R.id.tv_update_size);
                TextView tv_content = findViewById(R.id.tv_update_content);
                TextView tv_time = findViewById(R.id.tv_update_time);
                Button btn = findViewById(R.id.btn_update);

                tv_version.setText("最新版本 : " + newVersion);
                tv_size.setText("新版本大小 : " + file_size + "M");
                tv_content.setText("更新内容 :\n" + content);
                tv_time.setText("更新时间 : " + time);

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        CommonUtil.intentToView(getActivity(), version_url);
                    }
                });
            }
        };
        dialog.show();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (this.getView() != null)
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }
}
