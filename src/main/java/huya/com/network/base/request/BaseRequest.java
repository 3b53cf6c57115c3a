/*
 * Base for request objects whose string form is the JSON request body. Subclasses supply toMap,
 * and toString merges that map with device, app, user and network fields. If building the body
 * fails, it falls back to the common fields alone. getKeyType and requiredEncode are overridable
 * hooks whose results are captured per instance at construction.
 */
package huya.com.network.base.request;

import android.os.Build;

import com.google.gson.Gson;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;

import huya.com.network.info.NetworkInfo;
import huya.com.network.manager.NetworkCoreManager;
import huya.com.network.manager.RetrofitManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest implements Serializable{
    public static final int KEY_TYPE = 2;



    /**
     * The static fields are computed once, when the class is first loaded, so NetworkCoreManager
     * and the application must be ready by then. Later changes to these values are not picked up.
     */
    private static final Integer deviceType = NetworkCoreManager.getInstance().getNetworkInfo().getDeviceType();
    protected static final String deviceInfo = Build.MODEL;
    protected static final String mac = CommonUtil.getMacAddressPlaceholder();
    protected static final String ip = CommonUtil.getIpAddress2();
    protected static final String mid = CommonUtil.getAndroidId(NiMoAppApi.application);
    private static final Gson gson = new Gson();
    /**
     * Field initializers call the overridable hooks during construction, before subclass fields
     * are set, so an override must not depend on subclass state.
     */
    private int keyType = getKeyType();
    /**
     * transient keeps this flag out of Java serialization. It reaches the body only as the
     * requireEncode string entry below.
     */
    private transient boolean requireEncode = requiredEncode();
    private Map<String, Object> requestParams;

    public int getType() {
        return keyType;
    }

    public boolean isRequireEncode() {
        return requireEncode;
    }

    public abstract Map<String, Object> toMap();


    @Override
    public String toString() {
        NetworkInfo networkInfo = NetworkCoreManager.getInstance().getNetworkInfo();
        try {
            // Common fields are put after toMap, so they replace any subclass entries with the
            // same name, except deviceType, which a subclass may supply. If toMap returns null, or
            // a map that rejects put, the call throws and leads to the fallback.
            requestParams = toMap();
            requestParams.put("deviceInfo", deviceInfo);
            requestParams.put("versionCode", networkInfo.getVersionCode());

            if (!requestParams.containsKey("deviceType")) {
                requestParams.put("deviceType", deviceType.toString());
            }
            requestParams.put("ip", ip);
            requestParams.put("mac", mac);
            requestParams.put("appVersion", networkInfo.getVersionName());
            requestParams.put("keyType", getKeyType() + "");
            requestParams.put("baseRequest", "1");
            requestParams.put("channel", networkInfo.getChannelName());
            requestParams.put("requestSource", "Android");
            requestParams.put("requireEncode", requireEncode + "");
            requestParams.put("UA", NetworkCoreManager.getInstance().getNetworkInfo().getUa());
            requestParams.put("guid", RetrofitManager.getSGUID());
            requestParams.put("udbUserId", NetworkCoreManager.getInstance().getNetworkInfo().getUdbUserId());
            requestParams.put("countryCode", NetworkCoreManager.getInstance().getNetworkInfo().getLocationCode());

            // The network type maps to iNetType as follows: 1 gives "0", 5 gives "3", 6 gives "4",
            // 7 gives "5", and any other value gives "127".
            int netType = NetworkManager.getNetworkType(NiMoAppApi.application);
            if (netType == 1) {
                requestParams.put("iNetType", "0");
            } else if (netType == 5) {
                requestParams.put("iNetType", "3");
            } else if (netType == 6) {
                requestParams.put("iNetType", "4");
            } else if (netType == 7) {
                requestParams.put("iNetType", "5");
            } else {
                requestParams.put("iNetType", "127");
            }

            requestParams.put("mid", mid);

            return gson.toJson(requestParams);
        } catch (Exception e) {
            LogUtil.error("BaseRequest", e.getMessage());
        }

        // Fallback body with the common fields only. Subclass parameters are dropped, and
        // deviceType is always the static value.
        Map<String, Object> tmpParams = new HashMap<>();
        tmpParams.put("deviceInfo", deviceInfo);
        tmpParams.put("versionCode", networkInfo.getVersionCode());
        tmpParams.put("deviceType", deviceType.toString());
        tmpParams.put("ip", ip);
        tmpParams.put("mac", mac);
        tmpParams.put("channel", networkInfo.getChannelName());
        tmpParams.put("appVersion", networkInfo.getVersionName());
        tmpParams.put("keyType", getKeyType() + "");
        tmpParams.put("baseRequest", "1");
        tmpParams.put("requestSource", "Android");
        tmpParams.put("requireEncode", requireEncode + "");
        tmpParams.put("mid", mid);
        tmpParams.put("UA", NetworkCoreManager.getInstance().getNetworkInfo().getUa());
        tmpParams.put("guid", RetrofitManager.getSGUID());
        tmpParams.put("udbUserId", NetworkCoreManager.getInstance().getNetworkInfo().getUdbUserId());
        tmpParams.put("countryCode", NetworkCoreManager.getInstance().getNetworkInfo().getLocationCode());

        int netType = NetworkManager.getNetworkType(NiMoAppApi.application);
        if (netType == 1) {
            tmpParams.put("iNetType", "0");
        } else if (netType == 5) {
            tmpParams.put("iNetType", "3");
        } else if (netType == 6) {
            tmpParams.put("iNetType", "4");
        } else if (netType == 7) {
            tmpParams.put("iNetType", "5");
        } else {
            tmpParams.put("iNetType", "127");
        }

        return gson.toJson(tmpParams);
    }

    public int getKeyType() {
        return KEY_TYPE;
    }

    public boolean requiredEncode(){
        return true;
    }
}
