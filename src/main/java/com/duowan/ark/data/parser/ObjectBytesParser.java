package com.duowan.ark.data.parser;

/**
 * 数据类型为byte[]的{@link Parser}
 */
public abstract class ObjectBytesParser<Rsp> extends Parser<Rsp,byte[]> {
}
