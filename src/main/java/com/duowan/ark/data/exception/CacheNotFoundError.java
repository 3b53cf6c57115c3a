package com.duowan.ark.data.exception;

/**
 * 找不到缓存内容
 */
public class CacheNotFoundError extends DataException {

}
