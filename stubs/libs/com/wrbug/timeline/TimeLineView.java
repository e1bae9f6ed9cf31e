/*
 * Stand-in for wrbug's TimeLineView (not served): a row of labelled points, those up to the
 * current step marked as reached (coloured and selected).
 */
package com.wrbug.timeline;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builder.load stores the strings as points and rebuilds one cell per point, a 10dp oval dot over
 * a small label, then applies the start step; setStep clamps the step to 0..points.length and
 * colours and selects the first step cells.
 */
public class TimeLineView extends LinearLayout {

    private static final int REACHED = 0xFF2A7BE4;
    private static final int PENDING = 0xFFBBBBBB;

    private String[] points = new String[0];
    private int step;

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Builder builder() {
        return new Builder();
    }

    /** Marks the points 1..step as reached (clamped to the number of points). */
    public void setStep(int step) {
        this.step = Math.max(0, Math.min(step, points.length));
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout cell = (LinearLayout) getChildAt(i);
            int color = i < this.step ? REACHED : PENDING;
            ((GradientDrawable) cell.getChildAt(0).getBackground()).setColor(color);
            TextView label = (TextView) cell.getChildAt(1);
            label.setTextColor(color);
            label.setSelected(i < this.step);
        }
    }

    public class Builder {

        private String[] strings = new String[0];
        private int start;

        public Builder pointStrings(String[] strings, int step) {
            this.strings = strings;
            this.start = step;
            return this;
        }

        public void load() {
            points = strings;
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            for (String point : points) {
                LinearLayout cell = new LinearLayout(getContext());
                cell.setOrientation(VERTICAL);
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                View dot = new View(getContext());
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                dot.setBackground(circle);
                cell.addView(dot, new LayoutParams((int) (10 * density), (int) (10 * density)));
                TextView label = new TextView(getContext());
                label.setText(point);
                label.setTextSize(10);
                label.setGravity(Gravity.CENTER);
                label.setTextColor(Color.GRAY);
                cell.addView(label);
                addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            setStep(start);
        }
    }
}
