package com.dallevex.sdk.newapi;

public class IUserLoginSession {
}
