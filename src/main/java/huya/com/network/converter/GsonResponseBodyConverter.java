/*
 * Reads a Retrofit response body, unwraps an optional keyed envelope and maps the top-level code
 * field to either a Gson-deserialized result or one of several exception types. The body is read
 * fully as text. A JSON object whose data carries keyType and result is normalized by
 * preProcessResponse and parsed into OriginResponseModel. For key type 0, 1 or 2 it is then
 * rebuilt by combineJson as a flat object whose data is the plain or AES-decrypted result. The
 * rebuilt text has its code checked before deserialization into the target type, and the body is
 * closed when parsing ends.
 */
package huya.com.network.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.network.ApiTracker;
import huya.com.network.base.response.OriginResponseModel;
import huya.com.network.exception.CommentFrequencyException;
import huya.com.network.exception.ServerException;
import huya.com.network.exception.TokenException;
import huya.com.network.exception.TokenNotExistException;
import huya.com.network.exception.UserExpiredException;
import huya.com.network.exception.UserNoPermissionException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONObject;

final class GsonResponseBodyConverter<T> extends ResponseMonitorConverter<T> {
    private final static String TAG = "GsonResponseBodyConverter";
    /**
     * This is the type Retrofit declared for the method; it is compared by identity with
     * JSONObject.class to choose the raw path.
     */
    private final Type type;
    private Gson mGson;

    public GsonResponseBodyConverter(Type type, ApiTracker apiTracker) {
        super(apiTracker);
        this.type = type;
        mGson = new Gson();
    }

    private T processResponse(ResponseBody value) throws IOException {
        return parseResponse(value);
    }

    private T parseResponse(ResponseBody value) throws IOException {
        StringReader in = null;
        try {
            // bytes() consumes the whole body, so it can be read only once; the finally block
            // closes it afterwards.
            byte[] bytes = value.bytes();
            String jsonStr = new String(bytes);
            Map<String,String> map;
            if (CommonUtil.isJsonObject(jsonStr)) {
                try {

                    // When the method returns JSONObject, the parsed object is returned at once,
                    // with no envelope unwrapping, no code check and no success report.
                    if (type == JSONObject.class) {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        return (T) jsonObject;
                    } else {
                        jsonStr = preProcessResponse(jsonStr);
                        OriginResponseModel model = mGson.fromJson(jsonStr, OriginResponseModel.class);
                        // A missing data field skips the rewrite, so only the code check below
                        // applies to the text.
                        if (model.getData() != null) {
                            int keyType = model.getData().getKeyType();
                            String encodedKey;
                            String decryptResult;
                            // Key types other than 0, 1 and 2 leave jsonStr as preProcessResponse
                            // returned it, with data still holding keyType and result.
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

                                    // An empty result is replaced by the text null, so combineJson
                                    // writes "data":null.
                                    if (!CommonUtil.isEmptyString(model.getData().getResult())) {
                                        decryptResult = AESUtil.decrypt(encodedKey, model.getData().getResult());
                                    } else {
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
                    }
                } catch (Exception e) {
                    // Failures here are only logged; jsonStr keeps whatever value it had reached,
                    // and parsing continues with it.
                    LogUtil.error(TAG, e.getMessage());
                }
            }

            String json = jsonStr;
            if (TextUtils.isEmpty(json)) {
                return null;
            }

            in = new StringReader(json);
            String code = null;

            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("code")) {
                    code  = jsonObject.getString("code");
                }
            } catch (Exception e) {
                // When the text is not a JSON object, code stays null and the text goes straight
                // to Gson below.
                onResponseConvertFailed(1, "unpack_err", e.getMessage(), value);
                LogUtil.error(TAG, e.getMessage());
            }

            // No code field means no status check: the whole text is deserialized as it is.
            if(TextUtils.isEmpty(code)) {
                return mGson.fromJson(in, type);
            } else {
                // A code that is not an integer makes parseInt throw NumberFormatException out of
                // convert.
                int codeValue = Integer.parseInt(code);
                // This is reported before the code is checked, so codes that end in an exception
                // also count as a success to the tracker.
                onResponseConvertSuccess(1, code, value);
                // Six specific codes each map to their own exception type, which carries the code.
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
                        (codeValue == 601) ||
                        (codeValue >= 10000 && codeValue <= 20000)) {
                    // Accepted codes are 200, 201, 300, 417, 601, 604 and anything from 10000 to
                    // 20000 inclusive. Example: code "15000" deserializes the body, while code
                    // "700" falls through to the ServerException below.
                    return mGson.fromJson(in, type);
                } else {
                    // 服务器返回错误码不在之前定义的异常范围内
                    throw new ServerException(codeValue);
                }
            }
        } finally {
            if (in != null) {
                in.close();
            }
            // The response body is closed here on every exit, including when an exception is
            // thrown.
            if (value != null) {
                value.close();
            }
        }
    }

    /**
     * Values are quoted and escaped; data is appended unquoted, so it must already be JSON
     * text, and a null data value is written as null.
     */
    private String combineJson(Map<String, String> map) {
        // An empty or null code becomes "200", and an empty or null message becomes "No data";
        // empty data is written as null too. Example: code "", message "ok" and data {"a":1} give
        // {"code":"200","message":"ok","data":{"a":1}}, with keys in HashMap order.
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

        // Drops the trailing comma before the closing brace; both callers always pass three
        // entries, so a comma is always there.
        String temp = tempBuilder.toString().substring(0, tempBuilder.toString().length() - 1);
        temp += "}";

        return temp;
    }

    /**
     * <程序><p>预处理加密返回数据，容错处理</p></程序>
     */
    private String preProcessResponse(String jsonStr) {
        // Turns data.result into a string so Gson can read it into the model: for key type 0 an
        // object result is serialized to text. Example: {"data":{"keyType":0,"result":{"x":1}}}
        // becomes {"data":{"keyType":0,"result":"{\"x\":1}"}}.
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
            // Reached when data, keyType or an object result is missing. If data was found, result
            // is re-read as text and placed into a fresh parse of the original; otherwise the
            // original text is returned.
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

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Start is reported before the body is read, using type 1 like the other hooks in this
        // converter.
        onResponseConvertStart(1, value);
        return processResponse(value);
    }
}
