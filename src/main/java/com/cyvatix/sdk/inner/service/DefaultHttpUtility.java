/*
 * Adds nothing and behaves as ApiHttpUtility does.
 */
package com.cyvatix.sdk.inner.service;

public class DefaultHttpUtility extends ApiHttpUtility {

}
