/*
 * Reads a whole response as text, checks a module-specific status field, then parses the JSON into
 * the target type with the Gson adapter. The module type picks the rule: YJ needs code "1",
 * CUSTOMER needs status "200" and COMMON needs code "200". OLD_DECODE accepts 200, 201, 300, 601
 * and 604, then rebuilds the body so that data holds the value of data.result. A failing code
 * throws a typed exception before Gson runs. Other module types, and bodies without the status
 * field, skip the check.
 */
package com.dallevex.nimogameassist.core.http.converter;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.dallevex.nimogameassist.core.http.exception.BusinessException;
import com.dallevex.nimogameassist.core.http.exception.CommissionException;
import com.dallevex.nimogameassist.core.http.exception.CustomServiceException;
import com.dallevex.nimogameassist.core.http.exception.OtherException;
import com.dallevex.nimogameassist.core.http.exception.RespCodeEnum;
import com.dallevex.nimogameassist.core.util.CommonUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GsonOriginResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson                   gson;
    private final TypeAdapter<T>         adapter;
    private final String                 moduleType;

    GsonOriginResponseBodyConverter(Gson gson, TypeAdapter<T> adapter,
                                    String moduleType) {
        this.gson = gson;
        this.adapter = adapter;
        this.moduleType = moduleType;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return readResponse(value);
    }

    public T readResponse(ResponseBody responseBody) throws IOException {
        StringReader reader = null;
        T          tmpObj = null;
        String responseCode;
        String responseMessage;

        try {
            // string() reads the whole body into memory and can be called only once; the finally
            // block closes the body on every path.
            String json = responseBody.string();
            LogUtils.c("---lzh---" + json);
            try {
                JSONObject JObject = new JSONObject(json);
                if ("YJ".equals(moduleType)) {
                    // Without a code field the check is skipped, and the body is parsed as a
                    // success.
                    if (JObject.has("code")) {
                        responseCode = JObject.getString("code");
                        // Here message is required: getString throws JSONException when it is
                        // absent. So any body that has code but no message, even code 1, ends in
                        // the parse-error path.
                        responseMessage = JObject.getString("message") != null ? JObject
                                .getString("message") : "No message";
                        // Compared as text. For example, code 2 with message "busy" throws
                        // CommissionException("busy", 2). A non-numeric code makes Integer.valueOf
                        // throw instead.
                        if (!responseCode.equals("1")) {
                            throw new CommissionException(responseMessage,
                                    Integer.valueOf(responseCode));
                        }
                    }
                } else if ("CUSTOMER".equals(moduleType)) {
                    // CUSTOMER reads its code from status, and like YJ it requires message
                    // whenever status is present.
                    if (JObject.has("status")) {
                        responseCode = JObject.getString("status");
                        responseMessage = JObject.getString("message") != null ? JObject
                                .getString("message") : "No message";
                        if (!responseCode.equals("200")) {
                            throw new CustomServiceException(responseMessage,
                                    Integer.valueOf(responseCode));
                        }
                    }
                } else if ("COMMON".equals(moduleType)) {
                    //通用新逻辑
                    if (JObject.has("code")) {
                        responseCode = JObject.getString("code");
                        // COMMON and OLD_DECODE tolerate a missing message and fall back to "No
                        // message".
                        if (JObject.has("message")) {
                            responseMessage = JObject.getString("message") != null ? JObject
                                    .getString("message") : "No message";
                        } else {
                            responseMessage = "No message";
                        }
                        if (!responseCode.equals("200")) {
                            throw new CustomServiceException(responseMessage,
                                    Integer.valueOf(responseCode));
                        }
                    }
                } else if ("OLD_DECODE".equals(moduleType)) {
                    if (JObject.has("code")) {
                        responseCode = JObject.getString("code");
                        if (JObject.has("message")) {
                            responseMessage = JObject.getString("message") != null ? JObject
                                    .getString("message") : "No message";
                        } else {
                            responseMessage = "No message";
                        }
                        // Parsed to int before the check; a non-numeric code throws
                        // NumberFormatException, which the outer catch wraps.
                        int code = Integer.parseInt(responseCode);
                        if (code != 200 && code != 201 && code != 300 && code != 604 && code != 601) {
                            throw new BusinessException(responseMessage, code);
                        }
                        // 用data中的result作为data重新拼装JSON
                        Map<String,String> map = new HashMap<>();
                        map.put("code", responseCode);
                        map.put("message", responseMessage);
                        // data may be a JSON object or a string holding one; getString returns its
                        // text either way. For example,
                        // {"code":200,"message":"ok","data":{"result":{"id":5}}} becomes
                        // {"code":"200","message":"ok","data":{"id":5}}, with the keys in any
                        // order.
                        JSONObject jsonObject = new JSONObject(JObject.getString("data"));
                        map.put("data", jsonObject.getString("result"));
                        // A missing data or result field throws JSONException before this point,
                        // ending in the parse-error path.
                        json = toJsonString(map);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Raised for any org.json failure in the checks above, such as a body that is not
                // a JSON object or a missing field.
                throw new OtherException("Json Parse error", RespCodeEnum.CODE_600004.getCode());
            }

            // For modules without a branch, including SAIL_SEARCH, the raw body arrives here
            // unchecked.
            reader = new StringReader(json);
            JsonReader jsonReader = gson.newJsonReader(reader);
            tmpObj = adapter.read(jsonReader);
        } catch (CustomServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        } finally {
            // reader is set only after the checks pass, so it may still be null here.
            if (reader != null) {
                reader.close();
            }
            responseBody.close();
        }
        return tmpObj;
    }

    /**
     * Builds a flat JSON object by hand. A null or empty code becomes "200" and a null or empty
     * message "No data". data is written unquoted, so it must already be JSON text. Other values
     * are quoted and escaped. Keys come out in HashMap iteration order.
     */
    public String toJsonString(Map<String,String> map) {
        StringBuilder buffer = new StringBuilder();
        Set<Map.Entry<String, String>> set = map.entrySet();

        buffer.append("{");
        if (set != null) {
            for (Map.Entry<String, String> stringStringEntry : set) {
                String key = stringStringEntry.getKey().toString();
                String value = null;
                if (stringStringEntry.getValue() != null) {
                    if (!CommonUtil.isNullOrEmpty(stringStringEntry.getValue().toString())) {
                        value = stringStringEntry.getValue().toString();
                    }else if (key.equals("code")) {
                        value = "200";
                    } else if (key.equals("message")) {
                        value = "No data";
                    }
                } else if(key.equals("code")){
                    value = "200";
                }else if (key.equals("message")) {
                    value = "No data";
                }

                // A null or empty data value stays null and is written as the bare text null.
                if (key.equals("data")) {
                    buffer.append("\"" + key + "\"");
                    buffer.append(":");
                    buffer.append(value);
                    buffer.append(",");
                } else {
                    buffer.append("\"" + key + "\"");
                    buffer.append(":");
                    // JSONObject.quote adds the surrounding quotes and escapes characters such as
                    // quotes and backslashes.
                    buffer.append(JSONObject.quote(value));
                    buffer.append(",");
                }
            }
        }
        // Drops the trailing comma. For an empty map it drops the lone opening brace instead, so
        // the result is just "}".
        String str = buffer.toString().substring(0, (buffer.toString().length() - 1));
        return str + "}";
    }

}
