/*
 * Encodes a request object into a binary UniPacket body. The service and function names come from
 * the method's UdbParam, the object is stored under the key tReq, and the encoded bytes become the
 * body. Before encoding, an empty user field on the object is filled from TafConfig. Success is
 * reported to the inherited tracker hook with type 3.
 */
package huya.com.network.converter;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.nimo.utils.ReflectUtil;

import huya.com.network.ApiTracker;
import huya.com.network.TafConfig;
import huya.com.network.base.annotation.UdbParam;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TafRequestConverter<T> extends RequestMonitorConverter<T> {
    private static final String TAG = "TafRequestConverter";
    /**
     * This is sent as the body's content type on every request built here.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/multipart-formdata; charset=UTF-8");
    private Annotation[] methodAnnotations;
    private TafConfig tafConfig;

    public TafRequestConverter(Annotation[] methodAnnotations, TafConfig tafConfig, ApiTracker apiTracker) {
        super(apiTracker);
        this.methodAnnotations = methodAnnotations;
        this.tafConfig = tafConfig;
    }

    private UdbParam getUdbParam() {
        UdbParam udbParam = null;
        if (methodAnnotations != null) {
            for (Annotation annotation : methodAnnotations) {
                if (annotation instanceof UdbParam) {
                    udbParam = (UdbParam) annotation;
                    break;
                }
            }
        }
        return udbParam;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // Without a UdbParam, both names stay empty strings and are still passed to
        // createUniPacket.
        String serverName = "";
        String functionName = "";

        UdbParam udbParam = getUdbParam();
        if (udbParam != null) {
            serverName = udbParam.serverName();
            functionName = udbParam.functionName();
        }

        // This modifies the caller's request object in place, by reflection on a field named user;
        // a user that is already set is left alone.
        if (ReflectUtil.getFieldValue(value, "user") == null)
            ReflectUtil.setFieldValue(value, "user", tafConfig.getUserId());

        UniPacket packer = TafConfig.createUniPacket(serverName, functionName);
        packer.put("tReq", value);

        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, packer.encode());
        onRequestConvertSuccess(3, requestBody);
        return requestBody;

    }
}
