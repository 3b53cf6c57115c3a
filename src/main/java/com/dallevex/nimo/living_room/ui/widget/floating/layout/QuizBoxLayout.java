/*
 * Floating quiz-box entrance showing a fixed icon. In voice mode it shrinks the icon to a 36dp
 * square with 4dp padding and a black background when it is attached to a window. setEntranceState
 * records the orientation and voice flags in the base class fields that the attach step reads.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class QuizBoxLayout extends BaseFloatingLayout  {

    ImageView floatView;

    public QuizBoxLayout(Context context) {
        super(context);
        initViews();
    }

    public QuizBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public QuizBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        floatView = contentView.findViewById(R.id.float_view);
        floatView.setImageResource(com.dallevex.nimo.R.drawable.ic_quiz_box);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isVoice) {
            int dp4 = DensityUtil.dip2px(getContext(), 4f);
            ViewGroup.LayoutParams params = floatView.getLayoutParams();
            params.height = (int) ResourceUtils.getDimension(getContext(), com.dallevex.nimo.R.dimen.dp36);
            params.width = (int) ResourceUtils.getDimension(getContext(), com.dallevex.nimo.R.dimen.dp36);
            floatView.setLayoutParams(params);
            floatView.setPadding(dp4, dp4, dp4, dp4);
            setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_black);
        }
    }

    @Override
    protected int getVerticalLayoutID() {
        return R.layout.quiz_entrance;
    }

    @Override
    protected int getLandLayoutId() {
        return 0;
    }

    /**
     * Only stores the flags; nothing is redrawn until the next attach.
     */
    public void setEntranceState(boolean isVertical, boolean isVoice) {
        this.isVertical = isVertical;
        this.isVoice = isVoice;
    }
}
