/*
 * Static parser that applies the same envelope unwrapping and code-to-exception mapping as
 * GsonResponseBodyConverter to a JSON string already in hand, deserializing it into a given class.
 * It has no JSONObject shortcut, reports nothing to a tracker and owns no response body, so it
 * closes only its own reader. preProcessResponse and combineJson rebuild the text before the code
 * is read, and parseResponse is the only public entry point.
 */
package huya.com.network.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.network.base.response.OriginResponseModel;
import huya.com.network.exception.CommentFrequencyException;
import huya.com.network.exception.ServerException;
import huya.com.network.exception.TokenException;
import huya.com.network.exception.TokenNotExistException;
import huya.com.network.exception.UserExpiredException;
import huya.com.network.exception.UserNoPermissionException;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class TafProxyConverGson {
    private static final String TAG = "TafProxyConverGson";
    /**
     * One Gson instance is shared across all calls; Gson instances are thread-safe once built.
     */
    private static Gson mGson = new Gson();

    /**
     * The result depends only on the final text: empty text gives null, and a code field decides
     * between deserialization and an exception.
     */
    public static <T> T parseResponse(String jsonStr, Class<T> clazz) throws IOException {
        String json;
            Map<String,String> map;
            if (CommonUtil.isJsonObject(jsonStr)) {
                try {

                    jsonStr = preProcessResponse(jsonStr);
                    OriginResponseModel model = mGson.fromJson(jsonStr, OriginResponseModel.class);
                    // Without a data field, the text is left as preProcessResponse returned it.
                    if (model.getData() != null) {
                        int keyType = model.getData().getKeyType();
                        String encodedKey;
                        String decryptResult;
                        // Key type 0 copies result as it stands into data, while 1 and 2 first
                        // decrypt it with the key CommonUtil selects for that type. Other values
                        // leave the text unrebuilt.
                        switch (keyType) {
                            case 0:
                                map = new HashMap<>();
                                map.put("code", model.code);
                                map.put("message", model.message);
                                map.put("data", model.data.getResult());

                                jsonStr = combineJson(map);
                                break;
                            case 1:
                            case 2:
                                encodedKey = CommonUtil.selectEncodedValue(keyType);

                                if (!CommonUtil.isEmptyString(model.getData().getResult())) {
                                    decryptResult = AESUtil.decrypt(encodedKey, model.getData().getResult());
                                } else {
                                    // Empty ciphertext becomes the text null, so the rebuilt data
                                    // field is JSON null rather than empty.
                                    decryptResult = "null";
                                }
                                model.getData().setResult(decryptResult);
                                map = new HashMap<>();
                                map.put("code", model.code);
                                map.put("message", model.message);
                                map.put("data", model.data.getResult());

                                jsonStr = combineJson(map);
                                break;
                        }
                    }
                } catch (Exception e) {
                    // Errors during unwrapping are only logged; the text as it stood at that point
                    // is still used for the code check.
                    LogUtil.error(TAG, e.getMessage());
                }
            }

            json = jsonStr;
            if (TextUtils.isEmpty(json)) {
                return null;
            }

        StringReader in = null;
        try {

            in = new StringReader(json);
            String code = null;

            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("code")) {
                    code  = jsonObject.getString("code");
                }
            } catch (Exception e) {
                // Unparseable text leaves code null, so the text is handed to Gson whole.
                LogUtil.error(TAG, e.getMessage());
            }

            if(TextUtils.isEmpty(code)) {
                return mGson.fromJson(in, clazz);
            } else {
                // parseInt throws NumberFormatException for a code that is not an integer, such as
                // "2.0".
                int codeValue = Integer.parseInt(code);
                // Known error codes map to dedicated exceptions that carry the code. The accepted
                // list below returns a value, and every other code becomes a ServerException.
                // Example: code 12000 falls in the 10000 to 20000 range and is deserialized.
                if (codeValue == 304) {
                    throw new TokenNotExistException(codeValue);
                } else if (codeValue == 305) {
                    throw new TokenException(codeValue);
                } else if (codeValue == 405) {
                    throw new UserNoPermissionException(codeValue);
                } else if (codeValue == 401) {
                    throw new UserExpiredException(codeValue);
                } else if (codeValue == 409) {
                    throw new CommentFrequencyException(codeValue);
                } else if (codeValue == 500) {
                    throw new ServerException(codeValue);
                } else if ((codeValue == 200) ||
                        (codeValue == 201) ||
                        (codeValue == 300) ||
                        (codeValue == 417) ||
                        (codeValue == 604) ||
                        (codeValue == 601)||
                        (codeValue >= 10000 && codeValue <= 20000)) {
                    return mGson.fromJson(in, clazz);
                } else {
                    // 服务器返回错误码不在之前定义的异常范围内
                    throw new ServerException(codeValue);
                }
            }
        } finally {
            // Only the reader is closed here; the caller keeps ownership of wherever jsonStr came
            // from.
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Code and message are quoted and escaped, while data is appended unquoted, so data must
     * already be JSON text; a null data value is written as null.
     */
    private static String combineJson(Map<String, String> map) {
        // Missing or empty code and message fall back to "200" and "No data". Example: code null,
        // message "fail" and data "[1]" give {"code":"200","message":"fail","data":[1]}, with key
        // order following the HashMap.
        StringBuilder tempBuilder = new StringBuilder();
        Set<Map.Entry<String, String>> set = map.entrySet();
        tempBuilder.append("{");
        for (Map.Entry<String, String> entry : set) {
            String key = entry.getKey().toString();
            String value = null;
            if (entry.getValue() != null) {
                if (!CommonUtil.isEmptyString(entry.getValue().toString())) {
                    value = entry.getValue().toString();
                } else {
                    if (key.equals("code")) {
                        value = "200";
                    } else if (key.equals("message")) {
                        value = "No data";
                    }
                }
            } else {
                if (key.equals("code")) {
                    value = "200";
                } else if (key.equals("message")) {
                    value = "No data";
                }
            }

            if (key.equals("data")) {
                tempBuilder.append("\"" + key + "\"");
                tempBuilder.append(":");
                tempBuilder.append(value);
                tempBuilder.append(",");
            } else {
                tempBuilder.append("\"" + key + "\"");
                tempBuilder.append(":");
                tempBuilder.append(JSONObject.quote(value));
                tempBuilder.append(",");
            }
        }

        // Cuts the final comma; the caller always passes three entries, so the comma is always
        // there.
        String temp = tempBuilder.toString().substring(0, tempBuilder.toString().length() - 1);
        temp += "}";

        return temp;
    }

    /**
     * <程序><p>预处理加密返回数据，容错处理</p></程序>
     */
    private static String preProcessResponse(String jsonStr) {
        // Only a key type 0 object result is rewritten into its text form, so OriginResponseModel
        // can hold it as a string; string results come out unchanged.
        JSONObject jsonObject = null;
        try {
            JSONObject rootObject = new JSONObject(jsonStr);
            jsonObject = rootObject.getJSONObject("data");
            int keyType = jsonObject.getInt("keyType");
            if (keyType == 0) {
                JSONObject result = jsonObject.getJSONObject("result");
                jsonObject.put("result", result.toString());
            }
            return rootObject.toString();
        } catch (Exception e) {
            // The fallback keeps a string result as it is; when even data could not be read, the
            // original text is returned untouched.
            if (jsonObject != null) {
                try {
                    String result = jsonObject.getString("result");
                    jsonObject.put("result", result);
                    return new JSONObject(jsonStr).put("data", jsonObject).toString();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return jsonStr;
        }
    }
}
