package com.duowan.ark.data.exception;

/**
 * 没有权限
 */
public class PermissionException extends DataException {

}
