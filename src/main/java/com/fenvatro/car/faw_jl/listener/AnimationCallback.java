/*
 * Callback handing over an AlphaAnimation for the receiver to use.
 */
package com.fenvatro.car.faw_jl.listener;

import android.view.animation.AlphaAnimation;

public interface AnimationCallback {

    void onAlphaAnimation(AlphaAnimation animation);
}
