/*
 * Holds the openLiving property, constructed with false and null, that NimoAppUtil.isOpenLiving
 * reads.
 */
package com.dallevex.nimogameassist.core.util;

import huya.com.libcommon.property.Property;

public class NimoAppDataAdapter {

    public static Property<Boolean> openLiving = new Property<>(false, null);
}
