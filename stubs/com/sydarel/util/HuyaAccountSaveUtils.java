/*
 * Stand-in for com.sydarel.util.HuyaAccountSaveUtils of the UDB sign-in SDK (the maker's, not served):
 * the account data the SDK saves after a sign-in. Sign-in stand-in: no sign-in ever reaches the server,
 * so nothing is saved and the saved country code is empty.
 */
package com.sydarel.util;

public class HuyaAccountSaveUtils {
    private static final HuyaAccountSaveUtils INSTANCE = new HuyaAccountSaveUtils();

    public static HuyaAccountSaveUtils getInstance() {
        return INSTANCE;
    }

    public String getContrycode() {
        return "";
    }
}
