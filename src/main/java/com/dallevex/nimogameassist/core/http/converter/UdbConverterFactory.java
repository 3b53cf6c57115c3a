/*
 * A Retrofit converter factory that claims only types ReflectUtil.isSubType reports as JceStruct
 * subtypes. Requests go to UdbRequestConverter with the method's annotations, and responses go to
 * UdbResponseConverter with the target type. Returning null for any other type lets Retrofit ask
 * the next registered factory.
 */
package com.dallevex.nimogameassist.core.http.converter;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimogameassist.core.util.ReflectUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class UdbConverterFactory extends Converter.Factory{

    public UdbConverterFactory() {

    }

    public static UdbConverterFactory create()
            {
        return new UdbConverterFactory();
    }

    //处理response的body
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        //判断是否是jce代理的
        if(!isJceStruct(type)){
            return null;
        }
        return new UdbResponseConverter<>(type);
    }

    private boolean isJceStruct(Type type){
        return ReflectUtil.isSubType(type,JceStruct.class);
    }


    //实现 requestBody装换
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit
            retrofit) {
        LogUtils.c("---dbg---requestBodyConverter1");
        // 判断是否是jce代理的
        if (!isJceStruct(type)) {
            return null;
        }
        // The method annotations are passed on because the request converter reads its UdbParam
        // from them to get the server and packet names.
        return new UdbRequestConverter<>(methodAnnotations);
    }
}
