/*
 * Holds shared live-setting values as static Property fields, plus two mode constants. Each
 * Property is created with a starting value and null as its second argument.
 */
package com.dallevex.nimogameassist.live.livesetting;

import com.dallevex.nimogameassist.core.util.Property;

public class Properties {
    /**
     * Mode codes 1 and 2; nothing in this class ties them to a Property.
     */
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;

    public static final Property<Boolean> enabledFlag = new Property<>(false, null);
    public static final Property<Long> timestamp = new Property<>(0L, null);
    public static final Property<Long> duration = new Property<>(0L, null);
    public static final Property<String> title = new Property<>("", null);
    public static final Property<String> subtitle = new Property<>("", null);
    public static final Property<Integer> count = new Property<>(0, null);
    public static final Property<Integer> level = new Property<>(1, null);
    public static final Property<Boolean> flagOne = new Property<>(false, null);
    public static final Property<Boolean> flagTwo = new Property<>(false, null);
    /**
     * pageSize and maxCount both start at 2, and level starts at 1 rather than 0.
     */
    public static final Property<Integer> pageSize = new Property<>(2, null);
    public static final Property<Integer> maxCount = new Property<>(2, null);
    public static final Property<Boolean> visibleFlag = new Property<>(false, null);
}
