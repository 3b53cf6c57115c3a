/*
 * Fills five view fields of FollowVoiceFragment (the indicator, the pager, two room layouts and
 * the create button) from the given root, and nulls them in unbind.
 */
package com.dallevex.nimo.follow.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huya.com.libcommon.R;
import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager;
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;

public class FollowVoiceFragment_ViewBinding implements Unbinder {
    private FollowVoiceFragment target;

    @UiThread
    public FollowVoiceFragment_ViewBinding(FollowVoiceFragment target, View source) {
        this.target = target;

        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.rv_magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager      = Utils.findRequiredViewAsType(source, R.id.rv_vp_follow, "field 'mViewPager'", NimoNoScrollViewPager.class);
        target.mCurRoomLayout  = Utils.findRequiredViewAsType(source, R.id.rv_curRoom_layout, "field 'mCurRoomLayout'", ViewGroup.class);
        target.mAddRoomLayout  = Utils.findRequiredViewAsType(source, R.id.rv_addRoom_layout, "field 'mAddRoomLayout'", ViewGroup.class);
        target.mIvRoomCreate   = Utils.findRequiredViewAsType(source, R.id.bt_room_create, "field 'mIvRoomCreate'", ImageView.class);
    }

    @Override
    public void unbind() {
        FollowVoiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMagicIndicator = null;
        target.mViewPager      = null;
        target.mCurRoomLayout  = null;
        target.mAddRoomLayout  = null;
        target.mIvRoomCreate   = null;
    }
}
