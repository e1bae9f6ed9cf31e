/*
 * Shows one article or message. The intent's "title" goes into the title bar at once. getData then
 * requests Issue.ArticleInfo for the intent's "id" and fills the title, time and content views
 * from the MessageDetailM reply.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.modile.MessageDetailM;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.nohttp.CustomHttpListener;
import com.yolanda.nohttp.NoHttp;

/**
 * One help article or message, loaded by its "id"; the title bar shows the "title" extra.
 */
public class DetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Without a "title" extra this passes null, and the title view shows empty text.
        init_title(getIntent().getStringExtra("title"));
        // The request is sent on every creation, so rotating the screen fetches the article again.
        getData();
    }

    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("service", "Issue.ArticleInfo")
                .add("id", getIntent().getStringExtra("id"));
        // The listener parses the reply into MessageDetailM before doWork reads the title,
        // create_time and content from its data.
        getRequest(new CustomHttpListener<MessageDetailM>(baseContext, true, MessageDetailM.class) {
            @Override
            public void doWork(MessageDetailM data, String code) {
                ((TextView) findViewById(R.id.tv_detail_title)).setText(data.getData().getTitle());
                ((TextView) findViewById(R.id.tv_detail_time)).setText(data.getData().getCreate_time());
                ((TextView) findViewById(R.id.tv_detail_content)).setText(data.getData().getContent());
            }
        }, "Issue.ArticleInfo");
    }
}
