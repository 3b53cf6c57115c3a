/*
 * Supplies the body of the follow guide to the guide library, inflated from the follow guide
 * layout. It is placed at anchor 4 with fit position 16, shifted 74 on the y axis and not at all
 * on x.
 */
package com.dallevex.nimo.livingroom.widget.showfollowguide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dallevex.nimo.R;

import huya.com.libcommon.widget.guideView.IUiComponent;

public class ShowFollowBodyComponent implements IUiComponent {

    /**
     * 设置渲染view
     *
     * @return 渲染的View对象
     */
    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated without a parent; the cast expects the layout's root to be a LinearLayout.
        return (LinearLayout) inflater.inflate(R.layout.show_follow_guide, null);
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
        return 16;
    }

    /**
     * 此View在x轴的偏移量
     */
    @Override
    public int getXOffset() {
        return 0;
    }

    /**
     * 此View在y轴的偏移量
     */
    @Override
    public int getYOffset() {
        return 74;
    }
}
