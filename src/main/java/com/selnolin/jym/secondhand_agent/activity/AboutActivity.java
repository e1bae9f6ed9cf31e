/*
 * Shows the about screen: it sets the title and fills the version label from
 * CommonUtil.getVersion.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;

/**
 * About: the app's name and the installed version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // init_title looks up the title bar in the layout, so it must come after setContentView.
        init_title("关于我们");
        ((TextView) findViewById(R.id.tv_about_version)).setText("当前版本 : " + CommonUtil.getVersion(this));
    }
}
