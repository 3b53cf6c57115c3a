/*
 * Int constants naming how a request's data is encoded and sent, used as an int annotation.
 */
package huya.com.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention means the annotation is dropped at compile time and cannot be read at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DataType {

    /**
     * 版本和userId使用文本放入UA中，可参考原有module，进行抄袭
     * 加密数据
     */
    int ENCRYPT = 1;
    /**
     * 非统一加密数据
     */
    int ORIGIN = 0;

    /**
     * 使用Proto数据传输格式，
     */
    int PROTO = 2;

    /**
     * 使用Taf数据传输格式，使用类全名作为url进行请求
     */
    int TAF = 3;
    /**
     * 使用udb数据传输格式，它使用taf传输
     */
    int UDB = 4;
}
