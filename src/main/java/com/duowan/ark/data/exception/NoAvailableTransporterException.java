package com.duowan.ark.data.exception;

/**
 * 没有可用的{@link com.duowan.ark.data.transporter.Transporter}
 */
public class NoAvailableTransporterException extends DataException{

}
