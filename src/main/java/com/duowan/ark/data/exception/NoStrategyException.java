package com.duowan.ark.data.exception;

/**
 * 没有正确的Strategy
 */
public class NoStrategyException extends DataException{

}
