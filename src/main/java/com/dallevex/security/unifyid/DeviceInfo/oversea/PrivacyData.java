/*
 * Collects device radio data: the hardware address of the wlan0 network interface as
 * colon-separated upper-case hex, a JSON array describing nearby Wi-Fi scan results with repeated
 * network-and-security pairs dropped, and a check that a process id belongs to a named running
 * process. The three static methods share no state; the Wi-Fi and process methods read system
 * services from the given Context, and the process check is what AndroidUtils uses to confirm the
 * current process.
 */
package com.dallevex.security.unifyid.DeviceInfo.oversea;

import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.google.gson.Gson;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PrivacyData {
    // Returns the MAC of the last "wlan0" interface, null if there is none, or "" on error.
    public static String getMacFromHardware() {
        // Starts as null so that when no interface is named wlan0 the loop never assigns it and
        // the method returns null rather than an empty string.
        String macAddress;
        try {
            Iterator<NetworkInterface> iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            macAddress = null;
            // The loop does not stop at the first match, so if more than one interface carries the
            // name, the last one's address is returned.
            while (iterator.hasNext()) {
                NetworkInterface networkInterface = iterator.next();
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                // A null address makes the for-each below throw, which the catch turns into an
                // empty string.
                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                StringBuilder stringBuilder = new StringBuilder();
                for (byte b : hardwareAddress) {
                    // Each byte becomes two upper-case hex digits and a colon; a negative byte
                    // prints unsigned, so bytes 0x0A and 0xFF give "0A:FF:" before the trailing
                    // colon is removed.
                    stringBuilder.append(String.format("%02X:", Byte.valueOf(b)));
                }
                // Guards the trim so an empty address yields "" instead of deleting from an empty
                // builder.
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                macAddress = stringBuilder.toString();
            }
        } catch (Exception e) {
            macAddress = "";
        }
        return macAddress;
    }

    /**
     * Returns JSON text for a list of string maps, one per distinct SSID-plus-capabilities pair in
     * the most recent scan results; a null or empty result list gives "[]".
     */
    public static String getWifiList(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> scanResults = wifiManager.getScanResults();
        List<HashMap<String, String>> wifiList = new ArrayList<>();
        if (!(scanResults == null || scanResults.isEmpty())) {
            // Only the key's presence matters, so the first access point seen for a name and
            // security string is kept and later ones are dropped, e.g. two access points both
            // keyed "Home [WPA2-PSK-CCMP][ESS]" produce one entry, the earlier one's.
            HashMap<String, Integer> seenKeys = new HashMap<>();
            for (int i = 0; i < scanResults.size(); i++) {
                ScanResult scanResult = scanResults.get(i);
                // Entries with an empty SSID are left out entirely.
                if (!scanResult.SSID.isEmpty()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(scanResult.SSID);
                    stringBuilder.append(" ");
                    stringBuilder.append(scanResult.capabilities);
                    String key = stringBuilder.toString();
                    if (!seenKeys.containsKey(key)) {
                        seenKeys.put(key, Integer.valueOf(i));
                        HashMap<String, String> wifiInfo = new HashMap<>();
                        wifiInfo.put("BSSID", scanResult.BSSID);
                        wifiInfo.put("SSID", scanResult.SSID);
                        wifiInfo.put("capabilities", scanResult.capabilities);
                        // These ScanResult fields exist only from API 23, so older releases get
                        // maps without them.
                        if (Build.VERSION.SDK_INT >= 23) {
                            wifiInfo.put("centerFreq0", String.valueOf(scanResult.centerFreq0));
                            wifiInfo.put("centerFreq1", String.valueOf(scanResult.centerFreq1));
                            wifiInfo.put("channelWidth", String.valueOf(scanResult.channelWidth));
                            if (scanResult.operatorFriendlyName != null) {
                                wifiInfo.put("operatorFriendlyName", scanResult.operatorFriendlyName.toString());
                            }
                        }
                        // Every value is stored as a string, so Gson writes numbers as JSON
                        // strings, e.g. a level of -60 becomes "-60".
                        wifiInfo.put("frequency", String.valueOf(scanResult.frequency));
                        wifiInfo.put("level", String.valueOf(scanResult.level));
                        wifiList.add(wifiInfo);
                    }
                }
            }
        }
        return new Gson().toJson(wifiList);
    }

    /**
     * The first running process with the given pid decides the result: true only when its name
     * equals processName exactly, false otherwise, and false when no running process has that pid.
     */
    public static boolean isPidOfProcessName(Context context, int pid, String processName) {
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid == pid) {
                if (runningAppProcessInfo.processName.equals(processName)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }
}
