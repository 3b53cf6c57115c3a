/*
 * Holds two integer codes for gift recharge pay types.
 */
package com.dallevex.nimo.livingroom.utils;

/**
 * 礼物充值类型
 */
public class GiftPayType {
    public static final int FIRST_PAY_TYPE = 1002;

    public static final int SECOND_PAY_TYPE = 1003;

}
