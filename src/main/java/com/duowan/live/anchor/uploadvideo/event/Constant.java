/*
 * Two mutable static integers: maxCount defaults to 10 and retryCount to 3.
 */
package com.duowan.live.anchor.uploadvideo.event;

public abstract class Constant {

    public static int maxCount = 10;
    public static int retryCount = 3;
}
