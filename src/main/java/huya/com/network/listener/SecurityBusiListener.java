/*
 * Callback that receives a result code, a base name and SecurityInfo.
 */
package huya.com.network.listener;

import com.calnorel.wup.nimobase.SecurityInfo;

public interface SecurityBusiListener {
    void onSecurity(int eResultCode, String baseName, SecurityInfo info);
}
