/*
 * Starts the loading spinner animation on an image view, loading the animation resource from the
 * view's own context on each call.
 */
package com.cyvatix.sdk.inner.base;

import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * 界面工具
 */
public class ViewUtils {

    // 加载中的转圈动画
    public static void startLoadingAnimation(ImageView view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(),
                SDKResources.anim.qiqu_login_anim));
    }
}
