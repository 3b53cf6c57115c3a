package com.dallevex.permissions;

/**
 * 权限请求类
 */
public interface Request {
}
