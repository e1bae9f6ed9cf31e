/*
 * Collects a listing's building, unit and door number. The confirm button needs all three, trimmed
 * and non-empty. It then sets RESULT_OK with the values as extras and finishes, so the caller
 * reads them in onActivityResult.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.base.BaseActivity;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;

/**
 * Takes a listing's building, unit and door number and hands them back to the caller as
 * "address_block", "address_unit" and "address_number" with RESULT_OK.
 */
public class FangYuanActivity extends BaseActivity {

    private EditText et_Block, et_Unit, et_Number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_yuan);
        et_Block = findViewById(R.id.et_fangyuan_block);
        et_Unit = findViewById(R.id.et_fangyuan_unit);
        et_Number = findViewById(R.id.et_fangyuan_number);
        init_title("楼栋号");
    }

    @Override
    public void doClick(View v) {
        // The back button closes the screen through super.doClick without calling setResult, so
        // the caller gets RESULT_CANCELED and no extras.
        super.doClick(v);
        if (v.getId() == R.id.btn_fangyuan) {
            String block = et_Block.getText().toString().trim();
            String unit = et_Unit.getText().toString().trim();
            String number = et_Number.getText().toString().trim();
            // Any one empty field blocks the result; the screen stays open with a toast.
            if (TextUtils.isEmpty(block) || TextUtils.isEmpty(unit) || TextUtils.isEmpty(number)) {
                CommonUtil.showToast(this, "请填写楼号、单元和门牌号");
                return;
            }
            // The values are handed back trimmed, under the three keys the caller reads.
            setResult(RESULT_OK, new Intent().putExtra("address_block", block)
                    .putExtra("address_unit", unit).putExtra("address_number", number));
            finish();
        }
    }
}
