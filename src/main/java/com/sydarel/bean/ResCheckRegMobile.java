package com.sydarel.bean;

/**
 * Answer to the check whether a mobile number is registered. status is 0 until set.
 */
public class ResCheckRegMobile {
    int status;

    public int getStatus() {
        return status;
    }
}
