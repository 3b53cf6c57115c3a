package com.duowan.ark.data.exception;

/**
 * 数据传输过程中出现的异常
 */
public class TransportException extends DataException{

}
