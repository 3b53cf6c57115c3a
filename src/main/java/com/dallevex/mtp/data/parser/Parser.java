package com.dallevex.mtp.data.parser;

import com.dallevex.mtp.data.exception.ParseException;

/**
 *  解析器，反序列化（parse方法）和序列化（serialize方法）
 * <p>
 *  数据层管理的数据对象都是应用层的业务模型，数据本身是和业务相关的。如：UserInfo
 *  转发器拿到数据后需要反序列化成业务模型，才能使用，
 *  同时还需要将业务模型的对象在存储（内存和磁盘）之前序列化成字节流
 *
 * @param <Source> 数据源
 * @param <Target> 业务模型
 */
public abstract class Parser<Source, Target> {

    /**
     * 反序列化（解析）
     *
     * @param data 数据源
     * @return 业务模型
     */
    public abstract Object parse(Object data) throws ParseException;

    /**
     * 序列化（将数据对象序列化成指定的字节流）
     *
     * @param data 业务模型
     * @return 序列化后的数据
     */
    public abstract Object serialize(Object data);
}
