/*
 * Inflates the notice layout into itself and hands notice text to the ExpandTextView child found
 * in it.
 */
package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.ExpandTextView;

public class LivingRoomNoticeBlockView extends FrameLayout {

    private ExpandTextView expandTextView;

    public LivingRoomNoticeBlockView(@NonNull Context context) {
        this(context, null);
    }

    public LivingRoomNoticeBlockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingRoomNoticeBlockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view, so the returned root is this view and the lookup
        // searches its children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.living_room_anchor_notice_block_layout, this);
        expandTextView = rootView.findViewById(R.id.expand_text_view);
    }

    public void setExpandContent(String content) {
        // Text goes straight to the child. expandTextView is set in the three-argument
        // constructor, which both shorter constructors reach.
        expandTextView.setText(content);
    }
}
