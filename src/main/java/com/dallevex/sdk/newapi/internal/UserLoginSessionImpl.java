package com.dallevex.sdk.newapi.internal;

public class UserLoginSessionImpl {
}
