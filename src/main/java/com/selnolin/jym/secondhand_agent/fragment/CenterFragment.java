/*
 * The "me" tab: it shows the stored user name, and the login plus a role label, and routes each
 * entry row to its screen. The listing-collection entry is gated by PermissionsDispatcher. The
 * annotations generate CenterFragmentPermissionsDispatcher, which checks camera and storage
 * permissions. It then calls onNeeds, shows the onShow rationale, or after a refusal calls
 * onDenied. setMenuVisibility shows or hides the view, so that only the chosen tab is seen in the
 * main frame.
 */
package com.selnolin.jym.secondhand_agent.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.activity.AddKeHuActivity;
import com.selnolin.jym.secondhand_agent.activity.BaoBeiHouseActivity;
import com.selnolin.jym.secondhand_agent.activity.MyHouseListActivity;
import com.selnolin.jym.secondhand_agent.activity.MyRecentlyKeHuActivity;
import com.selnolin.jym.secondhand_agent.activity.SettingActivity;
import com.selnolin.jym.secondhand_agent.config.AppConfig;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The "me" tab: the signed-in account and the entries to the agent's own screens.
 */
@RuntimePermissions
public class CenterFragment extends Fragment implements View.OnClickListener {

    /**
     * The factory that MainActivity's adapter calls; it takes no arguments or bundle.
     */
    public static CenterFragment instantiation() {
        return new CenterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_center, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppConfig config = AppConfig.getInstance();
        ((TextView) view.findViewById(R.id.tv_nav_title)).setText("我的");
        // A top-level tab has nowhere to go back to, so the included title bar's back button is
        // hidden.
        view.findViewById(R.id.iv_nav_back).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_center_name)).setText(config.getString("user_name", ""));
        ((TextView) view.findViewById(R.id.tv_center_phone)).setText(config.getString("user_login", "")
                + ("3".equals(config.getString("role_id", "")) ? "  门店" : "  经纪人"));
        // Every direct child of the entries layout gets this listener; a child whose id has no
        // case in onClick does nothing when tapped.
        ViewGroup entries = view.findViewById(R.id.ll_center_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            entries.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_center_gather:
                // The generated dispatcher calls onNeeds only when all three permissions are held.
                // Otherwise it shows the rationale or asks the system.
                CenterFragmentPermissionsDispatcher.onNeedsWithCheck(this);
                break;
            case R.id.tv_center_house:
                // The "tag" extra 1 is passed on to the house list, which reads it.
                startActivity(new Intent(getActivity(), MyHouseListActivity.class).putExtra("tag", 1));
                break;
            case R.id.tv_center_baobei:
                startActivity(new Intent(getActivity(), AddKeHuActivity.class));
                break;
            case R.id.tv_center_recently:
                startActivity(new Intent(getActivity(), MyRecentlyKeHuActivity.class));
                break;
            case R.id.tv_center_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    /** Collecting a listing takes photos: opens the form for a new listing. */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNeeds() {
        // Reached only through the dispatcher, once camera and storage access are granted.
        startActivity(new Intent(getActivity(), BaoBeiHouseActivity.class));
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onShow(final PermissionRequest request) {
        // The dialog's first listener dismisses it and cancels the request, which leads to no
        // prompt. The second dismisses it and proceeds to the system permission prompt.
        final NormalDialog dialog = new NormalDialog(getActivity());
        dialog.isTitleShow(false).content("采集房源需要相机和存储权限，是否继续?").show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                request.cancel();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                request.proceed();
            }
        });
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onDenied() {
        // Runs when the system prompt is refused, so the collection screen does not open.
        CommonUtil.showToast(getActivity(), "没有相机和存储权限，无法采集房源");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results must be forwarded, or the dispatcher never learns the answer and neither
        // onNeeds nor onDenied runs.
        CenterFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The adapter can call this on a fragment whose view does not exist yet; the null check
        // then skips the visibility change.
        if (this.getView() != null) {
            // GONE rather than INVISIBLE, so a hidden tab takes no space in the shared frame
            // layout.
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }
}
