/*
 * Stand-in for FlycoAnimation (not served): an animation a dialog plays on its view when shown.
 */
package com.flyco.animation;

import android.animation.Animator;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected abstract Animator createAnimator(View view);

    public void playOn(View view) {
        Animator animator = createAnimator(view);
        animator.setDuration(300);
        animator.start();
    }
}
