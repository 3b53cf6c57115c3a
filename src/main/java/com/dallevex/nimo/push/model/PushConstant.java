package com.dallevex.nimo.push.model;

import com.dallevex.nimo.config.AppConfig;

/**
 * Each value is read once, during class initialization, and later changes in AppConfig are not
 * seen. A non-String value throws ClassCastException at that moment.
 */
public abstract class PushConstant {

    public static final String pushConfigValueOne = (String) AppConfig.PUSH_CONFIG_ONE.getValue();

    public static final String pushConfigValueTwo = (String) AppConfig.PUSH_CONFIG_TWO.getValue();

    public static final String pushConfigValueThree = (String) AppConfig.PUSH_CONFIG_THREE.getValue();

    public static final String pushConfigValueFour = (String) AppConfig.PUSH_CONFIG_FOUR.getValue();

    public static final String pushConfigValueFive = (String) AppConfig.PUSH_CONFIG_FIVE.getValue();

    public static final String pushConfigValueSix = (String) AppConfig.PUSH_CONFIG_SIX.getValue();

    /** The app's id at Huawei push, an outside service the app has none of here: empty. */
    public static final String HUAWEI_APP_ID = "";
}
