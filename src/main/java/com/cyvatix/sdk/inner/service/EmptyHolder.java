/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.cyvatix.sdk.inner.service;

class EmptyHolder {
}
