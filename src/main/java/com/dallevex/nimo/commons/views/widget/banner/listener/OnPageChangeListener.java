package com.dallevex.nimo.commons.views.widget.banner.listener;

/**
 * Page changes of a Banner; the positions are real positions in the adapter's data.
 */
public interface OnPageChangeListener extends com.youth.banner.listener.OnPageChangeListener {
}
