/*
 * Shows a small note in the living room, attached as an Attach-type note, whose layout holds a
 * container used as the loading target and a multiline text. The text is the only click source
 * wired up: a tap posts a LivingClickEvent with code 2014 and a 0 or 1 flag on the event bus, then
 * asks the base class to close the note. The flag comes from the type set earlier through setType,
 * so callers set it before the note can be tapped. Animation and view teardown are left to the
 * base class.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.livingroom.event.LivingClickEvent;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public class LivingCatonFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {

    public static  final  String  TAG = "LivingCatonFragment";

    @BindView(R.id.living_caton_container)
    LinearLayout mCatonContainer;

    @BindView(R.id.txt_multiline)
    TextView     mTxtMultiline;

    /**
     * Decides the flag posted on a tap: 1 when this holds 1, otherwise 0; it is 0 until setType is
     * called.
     */
    private int mType;

    public LivingCatonFragment() {
        // Required empty public constructor
    }

    public static LivingCatonFragment newInstance() {
        return new LivingCatonFragment();
    }

    /**
     * Call this before the user can tap the text, because onClick reads mType at click time.
     */
    public void setType(int type) {
        this.mType = type;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_multiline) {
            // Example: after setType(1) a tap posts LivingClickEvent(2014, 1); after setType(3),
            // or with no call at all, it posts LivingClickEvent(2014, 0).
            EventBusManager.post((mType == 1) ? new LivingClickEvent(2014,1 ) : new LivingClickEvent(2014,0 ));
            closeNote(false, true);
        }
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Attach;
    }

    @Override
    public Animator createAnimator(View view, boolean close) {
        return super.createAnimator(view, close);
    }

    @Override
    protected View getLoadingTargetView() {
        return mCatonContainer;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // No presenter is supplied, so nothing in this fragment loads data.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_room_caton_view;
    }


    @Override
    protected void initViewsAndEvents() {
        mTxtMultiline.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
