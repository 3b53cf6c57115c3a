/*
 * Decodes a server response into the Retrofit target type, unwrapping or decrypting it first and
 * turning error codes into exceptions. convert reads the body once. Text that CommonUtil.isAllowed
 * accepts is parsed as OriginResponseModel, and when its data has keyType 1 or 2 the result is
 * AES-decrypted and rebuilt by toJsonString into a flat code/message/data JSON. Text that fails
 * that parse, or that isAllowed rejects, is XOR-decoded with the type-0 key. The parsed JSONObject
 * is kept in the json field, which ties handleUserError to the latest convert call on the same
 * instance.
 */
package com.dallevex.nimogameassist.core.http.converter;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.dallevex.nimogameassist.core.http.exception.BusinessException;
import com.dallevex.nimogameassist.core.http.exception.FansSubscribeException;
import com.dallevex.nimogameassist.core.http.exception.OtherException;
import com.dallevex.nimogameassist.core.http.exception.RespCodeEnum;
import com.dallevex.nimogameassist.core.http.exception.UserException;
import huya.com.network.base.response.OriginResponseModel;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimo.utils.base64.Base64DecodeUtil;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private Gson gson;
    private final Type type;
    private JSONObject json ;

    public GsonResponseBodyConverter(Type type) {
        this.type = type;
        GsonBuilder gsonBuilder = new GsonBuilder();

        //注册，把接口返回的date类型转值转成date类型的参数
        gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                return new Date(json.getAsJsonPrimitive().getAsLong());
            }
        });

        gson = gsonBuilder.create();
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        //获取body原始数据
        byte[] buffer = value.bytes();
        Reader reader = null;
        try {
            // The bytes are decoded with the platform's default charset.
            String origData =new String(buffer);
            if(CommonUtil.isAllowed(origData)){
                try {
                    OriginResponseModel originResponseModel = gson.fromJson(
                            origData, OriginResponseModel.class);
                    // 解析result的具体信息
                    if (originResponseModel.getData() != null) {
                        // Key types 1 and 2 both decrypt with the key for type 1. Any other
                        // keyType leaves origData exactly as it was received.
                        int keyType = originResponseModel.getData().getKeyType();
                        if (keyType == 1 || keyType == 2) {
                            String realKey = CommonUtil.getKeyForType(1);
                            // A null or empty result becomes the literal text null, which
                            // toJsonString writes unquoted as the data value.
                            String decData = !CommonUtil.isNullOrEmpty(originResponseModel
                                    .getData().getResult()) ? AESUtil.decrypt(realKey,
                                    originResponseModel.getData().getResult()) : "null";
                            originResponseModel.getData().setResult(decData);
                            // 先取出code和message，data的实际内容不进行序列化，之后解析

                            Map<String ,String > dataMap = new HashMap<>();
                            dataMap.put("code" ,originResponseModel.code );
                            dataMap.put("message" ,originResponseModel.message );
                            dataMap.put("data" ,originResponseModel.data.getResult() );

                            // data is written unquoted, so the decrypted result must itself be
                            // JSON text for the later parse to succeed.
                            origData =  toJsonString(dataMap);
                        }
                    }
                }catch (Exception ex){
                    // 无法按明文解析时，先解密再解析
                    origData = Base64DecodeUtil.base64XorDecode(origData,
                            CommonUtil.getKeyForType(0));
                    // After decoding, accepted text is deserialized straight into the target type
                    // and skips the code checks below. Rejected text continues to the code
                    // handling.
                    if(CommonUtil.isAllowed(origData)){
                        reader = new StringReader(origData);
                        return gson.fromJson(reader, type);
                    }
                }
            }else{
                // Text that isAllowed rejects up front is XOR-decoded before the code handling.
                origData = Base64DecodeUtil.base64XorDecode(origData,
                        CommonUtil.getKeyForType(0));
            }

            // 对返回数据进行处理
            if (TextUtils.isEmpty(origData)) {
                // A null or empty decoded string produces a null result instead of an exception.
                return null;
            }

            LogUtils.c("---dbg---Response:"+origData.toString());
            String message ="";
            // The final Gson parse reads from this reader over the same text, and the finally
            // block closes it.
            reader = new StringReader(origData);

            // 继续对返回值进行解析
            String code = null;

            // A parse failure here becomes an OtherException carrying CODE_600004. This includes a
            // code with no message key, because org.json getString throws for missing keys.
            try {
                json = new JSONObject(origData);
                if (json.has("code")) {
                    code = json.getString("code");
                    if(json.getString("message") == null){
                        message = "No message";
                    }else{
                        message = json.getString("message");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                throw new OtherException("", RespCodeEnum.CODE_600004.getCode());
            }
            // A response with no code key is deserialized as it is.
            if (TextUtils.isEmpty(code)) {
                return gson.fromJson(reader, type);
            }
            // A non-numeric code makes parseInt throw NumberFormatException, which propagates out
            // of convert.
            int resCode = Integer.parseInt(code);
            // Codes 200, 201, 300, 601 and 604 count as success, and the whole JSON, code and
            // message included, is deserialized into the target type.
            switch (resCode) {
                case 200:
                case 201:
                case 300:
                case 604:
                case 601:
                    return gson.fromJson(reader, type);

                case 10306:
                    throw new BusinessException(message, resCode);
                default:
                    // 10306 and the range 11001–12999 give BusinessException, 10001–11000 gives
                    // UserException, and 16001–17000 gives FansSubscribeException; all other codes
                    // give OtherException. For example, 10500 throws UserException and 13000
                    // throws OtherException.
                    if (resCode >= 11001 && resCode <= 12999) {
                        throw new BusinessException(message, resCode);
                    } else {
                        if (resCode >= 10001 && resCode <= 11000) {
                            if (resCode == 10010) {
                                new BusinessException(message, resCode);
                            }
                            // For codes 10408–10412 whose JSON has a data entry, handleUserError
                            // throws on both of its paths.
                            if (resCode >= 10408 && resCode <= 10412
                                    && json.has("data")) {
                                handleUserError(message, resCode);
                                break;
                            }

                            throw new UserException(message, resCode);

                        } else {
                            if (resCode >= 16001 && resCode <= 17000) {
                                throw new FansSubscribeException(message, resCode);
                            } else {
                                throw new OtherException(message, resCode);
                            }
                        }
                    }
            }
            return null;
        } finally {
            // The finally block runs on every return and throw, closing the reader if one was
            // opened and always closing the response body.
            if (reader != null) {
                reader.close();
            }
            value.close();
        }
    }

    /**
     * Hand-builds a one-level JSON object from the map. code and message are quoted with
     * JSONObject.quote, and null or empty values for them become an empty string. data is appended
     * raw so it stays embedded JSON, and a null or empty data value is appended as the text null.
     * For example, code 200, message ok and data {"a":1} give
     * {"code":"200","message":"ok","data":{"a":1}}, with keys in the HashMap's iteration order.
     */
    public String toJsonString(Map<String ,String > dataMap){
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String ,String >> set = dataMap.entrySet();
        sb.append("{");
        if(set != null){
            for(Map.Entry<String ,String > entry: set){
                String t = null;
                String key =  entry.getKey().toString();
                if(entry.getValue()!=null){
                    if(!CommonUtil.isNullOrEmpty(entry.getValue().toString())){
                        t = entry.getValue().toString();
                    }else{
                        if(key.equals("code")){
                            t = "";
                        }else if(key.equals("message")){
                            t = "";
                        }

                    }
                }else{
                    if(key.equals("code")){
                        t = "";
                    }else if(key.equals("message")){
                        t = "";
                    }
                }
                if(key.equals("data")){

                    sb.append("\"" + key + "\"");
                    sb.append(":");
                    sb.append(t);
                    sb.append(",");
                }else{
                    sb.append("\"" + key + "\"");
                    sb.append(":");
                    sb.append(JSONObject.quote(t));
                    sb.append(",");
                }

            }
        }
        // Dropping the last character removes the trailing comma left by the final entry before
        // the brace closes the object.
        return sb.toString().substring(0,sb.toString().length()-1)+"}";

    }

    /**
     * 处理用户的错误码
     */
    private void handleUserError(String tip, int code){
        // Throws a UserException whose message is the data entry of the latest parsed response.
        // When reading that entry fails with a JSONException, the message is the given tip
        // instead.
        try{
            throw new UserException(json.getString("data"), code);
        }catch (JSONException e){
            throw new UserException(tip, code);
        }
    }
}
