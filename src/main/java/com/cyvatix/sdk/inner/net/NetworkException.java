/*
 * Checked exception for network read errors, built either from a message or from a wrapped
 * exception.
 */
package com.cyvatix.sdk.inner.net;

public class NetworkException extends Exception {

    private static final long serialVersionUID = -8409391872402225536L;

    public NetworkException(Exception thr_exp){
        super(thr_exp);
    }
    public NetworkException(String note){
        super(note);
    }
}
