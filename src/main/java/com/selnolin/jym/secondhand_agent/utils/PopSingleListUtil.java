/*
 * Inflates pop_single_list and fills its np_wheel_1 picker through the static wheel helper;
 * PopupWheelUtils uses the same helper for its three columns. The context is cast to the listener
 * interfaces only when a button is pressed. So it must implement OnCancleListener for cancel to
 * work and OnItemClickListener for confirm. The popup is focusable, so it takes touches and the
 * back key while open.
 */
package com.selnolin.jym.secondhand_agent.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnolin.jym.secondhand_agent.R;

import java.util.List;

/**
 * A titled one-column wheel in a popup. Confirm hands the chosen position to the context's
 * OnItemClickListener and closes; cancel calls the context's OnCancleListener, which closes it
 * with onDismiss().
 */
public class PopSingleListUtil extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClickSurePop(int position);
    }

    public interface OnCancleListener {
        void onCanclePop();
    }

    public PopSingleListUtil(final Context context, List<String> list, int position, String title) {
        super(View.inflate(context, R.layout.pop_single_list, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        ((TextView) getContentView().findViewById(R.id.tv_pop_title)).setText(title);
        final NumberPicker wheel = wheel(getContentView(), R.id.np_wheel_1, list, position);
        getContentView().findViewById(R.id.tv_pop_cancel).setOnClickListener(v -> ((OnCancleListener) context).onCanclePop());
        getContentView().findViewById(R.id.tv_pop_sure).setOnClickListener(v -> {
            // Displayed values are set only when the list had items. With an empty list, confirm
            // reports nothing and just closes.
            if (wheel.getDisplayedValues() != null) {
                ((OnItemClickListener) context).onItemClickSurePop(wheel.getValue());
            }
            dismiss();
        });
    }

    public void onDismiss() {
        dismiss();
    }

    /** Fills the wheel with the items, at the position. */
    static NumberPicker wheel(View parent, int id, List<String> items, int position) {
        NumberPicker wheel = parent.findViewById(id);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // An empty list leaves the picker with its default range and no displayed values; the
        // confirm handler checks for exactly that.
        if (!items.isEmpty()) {
            wheel.setMinValue(0);
            wheel.setMaxValue(items.size() - 1);
            wheel.setDisplayedValues(items.toArray(new String[0]));
            // position must lie between 0 and size - 1.
            wheel.setValue(position);
        }
        return wheel;
    }
}
