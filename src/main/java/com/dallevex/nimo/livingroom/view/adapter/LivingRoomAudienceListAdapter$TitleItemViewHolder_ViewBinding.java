/*
 * Binds the single visitors TextView of a title row holder by id and clears it on unbind. Calling
 * unbind again after the target was released throws IllegalStateException.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public final class LivingRoomAudienceListAdapter$TitleItemViewHolder_ViewBinding implements Unbinder {
    private LivingRoomAudienceListAdapter.TitleItemViewHolder target;

    @UiThread
    public LivingRoomAudienceListAdapter$TitleItemViewHolder_ViewBinding(LivingRoomAudienceListAdapter.TitleItemViewHolder target, View source) {
        this.target = target;

        target.visitors = Utils.findRequiredViewAsType(source, R.id.tv_visitors, "field 'visitors'", TextView.class);
    }

    @Override
    public void unbind() {
        LivingRoomAudienceListAdapter.TitleItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the field makes any later unbind fail fast.
        this.target = null;

        target.visitors = null;
    }
}
