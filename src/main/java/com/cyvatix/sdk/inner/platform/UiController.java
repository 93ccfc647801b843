/*
 * Routes the SDK's screens and reports results back to the host app. The static dialog field holds
 * the one dialog opened through this class, and each show call dismisses it before opening
 * another. Several methods cast SDKGlobals.sdkContext to Activity or ActivityBase, so it must be
 * the SDK's ActivityBase whenever it is set. openSubUi either shows a screen directly in that
 * activity or, if it is not running, starts ActivityBase with the screen type in the "tag_sub_ui"
 * extra. The notify methods finish the activity before sending the result code to the matching
 * listener handler.
 */
package com.cyvatix.sdk.inner.platform;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.service.UserApi;
import com.cyvatix.sdk.inner.ui.ActivityBase;
import com.cyvatix.sdk.inner.ui.FloatMenuDialog;
import com.cyvatix.sdk.inner.ui.FloatWebDialog;
import com.cyvatix.sdk.inner.ui.FragmentPay;
import com.cyvatix.sdk.inner.ui.LoginDialog;
import com.cyvatix.sdk.inner.ui.LoginLoadingDialog;
import com.cyvatix.sdk.inner.ui.RegisterDialog;
import com.cyvatix.sdk.inner.ui.RegisterFormDialog;

/**
 * sdk的ui控制器，控制各个界面的跳转，以及网络交互
 */
public class UiController {
    private static UserApi userService;
    private static UiController instance = null;
    private static Handler handler = null;
    /**
     * The dialog currently opened through this class; it is null once dismissed.
     */
    private static Dialog dialog = null;

    private UiController() {
    }

    public static UserApi getUserService() {
        if (userService == null) {
            userService = new UserApi();
        }
        return userService;
    }

    public static void setHandler(Handler handler) {
        UiController.handler = handler;
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * The activity is finished first, then the result code goes to the login listener if one is
     * registered; with no listener the code is dropped.
     */
    public static void notifyLoginResult(int resultcode) {
        UiController.finishActivity();
        if (CallBackListener.mOnLoginProcessListener != null) {
            CallBackListener.mOnLoginProcessListener
                    .sendEmptyMessage(resultcode);
        }
    }

    public static void notifyRegisterResult(int resultcode) {
        UiController.finishActivity();
        if (CallBackListener.mRegisterListener != null) {
            CallBackListener.mRegisterListener.sendEmptyMessage(resultcode);
        }
    }

    /**
     * Also hides ActivityBase's fragment container, so a pay fragment shown through case 3 is
     * hidden as well.
     */
    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (SDKGlobals.sdkContext != null) {
            ((ActivityBase) SDKGlobals.sdkContext).hideContainer();
        }
    }

    public static void notifyPayResult(int resultcode) {
        // Clearing isPaying lets showDialogByType case 3 open the pay screen again.
        SDKGlobals.isPaying = false;
        UiController.finishActivity();
        if (CallBackListener.mOnPayProcessListener != null) {
            CallBackListener.mOnPayProcessListener
                    .sendEmptyMessage(resultcode);
        }
    }

    public static UiController getInstance() {
        if (instance == null) {
            instance = new UiController();
        }
        return instance;
    }

    public void showLoginDialog(String userAccount, String passwd) {
        dismissDialog();
        dialog = new LoginLoadingDialog(SDKGlobals.sdkContext, userAccount, passwd);
        dialog.show();
    }

    public void showRegisterDialog(String userAccount, String passwd) {
        dismissDialog();
        dialog = new RegisterDialog(SDKGlobals.sdkContext, userAccount, passwd);
        dialog.show();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void showDialogByType(int dialogType) {
        // The fragment transaction is begun for every type, but it is committed only in the pay
        // case.
        dismissDialog();
        // 获取FragementManager
        FragmentTransaction fragmentTransaction = ((Activity) SDKGlobals.sdkContext)
                .getFragmentManager().beginTransaction();
        // Fragment显示区域
        int id = SDKResources.id.qiqu_fragment_container;
        switch (dialogType) {
            case 1:
                dialog = new LoginDialog(SDKGlobals.sdkContext);
                dialog.show();
                break;
            case 2:
                // This class sets isRegistering but never clears it, so the form reopens only
                // after it is reset elsewhere.
                if (!SDKGlobals.isRegistering) {
                    SDKGlobals.isRegistering = true;
                    dialog = new RegisterFormDialog(SDKGlobals.sdkContext);
                    dialog.show();
                }
                break;
            case 4:
                dialog = new FloatMenuDialog(SDKGlobals.sdkContext);
                dialog.show();
                break;
            case 3:
                // Case 3 runs only once until notifyPayResult clears isPaying; a second request
                // while paying does nothing after the dismiss above.
                if (!SDKGlobals.isPaying) {
                    SDKGlobals.isPaying = true;
                    ((ActivityBase) SDKGlobals.sdkContext).showContainer();
                    FragmentPay payFragment = FragmentPay.newInstance(null);
                    fragmentTransaction.replace(id, payFragment).commit();
                }
                break;
        }
    }

    /**
     * Only type 5 does anything; any other value leaves the current dialog open and shows nothing.
     */
    public void showFloatWebDialog(int dialogType, String urlPath) {
        switch (dialogType) {
            case 5:
                dismissDialog();
                dialog = new FloatWebDialog(SDKGlobals.sdkContext, urlPath);
                dialog.show();
        }
    }

    public static void finishActivity() {
        if (SDKGlobals.sdkContext != null) {
            ((Activity) SDKGlobals.sdkContext).finish();
        }
    }

    /**
     * 打开sdk的子界面
     */
    public void openSubUi(Context ctx, int subWhichUI) {
        // A non-null sdkContext means ActivityBase is already running, so the screen is shown in
        // place rather than by starting a new activity.
        if (SDKGlobals.sdkContext != null) {
            // 说明当前在subUi的Activity里，展示DialogType
            showDialogByType(subWhichUI);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("tag_sub_ui", subWhichUI);
            Intent intent = new Intent(ctx, ActivityBase.class);
            intent.putExtras(bundle);
            ctx.startActivity(intent);
        }
    }
}
