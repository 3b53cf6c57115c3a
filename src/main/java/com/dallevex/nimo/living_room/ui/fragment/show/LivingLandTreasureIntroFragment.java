/*
 * Note fragment that shows a treasure introduction in one TextView and animates in as an
 * Attach-type note. Data loading, network callbacks, clicks and events are all left empty, and it
 * has no presenter or loading target.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;

public class LivingLandTreasureIntroFragment extends LivingRoomNoteAnimatorFragment  implements View
        .OnClickListener {
    private int treasureType = 0;
    private TextView introTv;
    private String introText = "";

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkStateChanged(int networkState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getLayoutId() {
        // The layout is chosen by this raw resource id, not through R.layout.
        return 1979974053;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // introTv is looked up on each initViews call, and its text is replaced only when
        // introText is non-empty. Otherwise the text from the layout stays.
        introTv = rootView.findViewById(R.id.tv_c5);
        if(!TextUtils.isEmpty(introText)){
            introTv.setText(introText);
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public LivingNoteType getType() {
        return LivingNoteType.Attach;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Showing builds the animator with LivingNoteVisible.f and hiding uses LivingNoteVisible.h.
     * Each receives the view, the show flag and null.
     */
    @Override
    public Animator createNodeAnimator(View view, boolean show) {
        if (show) {
            return LivingNoteVisible.f(view, true, null);
        } else {
            return LivingNoteVisible.h(view, false, null);
        }
    }
}
