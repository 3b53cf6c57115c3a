/*
 * Decodes a WUP/UDB response body into a new instance of the target JCE class and turns failures
 * reported in it into exceptions. readResponse creates the instance reflectively and lets
 * UdbDataUtil.parseResponse fill it and report a response type and code. It then checks the
 * returnCode in the header field, if there is one, and afterwards the TAF code. A non-zero code
 * outside the allowed set throws UdbException or TafException; otherwise the filled object is
 * returned cast to T.
 */
package com.dallevex.nimogameassist.core.http.converter;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.core.http.exception.TafException;
import com.calnorel.wup.udbgateway.CommResponseHeader;
import com.calnorel.wup.udbgateway.ResponseHeader;
import com.dallevex.nimogameassist.core.util.ReflectUtil;
import com.dallevex.nimogameassist.core.util.UdbDataUtil;
import com.dallevex.nimogameassist.core.util.udb.NimoRspCode;
import com.dallevex.nimogameassist.core.util.udb.UdbException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class UdbResponseConverter<T> implements Converter<ResponseBody, T> {
    private Type type;

    public UdbResponseConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        return readResponse(responseBody);
    }

    public T readResponse(ResponseBody body) throws IOException {

        // The target class needs an accessible no-argument constructor. If newInstance fails, the
        // exception is only printed and udbDataUtil stays null, so the parseResponse call below
        // throws NullPointerException.
        Class targetClass = ReflectUtil.getRawClass(type);
        UdbDataUtil udbDataUtil = null;

        try {
            udbDataUtil = new UdbDataUtil(targetClass.newInstance());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        UdbDataUtil.ResponseDate responseDate = udbDataUtil.parseResponse(body.bytes());
        Object result = responseDate.getData();

        Field headerField = ReflectUtil.findField(targetClass,"header");

        if(headerField != null) {
            // A CommResponseHeader with a non-zero returnCode throws only when the response is
            // tagged TAF, and the type is switched to UDB first. Any other header type is cast to
            // ResponseHeader and throws only when the response is tagged UDB.
            if(headerField.getType() != null && headerField.getType() == CommResponseHeader.class){
                CommResponseHeader commResponseHeader= (CommResponseHeader) ReflectUtil.getFieldValue(result, headerField );
                if (commResponseHeader.returnCode !=0 && responseDate.getType() == UdbDataUtil.RespType.TAF.ordinal()) {
                    responseDate.setType(UdbDataUtil.RespType.UDB.ordinal());
                    throw new UdbException(commResponseHeader.message,commResponseHeader.returnCode);
                }
            } else {
                ResponseHeader responseHeader = (ResponseHeader) ReflectUtil.getFieldValue(result, headerField );

                if (responseHeader.returnCode !=0 && responseDate.getType() == UdbDataUtil.RespType.UDB.ordinal()) {
                    // A non-empty description takes precedence over message as the exception text.
                    if(TextUtils.isEmpty(responseHeader.description))
                        throw new UdbException(responseHeader.message,responseHeader.returnCode);
                    else
                        throw new UdbException(responseHeader.description,responseHeader.returnCode);
                }
            }
        }

        // For TAF responses, codes 0, 400 and 401 pass; any other code, for example 500, throws
        // TafException.
        if(responseDate.getType() == UdbDataUtil.RespType.TAF.ordinal()) {
            if (responseDate.getCode() != 0
                    && responseDate.getCode() != 400
                    && responseDate.getCode() != 401) {
                LogUtils.c("" + responseDate.getCode());
                Object data = responseDate.data;

                String errMsg = "";

                try {
                    // The message is read from an sMessage field on the data object. If that read
                    // fails, the string form of the NimoRspCode found for the code is used
                    // instead.
                    errMsg = (String) ReflectUtil.getFieldValue(data, "sMessage");
                } catch (Exception e) {
                    errMsg = NimoRspCode.findByCode(responseDate.getCode()).toString();
                }


                // For AUTH_FORBID and the two flee-punish codes, the parsed result object is also
                // passed into the TafException.
                if (responseDate.getCode() == NimoRspCode.AUTH_FORBID.getCode()
                        || responseDate.getCode() == NimoRspCode.ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH.getCode()
                        || responseDate.getCode() == NimoRspCode.ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH.getCode()) {
                    throw new TafException(result, errMsg, responseDate.getCode());
                } else {
                    throw new TafException(errMsg, responseDate.getCode());
                }
            }
        }

        // The cast is unchecked; the object is an instance of the raw target class created above.
        return (T) result;
    }
}
