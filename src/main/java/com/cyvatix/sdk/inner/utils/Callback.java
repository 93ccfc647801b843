/*
 * Listener that receives an outcome as a status string and a result string.
 */
package com.cyvatix.sdk.inner.utils;

public interface Callback {
	public void onResult(String status,String result);

}
