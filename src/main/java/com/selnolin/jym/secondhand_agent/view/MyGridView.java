package com.selnolin.jym.secondhand_agent.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The full-height grid of the customer screens: the same grid as CustomGridView.
 */
public class MyGridView extends CustomGridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
