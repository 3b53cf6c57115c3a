/*
 * Receives beauty-kit lifecycle callbacks: initialized, started, stopped, or an integer error
 * code.
 */
package com.dallevex.mint.filter.api.beatuty;

public interface BeautyKitListener {
        void onInitialized();
        void onError(int error);
        void onStart();
        void onStop();
}
