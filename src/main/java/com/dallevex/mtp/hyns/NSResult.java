package com.dallevex.mtp.hyns;

/**
 * What a transporter brought back for one call; a holds the raw response.
 */
public class NSResult {
    public final Object a;

    public NSResult(Object raw) {
        this.a = raw;
    }
}
