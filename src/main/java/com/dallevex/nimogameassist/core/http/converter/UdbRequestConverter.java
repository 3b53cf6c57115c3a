/*
 * Serializes a JCE request object into an application/x-wup body. convert uses reflection to fill
 * the header, protoInfo, deviceInfo and bizAppids fields, each only when the request class has it.
 * It replaces password and newPassword with SHA-1 digests and encodes the object into a UniPacket
 * named from the method's UdbParam annotation. Afterwards it writes the plain passwords back onto
 * the object.
 */
package com.dallevex.nimogameassist.core.http.converter;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.nimogameassist.core.http.annotation.UdbParam;
import com.dallevex.nimogameassist.core.util.ReflectUtil;
import com.dallevex.nimogameassist.core.util.SHA1Util;
import com.dallevex.nimogameassist.core.util.udb.UdbUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class UdbRequestConverter<T> implements Converter<T, RequestBody> {

    private Annotation[] annotations;

    // 把类型转为requestbody
    public UdbRequestConverter(Annotation[] annotations) {
        this.annotations = annotations;
    }


    /**
     * Returns the first UdbParam among the method annotations, or null when there is none or the
     * array is null. With null, serverName and egName stay empty strings.
     */
    private UdbParam findUdbParam()
    {

        if(annotations != null){
            for (Annotation annotation: annotations) {
                if (annotation instanceof UdbParam){
                    return (UdbParam) annotation;
                }
            }
        }
        return null;
    }

    @Override
    public RequestBody convert(T requestParam) throws IOException {
        LogUtils.c("---dbg---convert");

        String serverName = "", egName= "";
        UdbParam udbParam = findUdbParam();
        if(udbParam!=null){
            serverName = udbParam.value();
            egName = udbParam.key();
        }

        Field filedHeader = ReflectUtil.findField(requestParam.getClass(), "header");
        if(filedHeader != null) {
            // Only the server name udbgatewayserveruid gets the common request header. Any other
            // name, an empty one included, gets the regular header.
            if (!TextUtils.isEmpty(serverName) && "udbgatewayserveruid".equals(serverName)) {
                ReflectUtil.setFieldValue(requestParam, filedHeader,UdbUtil.getCommRequestHeader());
            }else{
                ReflectUtil.setFieldValue(requestParam, filedHeader,UdbUtil.getRequestHeader());
            }
        }
        Field filedProtoInfo = ReflectUtil.findField(requestParam.getClass(), "protoInfo");
        if(filedProtoInfo != null){
            ReflectUtil.setFieldValue(requestParam,filedProtoInfo , UdbUtil.getProtoInfo());
        }

        Field filedDeviceInfo = ReflectUtil.findField(requestParam.getClass(), "deviceInfo");
        if(filedDeviceInfo != null){
            ReflectUtil.setFieldValue(requestParam,filedDeviceInfo ,UdbUtil.getDeviceInfo());
        }

        Field filedAppIds =  ReflectUtil.findField(requestParam.getClass(),"bizAppids");
        if(filedAppIds != null){
            // The list holds one fixed app id and is set by field name, not through the Field
            // found above.
            ArrayList<String> idxs = new ArrayList<String>(){{
                add("YOUR_BIZ_APP_ID");
            }};
            ReflectUtil.setFieldValue(requestParam,"bizAppids" ,idxs);
        }

        Field filedPassword   =  ReflectUtil.findField(requestParam.getClass(),"password");
        Object rawPwd = null;
        if(filedPassword!=null){
            Object pwd = ReflectUtil.getFieldValue(requestParam,filedPassword);
            // A null password leaves rawPwd null, so nothing is restored after encoding.
            if(pwd != null){
                rawPwd = pwd;
                // The digest replaces the value on the request object itself, which is why the
                // plain value was saved first.
                ReflectUtil.setFieldValue(requestParam,filedPassword ,SHA1Util.hash(pwd.toString()));
            }
        }

        Field filedNewPassword   =  ReflectUtil.findField(requestParam.getClass(),"newPassword");
        Object rawNewPwd = null;
        if(filedNewPassword!=null){
            Object pwd = ReflectUtil.getFieldValue(requestParam,filedNewPassword);
            if(pwd != null){
                rawNewPwd = pwd;
                ReflectUtil.setFieldValue(requestParam,filedNewPassword ,SHA1Util.hash(pwd.toString()));
            }
        }

        // The packet is built only after every field change, so encode serializes the filled and
        // hashed values.
        UniPacket uniPacket = UdbUtil.createPacket(serverName, egName);

        uniPacket.put("", requestParam);

        // The same object is added twice, under the empty name and under tReq.
        uniPacket.put("tReq", requestParam);

        byte[] jceData = uniPacket.encode();
        // the digests go out in jceData; the request keeps the plain passwords for a retried call
        if(rawPwd != null){
            ReflectUtil.setFieldValue(requestParam,filedPassword ,rawPwd);
        }
        if(rawNewPwd != null){
            ReflectUtil.setFieldValue(requestParam,filedNewPassword ,rawNewPwd);
        }

        // The x-wup media type is parsed again on each call.
        return RequestBody.create(MediaType.parse("application/x-wup"), jceData);
    }
}
