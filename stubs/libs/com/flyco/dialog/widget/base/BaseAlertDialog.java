/*
 * Stand-in for FlycoDialog's alert dialogs (not served): title, content and up to three buttons,
 * each button calling its OnBtnClickL (in btnText order) or else closing the dialog.
 */
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

@SuppressWarnings("unchecked")
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {

    private String title = "";
    private boolean titleShow = true;
    private int titleTextColor = Color.BLACK;
    private float titleTextSize = 17;
    private String content = "";
    private int contentTextColor = Color.DKGRAY;
    private float contentTextSize = 15;
    private int contentGravity = Gravity.CENTER_VERTICAL;
    private String[] btnTexts = {"取消", "确定", "继续"};
    private int btnNum = 2;
    private int[] btnTextColors = {Color.DKGRAY, Color.DKGRAY, Color.DKGRAY};
    private float[] btnTextSizes = {15, 15, 15};
    private int bgColor = Color.WHITE;
    private float cornerRadius = 3;
    private int dividerColor = Color.LTGRAY;
    private OnBtnClickL[] listeners = new OnBtnClickL[0];

    public BaseAlertDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }

    @Override
    public View onCreateView() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(bgColor);
        background.setCornerRadius(dp(cornerRadius));
        layout.setBackground(background);
        if (titleShow && title.length() > 0) {
            layout.addView(text(title, titleTextColor, titleTextSize, Gravity.CENTER_VERTICAL));
        }
        layout.addView(text(content, contentTextColor, contentTextSize, contentGravity));
        layout.addView(divider(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(mContext);
        for (int i = 0; i < btnNum; i++) {
            if (i > 0) {
                buttons.addView(divider(1, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            final int index = i;
            TextView button = text(btnTexts[i], btnTextColors[i], btnTextSizes[i], Gravity.CENTER);
            button.setOnClickListener(v -> {
                if (index < listeners.length && listeners[index] != null) {
                    listeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, (int) dp(45), 1));
        }
        layout.addView(buttons);
        return layout;
    }

    /**
     * Empty in this stub, since onCreateView reads every setting when it builds the layout;
     * FlycoDialog's dialogs apply their settings to their views in this method.
     */
    @Override
    public void setUiBeforShow() {
    }

    private TextView text(String text, int color, float size, int gravity) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.setGravity(gravity);
        int padding = (int) dp(15);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private View divider(int width, int height) {
        View view = new View(mContext);
        view.setBackgroundColor(dividerColor);
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return view;
    }

    private float dp(float value) {
        return value * mContext.getResources().getDisplayMetrics().density;
    }

    public T title(String title) {
        this.title = title;
        return (T) this;
    }

    public T isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return (T) this;
    }

    public T titleTextColor(int color) {
        titleTextColor = color;
        return (T) this;
    }

    public T titleTextSize(float size) {
        titleTextSize = size;
        return (T) this;
    }

    public T content(String content) {
        this.content = content;
        return (T) this;
    }

    public T contentTextColor(int color) {
        contentTextColor = color;
        return (T) this;
    }

    public T contentTextSize(float size) {
        contentTextSize = size;
        return (T) this;
    }

    public T contentGravity(int gravity) {
        contentGravity = gravity;
        return (T) this;
    }

    /**
     * Counts outside 1 to 3 are clamped here, whereas FlycoDialog throws an IllegalStateException
     * for them.
     */
    public T btnNum(int num) {
        btnNum = Math.max(1, Math.min(3, num));
        return (T) this;
    }

    public T btnText(String... texts) {
        System.arraycopy(texts, 0, btnTexts, 0, Math.min(3, texts.length));
        return (T) this;
    }

    public T btnTextColor(int... colors) {
        System.arraycopy(colors, 0, btnTextColors, 0, Math.min(3, colors.length));
        return (T) this;
    }

    public T btnTextSize(float... sizes) {
        System.arraycopy(sizes, 0, btnTextSizes, 0, Math.min(3, sizes.length));
        return (T) this;
    }

    /** The press colour of the buttons is the system's. */
    public T btnPressColor(int color) {
        return (T) this;
    }

    public T bgColor(int color) {
        bgColor = color;
        return (T) this;
    }

    public T cornerRadius(float radius) {
        cornerRadius = radius;
        return (T) this;
    }

    public T dividerColor(int color) {
        dividerColor = color;
        return (T) this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }
}
