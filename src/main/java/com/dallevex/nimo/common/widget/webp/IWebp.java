package com.dallevex.nimo.common.widget.webp;

import android.widget.TextView;

/**
 * attachToView binds to a TextView, and recycle releases what was bound.
 */
public interface IWebp {

    /**
     * @param tv
     */
    void attachToView(TextView tv);

    /**
     * 回收
     */
    void recycle();
}
