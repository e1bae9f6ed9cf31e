/* Stand-in for FlycoDialog's button listener (not served). */
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
