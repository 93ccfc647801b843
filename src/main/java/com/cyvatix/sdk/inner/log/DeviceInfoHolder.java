/*
 * Holds one eagerly created instance for the whole process, whose public deviceKey stays null
 * until some caller assigns it.
 */
package com.cyvatix.sdk.inner.log;

/**
 * 设备信息
 */
public class DeviceInfoHolder {

    private static final DeviceInfoHolder instance = new DeviceInfoHolder();

    public String deviceKey;

    public static DeviceInfoHolder getInstance() {
        return instance;
    }
}
