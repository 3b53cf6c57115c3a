/*
 * Turns the proxy's response string into a typed object. When CommonUtil.isAllowed accepts the
 * body, parseResponse normalises it with preProcessResponse and reads it as an
 * OriginResponseModel. For key types 1 and 2 it decrypts the data result, and it then rebuilds a
 * flat code, message and data JSON with combineJson. The top-level code is checked against an
 * accepted list, and the body is either deserialized with the shared Gson or rejected with an
 * IOException. A failure during unwrapping is printed and parsing goes on with the body as it then
 * stood.
 */
package com.dallevex.nimogameassist.revenue.reqandrsp;

import android.text.TextUtils;

import com.google.gson.Gson;
import huya.com.network.base.response.OriginResponseModel;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : TAF 代理响应的 Gson 解析
 * </pre>
 */

public class TafProxyConverGson {

    /**
     * Shared across calls; a Gson instance can be used from several threads.
     */
    private static com.google.gson.Gson  mGson = new Gson();

    public static <T> T parseResponse(String body, Class<T> clazz) throws IOException {
        StringReader reader = null;
        try {
            if (CommonUtil.isAllowed(body)) {
                try {
                    body = preProcessResponse(body);
                    // body has already been replaced by the normalised text, so if anything below
                    // throws, that text rather than the raw input goes on to the code check.
                    OriginResponseModel model = mGson.fromJson(body, OriginResponseModel.class);
                    if (model.getData() != null) {
                        switch (model.getData().getKeyType()) {
                            // For keyType 0 the result is already plain JSON text and is placed
                            // under data as is.
                            case 0:
                                Map<String, String> map = new HashMap<>();
                                map.put("code", model.code);
                                map.put("message", model.message);
                                map.put("data", model.data.getResult());
                                body = combineJson(map);
                                break;
                            case 1:
                            case 2:

                                // The key comes from CommonUtil for this key type. An empty result
                                // skips decryption and keeps the literal text "null", which
                                // combineJson then writes as data:null.
                                String md5Key = CommonUtil.getKeyForType(model.getData().getKeyType());

                                //解密数据
                                String initResponseString = "null";
                                if (!CommonUtil.isNullOrEmpty(model.getData().getResult())) {
                                    initResponseString = AESUtil.decrypt(md5Key, model.getData().getResult());
                                }

                                model.getData().setResult(initResponseString);

                                Map<String, String> map1 = new HashMap<>();
                                map1.put("code", model.code);
                                map1.put("message", model.message);
                                map1.put("data", model.data.getResult());
                                body = combineJson(map1);
                                break;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // An empty body, null included, yields a null result with no code check.
            if (TextUtils.isEmpty(body)) {
                return null;
            }
            reader = new StringReader(body);
            String code = null;
            try {
                JSONObject jsonObject = new JSONObject(body);
                // A body that is not a JSON object or that has no code field leaves code null, and
                // the body is then deserialized without any code check.
                if (jsonObject.has("code"))
                    code = jsonObject.getString("code");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(code))
                return mGson.fromJson(reader, clazz);

            // A non-numeric code makes parseInt throw NumberFormatException, which is not caught
            // here. A code outside the list throws an IOException whose message is the code, for
            // example "500", while "15000" falls in the accepted range.
            int retCode = Integer.parseInt(code);

            //返回值的code不在允许的范围内将报错
            if (retCode == 200 || retCode == 201 || retCode == 300 || retCode == 417 || retCode == 604 || retCode == 601
                    || (retCode >= 10000 && retCode <= 20000))
                return mGson.fromJson(reader, clazz);
            else
                throw new IOException(retCode + "");
        } finally {
            // Because it sits in finally, the reader is closed on every return and every throw.
            if (reader != null) {
                reader.close();
            }
        }
    }

    /**
     * Rewrites a keyType 0 result that arrives as a JSON object into its string form so it fits
     * the model's text field. For example, {"data":{"keyType":0,"result":{"a":1}}} comes back with
     * result as the string "{\"a\":1}". Other key types are returned re-serialized but otherwise
     * unchanged.
     */
    private static String preProcessResponse(String responseStr) {
        JSONObject dataObject = null;
        try {
            JSONObject responseJson = new JSONObject(responseStr);
            dataObject = responseJson.getJSONObject("data");
            if (dataObject.getInt("keyType") == 0) { //keyType 为0 不加密 result没有引号，需要处理下
                JSONObject resultObject = dataObject.getJSONObject("result");
                dataObject.put("result", resultObject.toString());
            }
            return responseJson.toString();
        } catch (Exception e) {
        }

        // Reached when the first pass threw after data was found, such as keyType 0 with a result
        // that is already a string. The result is re-set from its text and the response is rebuilt
        // from the original input. Input that is not JSON leaves dataObject null and is returned
        // unchanged.
        try {
            if (dataObject != null) {
                dataObject.put("result", dataObject.getString("result"));
                return new JSONObject(responseStr).put("data", dataObject).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseStr;
    }

    /**
     * Writes each entry as a JSON member, turning a null or empty code into "200" and a null or
     * empty message into "No data". For example, code "200", message null and data "{\"a\":1}"
     * give {"code":"200","message":"No data","data":{"a":1}}, with members in HashMap order. A
     * null or empty data value is appended as the literal null.
     */
    private static String combineJson(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        String str;
        Set<Map.Entry<String, String>> set = map.entrySet();
        sb.append("{");
        for (Map.Entry<String, String> entry : set) {
            String key = entry.getKey().toString();
            if (entry.getValue() == null) {
                str = null;
                switch (key) {
                    case "code":
                        str = "200";
                        break;
                    case "message":
                        str = "No data";
                        break;
                }
            } else {
                if (CommonUtil.isNullOrEmpty(entry.getValue().toString())) {
                    str = null;

                    switch (key) {
                        case "code":
                            str = "200";
                            break;
                        case "message":
                            str = "No data";
                            break;
                    }
                } else str = entry.getValue().toString();
            }

            if (key.equals("data")) {
                sb.append("\"" + key + "\"");
                sb.append(":");
                sb.append(str); //拼接data数据json
                sb.append(",");
            } else {
                sb.append("\"" + key + "\"");
                sb.append(":");
                // JSONObject.quote adds the quotes and escapes special characters, so code and
                // message stay valid JSON strings.
                sb.append(JSONObject.quote(str)); //拼接其它数据双层引号
                sb.append(",");
            }
        }
        // Drops the trailing comma left by the last member, then closes the object.
        String outStr = sb.toString().substring(0, sb.toString().length() - 1) + "}";
        return outStr;
    }
}
