/*
 * Shows the main screen: one frame layout holds four tab fragments, and a radio group switches
 * between them instead of a ViewPager. The FragmentPagerAdapter is driven by hand. Each checked
 * change calls instantiateItem, which finds or creates the fragment for that index. It then calls
 * setPrimaryItem, which passes the menu visibility on to the old and new fragments, and
 * finishUpdate, which commits the transaction. At start the first tab is checked, and when the
 * intent asks for it the account's role and city are fetched again.
 */
package com.selnolin.jym.secondhand_agent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.fragment.CenterFragment;
import com.selnolin.jym.secondhand_agent.fragment.KehuFragment;
import com.selnolin.jym.secondhand_agent.fragment.MessageFragment;
import com.selnolin.jym.secondhand_agent.fragment.ZuFangFragment;
import com.selnolin.jym.secondhand_agent.modile.UserInfoM;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.nohttp.CustomHttpListener;
import com.yolanda.nohttp.NoHttp;

/**
 * The main frame: a bottom tab bar over the customers, rentals, messages and me tabs. The tabs'
 * fragments show and hide their views in setMenuVisibility, as the pager adapter switches them.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private FrameLayout fl_Content;
    private FragmentPagerAdapter tabAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fl_Content = findViewById(R.id.fl_main_content);
        // getItem runs only when the fragment manager has no fragment yet for the frame and
        // position, so each tab's fragment is created once and reused after that.
        tabAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return KehuFragment.instantiation();
                    case 1:
                        return ZuFangFragment.instantiation();
                    case 2:
                        return MessageFragment.instantiation();
                    default:
                        // Position 3, and any index past the four cases, falls through to the "me"
                        // tab.
                        return CenterFragment.instantiation();
                }
            }

            @Override
            public int getCount() {
                return 4;
            }
        };
        RadioGroup rg_Tabs = findViewById(R.id.rg_main_tab);
        rg_Tabs.setOnCheckedChangeListener(this);
        // This is called after the listener is set, so the check fires onCheckedChanged and shows
        // the first tab; with the calls swapped, nothing would show.
        rg_Tabs.check(R.id.rb_main_kehu);
        if (getIntent().getBooleanExtra("isGetUserInfo", false)) {
            getData();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tab index is the checked button's place among the group's children, e.g. the third
        // child gives 2 and so MessageFragment. The children must stay in getItem's order.
        int position = group.indexOfChild(group.findViewById(checkedId));
        Fragment fragment = (Fragment) tabAdapter.instantiateItem(fl_Content, position);
        tabAdapter.setPrimaryItem(fl_Content, position, fragment);
        tabAdapter.finishUpdate(fl_Content);
    }

    /** Refreshes the stored account record (role and city) from the server. */
    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Adminuser.UserInfo")
                .add("uid", AppConfig.getInstance().getString("uid", ""));
        // The third argument, false, turns off the wait dialog for this background refresh.
        getRequest(new CustomHttpListener<UserInfoM>(baseContext, true, UserInfoM.class) {
            @Override
            public void doWork(UserInfoM data, String code) {
                AppConfig.getInstance().putString("role_id", data.getData().getRole_id());
                AppConfig.getInstance().putString("city_id", data.getData().getCity_id());
            }
        }, "Adminuser.UserInfo", false);
    }
}
