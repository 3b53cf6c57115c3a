/*
 * Supplies the arrow part of the follow guide to the guide library as an ImageView with the arrow
 * drawable. It shares anchor 4 with the body component but uses its own fit position and a small
 * offset on both axes.
 */
package com.dallevex.nimo.livingroom.widget.showfollowguide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dallevex.nimo.R;

import huya.com.libcommon.widget.guideView.IUiComponent;

public class ShowFollowArrowComponent implements IUiComponent {

    /**
     * 设置渲染view
     *
     * @return 渲染的View对象
     */
    @Override
    public View getView(LayoutInflater inflater) {
        // A new ImageView is built on each call, so every guide gets its own view.
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setImageResource(R.drawable.arrow_follow_guide);
        return imageView;
    }

    /**
     * 此View需要显示在哪一个View的上方、下方、左侧、右侧
     */
    @Override
    public int getAnchor() {
        return 4;
    }

    /**
     * 此View与目标View的对齐方式
     */
    @Override
    public int getFitPosition() {
        return 48;
    }

    /**
     * 此View在x轴的偏移量
     */
    @Override
    public int getXOffset() {
        return -12;
    }

    /**
     * 此View在y轴的偏移量
     */
    @Override
    public int getYOffset() {
        return 5;
    }
}
