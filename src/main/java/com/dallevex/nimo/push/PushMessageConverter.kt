package com.dallevex.nimo.push

/**
 * 功能说明：三方推送消息转换父类
 */

interface PushMessageConverter<T> {

    interface Factory<F> {
        fun create(): PushMessageConverter<F>
    }

    /**
     * 将三方推送对象转换为PushMessage
     * @param isPassThrough         //点击（false）触发还是透传（true）触发
     * @param data                  //点击或收到时的三方推送对象
     */
    fun convert(isPassThrough: Boolean, data: T): PushMessage

}
