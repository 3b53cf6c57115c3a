package com.dallevex.mtp.api;

import android.app.Application;
import android.content.Context;

/**
 * Gives the MTP libraries the application. a and b are the short forms of getApplication and
 * getApplicationContext; an implementation overrides one pair.
 */
public interface ContextApi {
    default Application getApplication() {
        return a();
    }

    default Application a() {
        return getApplication();
    }

    default Context getApplicationContext() {
        return b();
    }

    default Context b() {
        return getApplicationContext();
    }
}
