/*
 * Exposes the SDK's shared return-code constants from the public package.
 */
package com.cyvatix.sdk;

import com.cyvatix.sdk.inner.base.ReturnCode;

public class CyvaTixCode extends ReturnCode {
}
