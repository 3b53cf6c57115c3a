package com.dallevex.nimo.im.constdata;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 消息类型
 */
@Retention(RetentionPolicy.SOURCE)

public @interface IMessageConstance$IMessage {

}
