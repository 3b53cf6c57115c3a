/*
 * Makes RecyclerView items overlap: every item except the one at adapter position 0 gets a
 * negative left offset equal to the given dp spacing in pixels, pulling it left over its
 * neighbour.
 */
package com.duowan.live.anchor.uploadvideo.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.live.one.util.SystemUI;

public class VideoThumbDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public VideoThumbDecoration(int space) {
        spacing = SystemUI.dpToPx(space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != 0) {
            outRect.left = -spacing;
        }
    }
}
