/* Stand-in for FlycoAnimation's SlideBottomExit (see BaseAnimatorSet): slides out downwards. */
package com.flyco.animation.SlideExit;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {

    @Override
    protected Animator createAnimator(View view) {
        return ObjectAnimator.ofFloat(view, "translationY", 0, view.getResources().getDisplayMetrics().heightPixels);
    }
}
