/*
 * Hosts the SDK's sub-UI screens. On creation it forces the orientation stored in SDKGlobals,
 * turns the floating logo flag off, publishes itself as SDKGlobals.sdkContext and asks
 * UiController to show the dialog whose type arrives in the launching intent. On destruction it
 * undoes that shared state: it dismisses the dialog, turns the floating logo flag back on, resets
 * the global flags and clears sdkContext. onResume applies the orientation again, so it still
 * holds when the activity returns to the foreground.
 */
package com.cyvatix.sdk.inner.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.platform.UiController;

public class ActivityBase extends Activity {

    private FrameLayout fragmentContainer;
    private Context context;

    public void hideContainer() {
        if (this.fragmentContainer != null) {
            this.fragmentContainer.setVisibility(View.GONE);
        }
    }

    public void showContainer() {
        if (this.fragmentContainer != null) {
            this.fragmentContainer.setVisibility(View.VISIBLE);
        }
    }

    @TargetApi(11)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(SDKResources.layout.qiqu_activity_base);

        SDKGlobals.floatLogoEnabled = false;

        context = this;
        int screenOrientation;
        // Only an exact portrait value gives portrait; any other stored orientation falls back to
        // landscape.
        if (SDKGlobals.orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        setRequestedOrientation(screenOrientation);

        this.fragmentContainer = (FrameLayout) findViewById(SDKResources.id.qiqu_fragment_container);

        SDKGlobals.sdkContext = this;

        // The launching intent must carry extras. If the "tag_sub_ui" key is absent, getInt yields
        // 0 and dialog type 0 is requested.
        Bundle subTag = getIntent().getExtras();
        int subUiTag = subTag.getInt("tag_sub_ui");
        UiController.getInstance().showDialogByType(subUiTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UiController.dismissDialog();

        SDKGlobals.floatLogoEnabled = true;
        SDKGlobals.resetFlags();
        SDKGlobals.sdkContext = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        int screenOrientation;
        if (SDKGlobals.orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        setRequestedOrientation(screenOrientation);
    }


}
