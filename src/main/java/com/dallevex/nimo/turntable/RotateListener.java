package com.dallevex.nimo.turntable;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Callbacks for a go-button tap, each rotation frame, and the stop position with its label.
 */
public interface RotateListener {

    /**
     * 点击<go>按钮
     */
    void onGoClick(ImageView imageView);
    /**
     * 旋转进行时
     *
     * @param animation
     */
    void onRotateUpdate(ValueAnimator animation);

    /**
     * 旋转结束后调用
     *
     * @param position  位置
     * @param reward    位置对应的奖励
     */
    void onRotateEnd(int position, String reward);
}
