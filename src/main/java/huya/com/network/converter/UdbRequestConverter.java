/*
 * Serializes a request object into an application/x-wup body. Before encoding, it fills fields
 * found by name through reflection (header, protoInfo, deviceInfo and bizAppids) from TafConfig or
 * fixed values, and replaces password fields with SHA-1 digests. The server and function names
 * come from a UdbParam annotation on the Retrofit method. The object is changed in place, and only
 * the password fields are put back after encoding.
 */
package huya.com.network.converter;

import android.text.TextUtils;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.nimo.utils.ReflectUtil;
import com.dallevex.nimogameassist.core.util.SHA1Util;
import com.calnorel.wup.udbgateway.CommRequestHeader;

import huya.com.network.ApiTracker;
import huya.com.network.TafConfig;
import huya.com.network.base.annotation.UdbParam;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UdbRequestConverter<T> extends RequestMonitorConverter<T> {

    private Annotation[] methodAnnotations;
    private TafConfig tafConfig;

    public UdbRequestConverter(Annotation[] anns,TafConfig config,ApiTracker apiTracker){
        super(apiTracker);
        methodAnnotations = anns;
        tafConfig = config;
    }


    /**
     * Returns the first UdbParam among the method annotations, or null when there is none or the
     * array is null.
     */
    private UdbParam getUdbParam() {
        UdbParam udbParam = null;
        if (methodAnnotations != null) {
            for (Annotation tmp : methodAnnotations) {
                if (tmp instanceof UdbParam) {
                    udbParam = (UdbParam) tmp;
                    break;
                }
            }
        }
        return udbParam;
    }


    @Override
    public RequestBody convert(T value) throws IOException {
        UdbParam udbParam = getUdbParam();
        String server = "";
        String func = "";
        // Without a UdbParam, the packet is still built, with empty server and function names,
        // rather than failing.
        if (udbParam != null) {
            server = udbParam.serverName();
            func = udbParam.functionName();
        }

        Field headerField = ReflectUtil.getAccessibleField(value.getClass(), "header");
        if(headerField != null){
            // The declared field type picks the source: a CommRequestHeader field gets
            // getCommRequestHeader, and any other type gets getRequestHeader.
            if(headerField.getType() != null && headerField.getType() == CommRequestHeader.class){
                ReflectUtil.writeField(value,headerField,tafConfig.getCommRequestHeader());
            }else{
                ReflectUtil.writeField(value,headerField,tafConfig.getRequestHeader());
            }
        }

        Field protoInfoField = ReflectUtil.getAccessibleField(value.getClass(),"protoInfo");
        if(protoInfoField != null){
            ReflectUtil.writeField(value,protoInfoField,tafConfig.getProtoInfo());
        }

        Field deviceInfoField = ReflectUtil.getAccessibleField(value.getClass(),"deviceInfo");
        if(deviceInfoField != null){
            ReflectUtil.writeField(value,deviceInfoField,tafConfig.getDeviceInfo());
        }

        Field bizAppIdField = ReflectUtil.getAccessibleField(value.getClass(),"bizAppids");
        if(bizAppIdField != null){
            // Any list the caller set is replaced with a new one-element list.
            ReflectUtil.setFieldValue(value,"bizAppids",new ArrayList<String>(){{add("20000");}});
        }

        // passwords are sent as SHA-1 digests
        Field passwordField = ReflectUtil.getAccessibleField(value.getClass(),"password");
        // Keeps the plain value so the finally block can restore it; it stays null when nothing
        // was hashed, so nothing is written back.
        String rawPassword = null;
        if(passwordField != null){
            String str = (String)ReflectUtil.readFieldValue(value,passwordField);
            // A null password is left alone, but an empty string is still hashed, unlike
            // newPassword below, which also skips empty strings.
            if (str != null) {
                rawPassword = str;
                ReflectUtil.writeField(value,passwordField, SHA1Util.hash(str));
            }
        }

        Field newPwdField = ReflectUtil.getAccessibleField(value.getClass(),"newPassword");
        String rawNewPwd = null;
        if(newPwdField != null){
            String str = (String)ReflectUtil.readFieldValue(value,newPwdField);
            if (!TextUtils.isEmpty(str)) {
                rawNewPwd = str;
                ReflectUtil.writeField(value,newPwdField, SHA1Util.hash(str));
            }
        }

        UniPacket uniPacket = TafConfig.createUniPacket(server, func);
        byte[] buf;
        try {
            // Encoding runs before the finally block, so the packet carries the hashed values, not
            // the plain ones.
            uniPacket.put("_wup_data", value);
            uniPacket.put("tReq", value);
            buf = uniPacket.encode();
        } finally {
            if (rawPassword != null) {
                ReflectUtil.writeField(value,passwordField, rawPassword);
            }
            if (rawNewPwd != null) {
                ReflectUtil.writeField(value,newPwdField, rawNewPwd);
            }
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-wup"), buf);
        // The tracker hears of success only once the body exists; a failure in encode propagates
        // with no tracker call.
        onRequestConvertSuccess(4,requestBody);
        return requestBody;
    }

}
