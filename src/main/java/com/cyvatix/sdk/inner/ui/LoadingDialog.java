/*
 * Abstract base for modal loading dialogs that show a title, a message and a spinning image near
 * the top centre of the screen. onCreate inflates the layout, fills in the texts, starts the
 * animation and records the start time, and show() then resizes and moves the window. Subclasses
 * that do background work call ensureMinimumDisplay before reporting back, so the dialog stays up
 * at least 800 ms. Neither the back key nor a touch outside can cancel it.
 */
package com.cyvatix.sdk.inner.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.base.ViewUtils;

/**
 * Loading界面
 */
public abstract class LoadingDialog extends Dialog {
    protected String title;
    protected String message;
    protected Context context;
    /**
     * Wall-clock time set in onCreate; ensureMinimumDisplay measures elapsed time from it.
     */
    protected long startTime;

    public LoadingDialog(Context context, String title, String msg) {
        super(context, SDKResources.style.qiqu_LoadingDialog);
        this.context = context;
        this.title = title;
        this.message = msg;
    }

    /**
     * Width and height are 400 by 120 raw pixels, and the window is pushed 50 pixels below its
     * top-centre gravity position.
     */
    private void adjustWindow() {
        getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = 400;
        params.height = 120;
        params.y = params.y + 50;
        getWindow().setAttributes(params);
    }

    /**
     * Sleeps the calling thread for whatever is left of 800 ms since onCreate: after 300 ms it
     * sleeps 500 ms, after 900 ms it returns at once. Because it blocks, it belongs on a worker
     * thread.
     */
    protected void ensureMinimumDisplay() {
        long duration = System.currentTimeMillis() - startTime;
        if (duration < 800L)
            SystemClock.sleep(800L - duration);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        startTime = System.currentTimeMillis();
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout viewContainer = (LinearLayout) mInflater.inflate(SDKResources.layout.qiqu_loading_dialog, null);
        TextView tvtitle = (TextView) viewContainer.findViewById(SDKResources.id.loading_title);
        TextView tvmsg = (TextView) viewContainer.findViewById(SDKResources.id.loading_message);
        ImageView ivPhoto = (ImageView) viewContainer.findViewById(SDKResources.id.loading_photo);
        ImageView ivLoading = (ImageView) viewContainer.findViewById(SDKResources.id.loading_loading);
        tvtitle.setText(title);
        tvmsg.setText(message);
        ViewUtils.startLoadingAnimation(ivLoading);
        setContentView(viewContainer);
        setCanceledOnTouchOutside(false);
        // With both flags off, the owner must dismiss the dialog in code.
        setCancelable(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        // Dialog runs onCreate during the first show, so the content view exists before the window
        // attributes are changed here.
        super.show();
        adjustWindow();
    }
}
