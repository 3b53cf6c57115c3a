/*
 * Receives share data parsed from a page call, or null when parsing failed.
 */
package com.dallevex.nimogameassist.live.web;

public interface IJsCallingObserver {

    public void handleShareData(ShareData shareData);
}
