package com.dallevex.mtp.hyns.wup;

/**
 * The packet helpers of com.duowan.ark.http.v2.wup.WupUtil, under this package.
 */
public abstract class WupUtil extends com.duowan.ark.http.v2.wup.WupUtil {
}
