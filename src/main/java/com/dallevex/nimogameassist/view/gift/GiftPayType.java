/*
 * Int codes for two gift pay types, 1002 and 1003.
 */
package com.dallevex.nimogameassist.view.gift;

public class GiftPayType {

    public static final int PAY_TYPE_1002 = 1002;

    public static final int PAY_TYPE_1003 = 1003;
}
