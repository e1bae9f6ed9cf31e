/* Stand-in for FlycoAnimation's BounceTopEnter (see BaseAnimatorSet): drops in from above. */
package com.flyco.animation.BounceEnter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {

    @Override
    protected Animator createAnimator(View view) {
        float from = -view.getResources().getDisplayMetrics().heightPixels / 4f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", from, 0);
        animator.setInterpolator(new BounceInterpolator());
        return animator;
    }
}
