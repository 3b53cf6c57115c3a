/*
 * Holder that only caches the tv_content TextView in a public field, so callers set the row's text
 * on it directly.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.commons.views.base.AbsViewHolder;

import huya.com.libcommon.R;

public class LivingMultiLineItemViewHolder extends AbsViewHolder {
    public TextView contentText;

    public LivingMultiLineItemViewHolder(View itemView) {
        super(itemView);
        contentText = itemView.findViewById(R.id.tv_content);
    }
}
