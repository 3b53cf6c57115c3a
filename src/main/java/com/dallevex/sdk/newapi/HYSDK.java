package com.dallevex.sdk.newapi;

public class HYSDK {
}
