package com.dallevex.component.user.api;

/**
 * The user service that the SDKs look up in their service center.
 */
public interface IUserService {

    long getUid();

    boolean isLogin();
}
