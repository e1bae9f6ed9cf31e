/*
 * Inflates pop_wheel and fills its three pickers through PopSingleListUtil.wheel, each starting at
 * position 0. Cancel only closes the popup. Confirm casts the context to OnPopClickListener when
 * pressed, passes the three picker values in column order, and then closes.
 */
package com.selnolin.jym.secondhand_agent.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.selnolin.jym.secondhand_agent.R;

import java.util.List;

/**
 * A three-column wheel (rooms, halls, toilets) in a popup. Its confirm button hands the three
 * positions to the context, which implements OnPopClickListener, and closes the popup.
 */
public class PopupWheelUtils extends PopupWindow {

    public interface OnPopClickListener {
        void OnPopClickListener(int position1, int position2, int position3);
    }

    public PopupWheelUtils(final Context context, List<String> list1, List<String> list2, List<String> list3) {
        super(View.inflate(context, R.layout.pop_wheel, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        final NumberPicker wheel1 = PopSingleListUtil.wheel(getContentView(), R.id.np_wheel_1, list1, 0);
        final NumberPicker wheel2 = PopSingleListUtil.wheel(getContentView(), R.id.np_wheel_2, list2, 0);
        final NumberPicker wheel3 = PopSingleListUtil.wheel(getContentView(), R.id.np_wheel_3, list3, 0);
        getContentView().findViewById(R.id.tv_pop_cancel).setOnClickListener(v -> dismiss());
        getContentView().findViewById(R.id.tv_pop_sure).setOnClickListener(v -> {
            ((OnPopClickListener) context).OnPopClickListener(wheel1.getValue(), wheel2.getValue(), wheel3.getValue());
            dismiss();
        });
    }
}
