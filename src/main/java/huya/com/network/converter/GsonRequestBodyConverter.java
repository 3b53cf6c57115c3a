/*
 * Turns a request object into a URL-encoded form body. A BaseRequest becomes two fields, its text
 * (plain or AES-encrypted) and the key type used, while a BaseRequest2 contributes its own map
 * entries as fields. Any other value throws. Success is reported to the inherited tracker hook
 * with type 1.
 */
package huya.com.network.converter;

import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.network.ApiTracker;
import huya.com.network.base.request.BaseRequest;
import huya.com.network.base.request.BaseRequest2;
import huya.com.network.log.NetworkLog;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

final class GsonRequestBodyConverter<T> extends RequestMonitorConverter<T> {
    private final static String TAG = "GsonRequestBodyConverter";

    public GsonRequestBodyConverter(ApiTracker apiTracker) {
        super(apiTracker);
    }

    @Override
    public RequestBody convert(T value) {
        // These defaults reach the form in some cases. A BaseRequest whose encoding fails, or that
        // asks for encoding with a key type other than 1 or 2, still sends body "" with keyType as
        // read. A BaseRequest2 whose map is null falls through to body "" and keyType 0.
        String body = "";
        int keyType = 0;
        Map<String,String> paramMap = null;

        if (value instanceof BaseRequest) {
            try {
                BaseRequest baseRequest = (BaseRequest) value;
                boolean requireEncode = baseRequest.isRequireEncode();
                NetworkLog.d(TAG, "The request need encode:%s", requireEncode);
                if(!requireEncode){
                    body = value.toString();
                } else {
                    keyType = baseRequest.getKeyType();
                    if (keyType == 2 || keyType == 1) {
                        String encodedKey = CommonUtil.selectEncodedValue(keyType);
                        body = AESUtil.encrypt(encodedKey, value.toString());
                    }
                }
            } catch (Exception e) {
                // The failure is reported but conversion continues, so the form is still built and
                // onRequestConvertSuccess is also called.
                NetworkLog.d(TAG, "request fail:%s", e.getMessage());
                onRequestConvertFailed(1, "");
            }

            NetworkLog.d(TAG, "body:%s keyType:%s", body, keyType);
        } else if (value instanceof BaseRequest2) {
            paramMap = ((BaseRequest2)value).getMap();
            NetworkLog.d(TAG, "paramMap:%s", paramMap);
        } else {
            throw new RuntimeException("RequestParam must implement BaseRequest");
        }

        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (paramMap == null){
            // Example: requireEncode false on a request whose toString is {"a":1} gives the fields
            // body={"a":1} and keyType=0, percent-encoded by FormBody.
            formBodyBuilder.add("body", body).add("keyType", "" + keyType);
        } else {
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                formBodyBuilder.add(entry.getKey(), entry.getValue());
            }
        }

        FormBody requestBody = formBodyBuilder.build();
        onRequestConvertSuccess(1, requestBody);
        return requestBody;
    }
}
