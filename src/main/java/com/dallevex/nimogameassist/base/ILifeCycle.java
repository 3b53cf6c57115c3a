/*
 * Pause and resume callbacks that owners forward to lifecycle-aware views such as BaseView.
 */
package com.dallevex.nimogameassist.base;

public interface ILifeCycle {

    void onPause();

    void onResume();
}
