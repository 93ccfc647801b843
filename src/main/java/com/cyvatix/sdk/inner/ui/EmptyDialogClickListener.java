package com.cyvatix.sdk.inner.ui;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    final FloatWebDialog.FloatWebDialogHost host;

    EmptyDialogClickListener(FloatWebDialog.FloatWebDialogHost floatwebdialoghost) {
    	this.host = floatwebdialoghost;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
    }
}
