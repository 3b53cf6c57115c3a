/*
 * Binds SearchRoomFragment's list and container fields to its layout and clears them on unbind.
 * Unlike the other bindings, a missing view leaves its field null instead of throwing.
 */
package com.dallevex.nimo.search;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public final class SearchRoomFragment_ViewBinding implements Unbinder {
    private SearchRoomFragment target;

    @UiThread
    public SearchRoomFragment_ViewBinding(SearchRoomFragment target, View source) {
        this.target = target;

        // findOptionalViewAsType returns null when the id is absent, so fragment code must
        // tolerate a null roomRcv or searchRoomLly.
        target.roomRcv = Utils.findOptionalViewAsType(source, R.id.room_rcv,
                "field 'roomRcv'", SnapPlayRecyclerView.class);
        target.searchRoomLly = Utils.findOptionalViewAsType(source, R.id.search_room_lly,
                "field 'searchRoomLly'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SearchRoomFragment target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.roomRcv = null;
        target.searchRoomLly = null;
    }
}
