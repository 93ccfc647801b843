/*
 * Keeps one floating logo view attached to the window manager, held in static state that every
 * caller shares. showFloatLogo creates the view and adds it unless one already exists.
 * hideFloatLogo removes it and clears the reference, so the next show builds a fresh view. The
 * layout params are built once and reused for every later logo, and the window manager is taken
 * from the first context passed in and then cached.
 */
package com.cyvatix.sdk.inner.platform;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.cyvatix.sdk.inner.ui.FloatLogo;

public class FloatLogoManager {
    /**
     * A non-null value means a logo has been added and not yet removed; isFloatLogoShowing reports
     * exactly this.
     */
    private static FloatLogo floatLogo;
    private static WindowManager windowManager;
    private static LayoutParams layoutParams;

    public static void showFloatLogo(Context ctx) {
        WindowManager manager = getWindowManager(ctx);
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();
        // Prevents adding a second logo view while one is already attached.
        if (floatLogo == null) {
            floatLogo = new FloatLogo(ctx);
            if (layoutParams == null) {
                layoutParams = new LayoutParams();
                // On Android 4.4 and above a toast-type window is used; older versions get a
                // phone-type window.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//如果大于等于android4.4
                    layoutParams.type = LayoutParams.TYPE_TOAST;
                } else {
                    layoutParams.type = LayoutParams.TYPE_PHONE;
                }
                layoutParams.format = PixelFormat.RGBA_8888;
                //LayoutParams.FLAG_NOT_FOCUSABLE 设置浮窗不获取焦点
                //LayoutParams.FLAG_NOT_TOUCH_MODAL 浮窗外的触摸事件传给后面的窗口
                layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL;
                layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                layoutParams.width = FloatLogo.logoWidth;
                layoutParams.height = FloatLogo.logoHeight;
                // With left/top gravity these are offsets from the top-left corner: on a 1080x1920
                // display the logo starts at x=1080 (the right edge) and y=960 (half the height).
                layoutParams.x = width;
                layoutParams.y = height / 2;
            }
            floatLogo.setParams(layoutParams);
            manager.addView(floatLogo, layoutParams);
        }
    }

    public static boolean isFloatLogoShowing() {
        return floatLogo != null;
    }

    public static void hideFloatLogo(Context ctx) {
        if (floatLogo != null) {
            WindowManager manager = getWindowManager(ctx);
            manager.removeView(floatLogo);
            // Clearing the reference makes isFloatLogoShowing return false and lets the next show
            // create a new view.
            floatLogo = null;
        }
    }


    /**
     * The first context passed fixes which window manager all later calls use.
     */
    private static WindowManager getWindowManager(Context ctx) {
        if (windowManager == null) {
            windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

}
