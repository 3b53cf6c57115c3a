package com.dallevex.component.user;

import huya.com.libcommon.property.Property;

/**
 * The user images the SDKs keep while they run; the host recycles them when the SDK closes.
 */
public class UserProperties {
    public static final Property<Object> primaryBitmap = new Property<>(null, "primaryBitmap");
    public static final Property<Object> secondaryBitmap = new Property<>(null, "secondaryBitmap");
}
