/*
 * Request carrying the user's id, token and version, sent with key type 1 and encrypted as a whole
 * by encode.
 */
package huya.com.network.base.request;

import androidx.annotation.NonNull;

import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.network.info.NetworkInfo;
import huya.com.network.manager.NetworkCoreManager;

import java.util.HashMap;
import java.util.Map;

public class UserInfoRequest extends BaseRequest {
    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public final Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        NetworkInfo networkInfo = NetworkCoreManager.getInstance().getNetworkInfo();
        if (networkInfo != null) {
            map.put("udbUserId", String.valueOf(networkInfo.getUdbUserId()));
            map.put("bizToken", networkInfo.getBizToken());
            map.put("version", networkInfo.getVersion());

            extendUserInfoParam(map, networkInfo);
        }
        putParams(map);
        return map;
    }

    /**
     * 扩展用户信息参数
     */
    protected void extendUserInfoParam(@NonNull Map<String, Object> map, @NonNull NetworkInfo networkInfo) {

    }

    protected void putParams(Map<String, Object> params) {
    }

    public String encode() {
        // The key is chosen from the key type, which is 1 here, and the full JSON produced by
        // toString is encrypted.
        String ret = CommonUtil.selectEncodedValue(getKeyType());
        return AESUtil.encrypt(ret, toString());
    }

}
