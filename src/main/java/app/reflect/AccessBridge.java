/*
 * Chooses one reflection-access helper at class load from DeviceInfo.sdkVersion: below 9 the
 * legacy one, otherwise the modern one.
 */
package app.reflect;

import java.lang.reflect.AccessibleObject;

import app.util2.DeviceInfo;

public abstract class AccessBridge {
    public static final AccessBridge impl;
    static {
        impl = DeviceInfo.sdkVersion < 9 ? new LegacyAccessBridge() : new ModernAccessBridge();
    }

    public abstract void makeAccessible(AccessibleObject obj);

}
