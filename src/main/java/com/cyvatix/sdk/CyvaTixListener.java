/*
 * Gives the public package a listener type inheriting everything from CallBackListener.
 */
package com.cyvatix.sdk;

import com.cyvatix.sdk.inner.platform.CallBackListener;

public class CyvaTixListener extends CallBackListener {

}
