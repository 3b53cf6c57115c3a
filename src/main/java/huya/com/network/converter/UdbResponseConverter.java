/*
 * Decodes a response body into the target type through UdbDataUtil, then inspects a field named
 * "header" found by reflection. A nonzero returnCode in a ResponseHeader or CommResponseHeader
 * becomes a UdbException, and header fields of any other type are not checked. Each failure is
 * reported to the tracker with the constant 4 and rethrown as a new UdbException carrying its
 * code, or -1 for other errors.
 */
package huya.com.network.converter;

import android.text.TextUtils;

import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ReflectUtil;
import com.calnorel.wup.udbgateway.CommResponseHeader;
import com.calnorel.wup.udbgateway.ResponseHeader;

import huya.com.network.ApiTracker;
import huya.com.network.UdbDataUtil;
import huya.com.network.exception.UdbException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class UdbResponseConverter<T> extends ResponseMonitorConverter<T> {

    private Type type;

    public UdbResponseConverter(Type type,ApiTracker apiTracker) {
        super(apiTracker);
        this.type = type;
    }


    @Override
    public T convert(ResponseBody body) throws IOException {
        Object obj;
        onResponseConvertStart(4,body);
        try {
            Class clazz = ReflectUtil.toRawClass(type);
            UdbDataUtil udbDataUtil = new UdbDataUtil<>(clazz.newInstance());
            obj = udbDataUtil.getData(body.bytes());
            Field headerField = ReflectUtil.getAccessibleField(clazz,"header");
            if(headerField != null){
                if(headerField.getType() == ResponseHeader.class){
                   ResponseHeader header = (ResponseHeader) ReflectUtil.readFieldValue(obj,headerField);
                    if(header != null){
                        if(header.returnCode != 0){
                            // Message choice: code 1014 with both description and message
                            // non-empty uses message; otherwise a non-empty description wins, else
                            // message. For example, 1014 with both set throws the message, and
                            // 1015 with both set throws the description.
                            if(header.returnCode == 1014 && !CommonUtil.isEmptyString(header.description) && !CommonUtil.isEmptyString(header.message)){
                                throw new UdbException(header.message,header.returnCode);
                            }else if(!TextUtils.isEmpty(header.description)){
                                throw new UdbException(header.description,header.returnCode);
                            }else{
                                throw new UdbException(header.message,header.returnCode);
                            }
                        }
                    }
                }else if(headerField.getType() == CommResponseHeader.class){
                    CommResponseHeader header = (CommResponseHeader)ReflectUtil.readFieldValue(obj,headerField);
                    if(header != null && header.returnCode != 0){
                        throw new UdbException(header.message,header.returnCode);
                    }
                }
            }
        } catch (Exception e) {
            // Failures not raised as UdbException, such as decoding errors, get -1; a UdbException
            // keeps its own code.
            int returnCode = -1;
            if(e instanceof UdbException){
                returnCode =  ((UdbException) e).code;
            }
            onResponseConvertFailed(4,String.valueOf(returnCode),e.getMessage(),body);
            throw new UdbException(e.getMessage(),returnCode);
        }
        // Reached only when no nonzero code was found, which includes the cases of no header field
        // or a null header.
        onResponseConvertSuccess(4,"udb_success",body);
        return (T)obj;
    }
}
