/*
 * Defines a landscape live-room treasure-chest introduction panel that is displayed as a note of
 * the Attach type. It supplies its layout and its show and hide animators to the base note
 * fragment. It has no behaviour of its own: the presenter, the network and event callbacks and the
 * click handler are all empty.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.animation.Animator;
import android.view.View;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 直播间横屏宝箱介绍容器
 */
public class LivingLandTreasureIntroFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {
    public static final String TAG = "LivingLandTreasureIntroFragment";

    public static LivingLandTreasureIntroFragment newInstance() {
        return new LivingLandTreasureIntroFragment();
    }

    @Override
    public LivingNoteType getNoteType() {
        // Attach is the note type returned to the base class, which decides from it how this
        // fragment is placed.
        return LivingNoteType.Attach;
    }

    @Override
    public Animator createNoteAnimator(View view, boolean show) {
        // A true show flag builds the entry animator and false builds the exit animator; the
        // second argument differs between the two calls (true for show, false for hide), and
        // neither passes a third argument.
        return show ? LivingNoteVisible.createShowAnimator(view, true, null)
                : LivingNoteVisible.createHideAnimator(view, false, null);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // Returns a presenter whose attachView only defers to the superclass, because the base
        // fragment expects a non-null presenter here.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object mRootView) {
                super.attachView(mRootView);

            }
        };
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_room_treashure_introduction_land;
    }

    @Override
    protected void initViewsAndEvents() {


    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false leaves this fragment off the event bus, so onEventComing is not expected
        // to fire.
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void onClick(View v) {

    }


}
