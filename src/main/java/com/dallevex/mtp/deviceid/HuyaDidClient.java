/*
 * Callback that receives Qimei identifier pairs and OAID values.
 */
package com.dallevex.mtp.deviceid;

public interface HuyaDidClient {
    void onQimeiReceived(String q16, String q36);
    void onOaidReceived(String oaid);
}
