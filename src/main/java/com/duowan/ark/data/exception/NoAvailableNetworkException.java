package com.duowan.ark.data.exception;

/**
 * 没有可用的网络
 */
public class NoAvailableNetworkException extends DataNetworkException {

}
