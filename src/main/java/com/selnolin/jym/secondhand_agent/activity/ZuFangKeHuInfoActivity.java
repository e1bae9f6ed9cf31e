/*
 * Shows a rental customer from intent extras only, with no request: name, id, phone, remark, and a
 * status code turned into a label. Tapping call opens TelDialogUtil's dial dialog with the stored
 * phone number.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.utils.TelDialogUtil;

/**
 * A rental customer's info as its list row hands it on: name, status, number, phone (tap to
 * dial) and remark.
 */
public class ZuFangKeHuInfoActivity extends BaseActivity {

    /**
     * Kept as a field because doClick needs the number after onCreate.
     */
    private String dianhua;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zufang_kehu_info);
        init_title("客户信息");
        dianhua = getIntent().getStringExtra("dianhua");
        String status = getIntent().getStringExtra("status");
        // A string switch on null would throw, so null is switched as "". Codes 1, 2, 3 and 11
        // become labels, e.g. "2" becomes 已看房. Any other code is shown as it came, and null stays
        // null, which shows as empty.
        switch (status == null ? "" : status) {
            case "1":
                status = "未带看";
                break;
            case "2":
                status = "已看房";
                break;
            case "3":
                status = "已签约";
                break;
            case "11":
                status = "已失效";
                break;
        }
        ((TextView) findViewById(R.id.tv_zufang_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_zufang_status)).setText(status);
        ((TextView) findViewById(R.id.tv_zufang_id)).setText("客户编号 : " + getIntent().getStringExtra("id"));
        ((TextView) findViewById(R.id.tv_zufang_tel)).setText(dianhua);
        ((TextView) findViewById(R.id.tv_zufang_beizhu)).setText(getIntent().getStringExtra("beizhu"));
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (v.getId() == R.id.tv_zufang_call) {
            // The dialog gets the number as the extra gave it; if the extra was missing, it gets
            // null.
            TelDialogUtil.showTelDialog(this, "联系客户", dianhua);
        }
    }
}
