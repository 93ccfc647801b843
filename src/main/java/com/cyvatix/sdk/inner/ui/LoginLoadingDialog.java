/*
 * Loading dialog that logs a user in on a background thread as soon as it is created. onCreate
 * registers this dialog's handler with UiController and starts LoginThread, which calls the user
 * service and parses the state and data fields of the JSON reply. On success it stores the session
 * id, uid and nick name in SDKGlobals, saves the credentials and turns auto-login on. The thread
 * then waits out the minimum display time and sends the result code to the handler UiController
 * holds.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.cyvatix.sdk.inner.base.ReturnCode;
import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.net.HttpUtility;
import com.cyvatix.sdk.inner.platform.PlatformManager;
import com.cyvatix.sdk.inner.platform.UiController;
import com.cyvatix.sdk.inner.utils.JsonUtils;
import com.cyvatix.sdk.inner.utils.SdkUtils;

import java.util.Map;

/**
 * 登陆界面
 */
public class LoginLoadingDialog extends LoadingDialog {
    Context loginContext;
    private String userName;
    private String password;
    /**
     * LoginProcessHandler receives the login result code once onCreate installs it as
     * UiController's handler.
     */
    private Handler handler = new LoginProcessHandler(this);

    public LoginLoadingDialog(Context context, String userName, String password) {
        // The username doubles as the dialog title.
        super(context, userName, "正在登录...");
        this.loginContext = context;
        this.userName = userName;
        this.password = password;
    }
    
    /**
     * 登录线程
     */
    public class LoginThread extends Thread {
        private String userName;
        private String password;
        private Context context;

        public LoginThread(Context context, String userName, String password) {
            this.userName = userName;
            this.password = password;
            this.context = context;
        }

        @Override
        public void run() {
            // Stays the unknown-error code if the request or state parsing throws before a code is
            // read.
            int resultCode = ReturnCode.COM_PLATFORM_ERROR_UNKNOWN;
            try {
                String urlResponse = UiController.getUserService().login(userName, password);
                String stateJson = (String) HttpUtility.parseJsonField(urlResponse, "state");
                Map state = JsonUtils.parseJsonToMap(stateJson);
                String code = state.get("code").toString();
                // Zero means success; any other code shows the server's msg text as a toast.
                resultCode = SdkUtils.parseResultCode(code);
                if (resultCode == 0) {
                    String data = (String) HttpUtility.parseJsonField(urlResponse, "data");
                    Map m = JsonUtils.parseJsonToMap(data);
                    SDKGlobals.sessionId = m.get("sid").toString();
                    SDKGlobals.uid = m.get("uid").toString();
                    SDKGlobals.nickName = m.get("nick_name").toString();
                    SdkUtils.saveLoginInfo(context, SDKGlobals.userList, userName, password);
                    // After the credentials are saved, the last entry of the shared user list
                    // becomes the current user; the empty check avoids reading index -1.
                    if (!SDKGlobals.userList.isEmpty()) {
                        SDKGlobals.currentUser = SDKGlobals.userList.get(SDKGlobals.userList.size() - 1);
                    }
                    SdkUtils.saveBoolean(context, "qiqu_is_auto_login", true);
                } else {
                    PlatformManager.getInstance().showToast(state.get("msg").toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sits outside the try, so a code is sent even after an exception; if UiController has
            // no handler, nothing is sent.
            if (UiController.getHandler() != null) {
                ensureMinimumDisplay();
                // The result code travels as the message's what value.
                UiController.getHandler().sendEmptyMessage(resultCode);
            }
        }
    }

    public void startLogin(Context context, String username, String password) {
        new LoginThread(context, username, password).start();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is set before the thread starts because the thread reads UiController's
        // handler when it finishes.
        UiController.setHandler(handler);
        startLogin(loginContext, userName, password);
    }
}
