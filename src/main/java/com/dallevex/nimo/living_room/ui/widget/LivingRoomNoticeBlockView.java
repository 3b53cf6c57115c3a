/*
 * Frame layout that inflates the notice layout into itself and shows a text string in its
 * ExpandTextView. The shorter constructors delegate to the three-argument one, so inflation and
 * the lookup happen however the view is created.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.commons.views.widget.ExpandTextView;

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
        // With this view as the root, the inflated children are attached to this frame and the
        // root is returned. findViewById therefore searches the new children.
        View inflate = LayoutInflater.from(context)
                .inflate(R.layout.living_room_notice_block_view_layout, this);
        expandTextView = (ExpandTextView) inflate.findViewById(R.id.tv_anchor_notice);
    }

    public void setExpandContent(String content) {
        // The text is handed to the ExpandTextView as given, with no formatting here.
        expandTextView.setText(content);
    }


}
