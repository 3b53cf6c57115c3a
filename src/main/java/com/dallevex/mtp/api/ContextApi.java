package com.dallevex.mtp.api;

import android.app.Application;
import android.content.Context;

/**
 * Gives the MTP libraries the application.
 */
public interface ContextApi {
    Application getApplication();

    Context getApplicationContext();
}
