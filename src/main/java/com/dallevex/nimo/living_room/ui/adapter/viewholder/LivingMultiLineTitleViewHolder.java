/*
 * Holder that only caches the tv_title TextView in a public field, so callers set the row's title
 * on it directly.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.commons.views.base.AbsViewHolder;

import huya.com.libcommon.R;

public class LivingMultiLineTitleViewHolder extends AbsViewHolder {
    public TextView titleText;

    public LivingMultiLineTitleViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.tv_title);
    }
}
