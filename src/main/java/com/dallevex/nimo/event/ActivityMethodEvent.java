/*
 * Carries an activity callback's tag, request and result codes, result intent, and
 * permission-request arrays in public mutable fields.
 */
package com.dallevex.nimo.event;

import android.content.Intent;

/**
 * activity 回调事件
 * Activity lifecycle events
 */
public class ActivityMethodEvent {
    public String tag;
    public int resultCode;
    public int requestCode;
    public Intent intent;

    public int[] grantResults;
    public String[] permissions;

    public ActivityMethodEvent(String tag) {
        this.tag = tag;
    }
}
