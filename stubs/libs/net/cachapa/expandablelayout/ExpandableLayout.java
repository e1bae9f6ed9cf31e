/*
 * Stand-in for cachapa's ExpandableLayout (not served): a vertical layout that starts collapsed,
 * expand() shows it fading in and collapse() hides it.
 */
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandableLayout extends LinearLayout {

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    public void expand() {
        if (getVisibility() != VISIBLE) {
            setAlpha(0f);
            setVisibility(VISIBLE);
            animate().alpha(1f).setDuration(300).start();
        }
    }

    public void collapse() {
        animate().cancel();
        setVisibility(GONE);
    }
}
