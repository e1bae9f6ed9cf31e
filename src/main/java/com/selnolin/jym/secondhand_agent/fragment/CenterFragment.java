package com.selnolin.jym.secondhand_agent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.activity.SettingActivity;
import com.selnolin.jym.secondhand_agent.activity.AddKeHuActivity;
import com.selnolin.jym.secondhand_agent.activity.MyRecentlyKeHuActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;

/**
 * The "me" tab: the signed-in account and the entries to the agent's own screens.
 */
public class CenterFragment extends Fragment implements View.OnClickListener {

    public static CenterFragment instantiation() {
        return new CenterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_center, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppConfig config = AppConfig.getInstance();
        ((TextView) view.findViewById(R.id.tv_nav_title)).setText("我的");
        view.findViewById(R.id.iv_nav_back).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_center_name)).setText(config.getString("user_name", ""));
        ((TextView) view.findViewById(R.id.tv_center_phone)).setText(config.getString("user_login", "")
                + ("3".equals(config.getString("role_id", "")) ? "  门店" : "  经纪人"));
        ViewGroup entries = (ViewGroup) view.findViewById(R.id.ll_center_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            entries.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_center_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tv_center_baobei:
                startActivity(new Intent(getActivity(), AddKeHuActivity.class));
                break;
            case R.id.tv_center_recently:
                startActivity(new Intent(getActivity(), MyRecentlyKeHuActivity.class));
                break;
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }
}
