/*
 * Base service whose onCreate and onStop hooks do nothing unless overridden.
 */
package com.dallevex.live.service;

public abstract class AbsService {

    public void onCreate() {
    }

    public void onStop() {
    }
}
