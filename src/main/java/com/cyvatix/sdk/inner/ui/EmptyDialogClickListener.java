/*
 * Dialog click handler whose onClick does nothing; it only keeps the host passed to its
 * constructor.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    final FloatWebDialog.FloatWebDialogHost host;

    EmptyDialogClickListener(FloatWebDialog.FloatWebDialogHost host) {
    	this.host = host;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
