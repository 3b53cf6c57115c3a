package com.dallevex.nimo.initializer;

import android.content.Context;

/**
 * A one-step initializer that the application runs directly in its onCreate.
 */
public interface Initializer {
    void initialize(Context context);
}
