package com.dallevex.wrapper.constant;

/**
 * There are no explicit codes, so ordinal() follows declaration order, with Checking as 0.
 */
public enum SwitchPublishStreamStatus {
    Checking,   //探测中
    Switching,  //线路切换中
    Stop        //无探测或线路切换
}
