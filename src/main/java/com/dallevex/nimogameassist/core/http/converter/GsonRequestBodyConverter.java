/*
 * Turns a JSON string request parameter into an application/json OkHttp body that holds a
 * serialized ApiRequestModel. convert accepts only a String that CommonUtil.isAllowed passes and
 * whose JSON has a baseRequest key. The requireEncode flag then picks between two bodies: the
 * string unchanged, or the string passed through Base64DecodeUtil.base64XorEncode with a key from
 * CommonUtil.getKeyForType. Exceptions thrown inside that chain, including its own
 * RuntimeExceptions, are caught and printed, so the model can still be null when Gson serializes
 * it.
 */
package com.dallevex.nimogameassist.core.http.converter;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.dallevex.nimogameassist.core.http.response.ApiRequestModel;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimo.utils.base64.Base64DecodeUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Converter;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    /**
     * The media type is parsed once and shared by every body this converter class builds.
     */
    private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
    private static final String charsetName = "UTF-8";

    private final Gson gson;
    private final Type type;

    /**
     * A default Gson instance is created for each converter; the type argument is only stored.
     */
    public GsonRequestBodyConverter(Type type) {
        gson = new Gson();
        this.type = type;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        LogUtils.c("---dbg---convert2");
        // This check sits outside the try, so a non-String value reaches the caller as a
        // RuntimeException instead of being swallowed.
        if (!(value instanceof String)) {
            throw new RuntimeException(
                    "RequestParam must implement BaseRequest and convert into String");
        }

        ApiRequestModel apiRequestModel = null;
        try {
            String paramStr = value.toString();
            if (CommonUtil.isAllowed(paramStr)) {
                JSONObject jsonObject = new JSONObject(value.toString());
                if (jsonObject.has("baseRequest")) {

                    // org.json getString throws when requireEncode is absent, and the catch below
                    // then leaves apiRequestModel null. parseBoolean gives true only for the text
                    // "true" in any letter case, so any other value takes the plain branch.
                    if (Boolean.parseBoolean(jsonObject.getString("requireEncode"))) {
                        // When requireEncode is true but keyType is absent, no model is built at
                        // all.
                        if (jsonObject.has("keyType")) {
                            int keyType = jsonObject.getInt("keyType");
                            // Key types 1 and 2 encode with the key for their own type. Every
                            // other value, for example 0 or 5, encodes with the key for type 0,
                            // but the model still records the original keyType.
                            if (keyType == 1 || keyType == 2) {
                                String realKey = CommonUtil.getKeyForType(keyType);
                                apiRequestModel = new ApiRequestModel();
                                apiRequestModel.setKeyType(keyType);
                                // 转化base64
                                apiRequestModel
                                        .setBody(Base64DecodeUtil.base64XorEncode(value.toString(),
                                                realKey));
                            } else {
                                String offlineKey = CommonUtil.getKeyForType(0);
                                apiRequestModel = new ApiRequestModel();
                                apiRequestModel.setKeyType(keyType);
                                // 转化base64
                                apiRequestModel
                                        .setBody(Base64DecodeUtil.base64XorEncode(value.toString(),
                                                offlineKey));
                            }
                        }
                    } else {
                        // An unencoded request carries the JSON string unchanged as its body, with
                        // no keyType set.
                        apiRequestModel = new ApiRequestModel();
                        apiRequestModel.setBody(value.toString());
                    }
                } else {
                    throw new RuntimeException(
                            "RequestParam must implement BaseRequest and convert into String");
                }
            } else {
                throw new RuntimeException(
                        "RequestParam must implement BaseRequest and convert into String");
            }
        } catch (Exception e) {
            // Every failure in the try ends here, including the two RuntimeExceptions thrown
            // inside it, and apiRequestModel keeps whatever value it had reached.
            e.printStackTrace();
        }

        // Gson writes the model's fields as the JSON payload; a null model gives the JSON text
        // null.
        String jsonStr = gson.toJson(apiRequestModel);
        return RequestBody.create(mediaType, jsonStr);
    }
}
