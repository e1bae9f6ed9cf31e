/*
 * Shows a list of message categories fetched from the server in a swipe-to-refresh list; tapping a
 * row opens its detail screen and the order panel opens the order screen. onCreateView inflates
 * and binds the views, and onViewCreated sets up the list with an adapter over messageList before
 * loading it. getData sends a signed Issue.NewsTypeList request; the response replaces the
 * contents of messageList in place, after which the adapter is notified and the spinner stopped. A
 * single Intent field is reused by every click.
 */
package com.selnolin.jym.secondhand_agent.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.activity.MessageItemActivity;
import com.selnolin.jym.secondhand_agent.activity.MyOrderActivity;
import com.selnolin.jym.secondhand_agent.modile.MessageTypeM;
import com.selnolin.jym.secondhand_agent.share.MyIP;
import com.selnolin.jym.secondhand_agent.share.Params;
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

public class MessageFragment extends Fragment{

    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.lv_message)
    RecyclerView lvMessage;
    @BindView(R.id.srl_message)
    SwipeRefreshLayout srlMessage;
    @BindView(R.id.ll_msg_order)
    LinearLayout ll_order;


    public LinearLayoutManager linearLayoutManager;
    MessageAdapter messageAdapter;
    /**
     * The adapter is built on this same list object, so new data reaches the screen only through
     * clear and addAll on it, never by assigning a new list.
     */
    private ArrayList<MessageTypeM.DataBean> messageList = new ArrayList<MessageTypeM.DataBean>();

    private Request<String> mRequest;
    /**
     * Shared by both click handlers; setClass changes the target each time, while extras put by a
     * message click stay on it until the same keys are overwritten.
     */
    private Intent intent = new Intent();

    public static MessageFragment instantiation() {
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Must run before init, which uses the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must come first because getData's callback uses messageAdapter and srlMessage.
        init();
        getData();
    }

    private void init() {
        // Spinner shows during the first load; onFinally turns it off.
        srlMessage.setRefreshing(true);
        srlMessage.setColorSchemeResources(R.color.colorAccent);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        lvMessage.setLayoutManager(linearLayoutManager);
        lvMessage.setItemAnimator(new DefaultItemAnimator());
        messageAdapter = new MessageAdapter(getActivity(), R.layout.item_message, messageList);
        lvMessage.setAdapter(messageAdapter);
        srlMessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the whole list, not a further page.
                getData();
            }
        });

        ll_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(getActivity(), MyOrderActivity.class);
                startActivity(intent);
            }
        });
    }



    public class MessageAdapter extends CommonAdapter<MessageTypeM.DataBean> {
        public MessageAdapter(Context context, int layoutId, List<MessageTypeM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final MessageTypeM.DataBean dataBean, int position) {
            View Line = holder.getView(R.id.message_line);
            View Line1 = holder.getView(R.id.message_line1);
            // Only the last row swaps message_line for message_line1; with three items, position 2
            // gets the alternate divider. Both views are set each time because recycled rows keep
            // earlier visibility.
            if (position == messageList.size() - 1) {
                Line.setVisibility(View.GONE);
                Line1.setVisibility(View.VISIBLE);
            } else {
                Line1.setVisibility(View.GONE);
                Line.setVisibility(View.VISIBLE);
            }

            ImageView img_message = holder.getView(R.id.img_message);
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_content = holder.getView(R.id.tv_content);

            tv_title.setText(dataBean.getName());
            tv_content.setText(dataBean.getContent());

            // Shows icon_blue while the logo loads and also when loading fails.
            Glide.with(getActivity())
                    .load(dataBean.getLogo())
                    .placeholder(R.mipmap.icon_blue)
                    .error(R.mipmap.icon_blue)
                    .centerCrop()
                    .into(img_message);

            // Set again on every bind so a recycled row opens its current item, whose id and name
            // go to the detail screen.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.setClass(getActivity(), MessageItemActivity.class);
                    intent.putExtra("id", dataBean.getId());
                    intent.putExtra("title", dataBean.getName());
                    startActivity(intent);
                }
            });
        }
    }


    private void getData() {
        mRequest = NoHttp.createStringRequest(MyIP.API_IP, MyIP.mRequestMethod);
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        // Signature is the MD5 of nonce, timestamp, token and service name joined in that order.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token + "Issue.NewsTypeList"));
        mRequest.add("service", "Issue.NewsTypeList");
        mRequest.add("port", "2");

        CallServer.getRequestInstance().add(getActivity(), mRequest, new CustomHttpListener<MessageTypeM>(getActivity(), true, MessageTypeM.class) {
            @Override
            public void doWork(MessageTypeM data, String code) {
                // Clearing first makes each load replace the list rather than append to it.
                messageList.clear();
                messageList.addAll(data.getData());
            }

            @Override
            public void onFinally(JSONObject obj, String code, String msg, boolean isSucceed) {
                super.onFinally(obj, code, msg, isSucceed);
                // Needed because the list was changed in place behind the adapter.
                messageAdapter.notifyDataSetChanged();
                srlMessage.setRefreshing(false);
            }
        },false);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView is null before onCreateView, so visibility changes only once the view exists.
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }
}
