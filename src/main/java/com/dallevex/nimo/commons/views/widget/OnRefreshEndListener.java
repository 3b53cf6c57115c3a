/*
 * Single callback used to signal that a refresh has ended.
 */
package com.dallevex.nimo.commons.views.widget;

public interface OnRefreshEndListener {
    void onRefreshEnd();
}
