/*
 * Turns a response body into an instance of the target type by unpacking its bytes through
 * UdbDataUtil. It reports start, success or failure to the tracker inherited from
 * ResponseMonitorConverter, always with the constant 3. A status outside the accepted set becomes
 * a TafException; an accepted status with no data yields an empty object whose "code" field holds
 * the status.
 */
package huya.com.network.converter;

import com.dallevex.nimo.utils.ReflectUtil;

import huya.com.network.ApiTracker;
import huya.com.network.UdbDataUtil;
import huya.com.network.exception.TafException;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class TafResponseConverter<T> extends ResponseMonitorConverter<T>{

    private static final String TAG = "TafResponseConverter";

    private Type type;

    public TafResponseConverter(Type type,ApiTracker tracker){
        super(tracker);
        this.type = type;
    }

    private T processResponce(ResponseBody response){
        Object data = null;
        int returnCode = 0;
        UdbDataUtil udbDataUtil;
        try {
            Class clazz = ReflectUtil.toRawClass(type);
            udbDataUtil = new UdbDataUtil<>(clazz.newInstance());
            data = udbDataUtil.getData(response.bytes());
            returnCode = udbDataUtil.getRspStatus();
            // Success is reported as soon as unpacking works, even if the status check below then
            // throws.
            onResponseConvertSuccess(3,String.valueOf(returnCode),response);
        }catch (Exception e){
            onResponseConvertFailed(3,"taf_unpack_err",e.getMessage(),response);
            // returnCode is still 0 here unless the failure came after getRspStatus had returned.
            throw new TafException(e.getMessage(),returnCode);
        }

        // Only 0, 204, 302, 400, 601 and 604 pass; any other status, for example 500, throws and
        // no data is returned.
        if(returnCode != 0
                && returnCode != 204
                && returnCode != 302
                && returnCode != 601
                && returnCode != 604
                && returnCode != 400){
            throw new TafException(returnCode);
        }else if(data == null){
            data = udbDataUtil.getEmptyData();
            ReflectUtil.setFieldValue(data,"code",returnCode);
        }
        return (T)data;
    }

    @Override
    public T convert(ResponseBody response) {
        onResponseConvertStart(3,response);
        return processResponce(response);
    }
}
