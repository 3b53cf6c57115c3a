package com.dallevex.nimo.common.widget.webp;

import android.widget.TextView;

/**
 * attachView binds to a TextView, and recycle releases what was bound.
 */
public interface IWebp {

    /**
     * @param tv
     */
    void attachView(TextView tv);

    /**
     * 回收
     */
    void recycle();
}
