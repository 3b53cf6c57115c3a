/*
 * Shows a tappable note bubble inside the living room; its show and hide animation and visibility
 * come from LivingRoomNoteAnimatorFragment. A tap on the multiline text posts a LivingClickEvent
 * whose second value depends on clickType, set by the owner through setClickType, and then asks
 * the base class to change the note's visibility. The fragment has no presenter and loads no data,
 * and its network and EventCenter callbacks do nothing.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;

/**
 * @Description: 卡顿气泡
 */
public class LivingCatonFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {

    @BindView(R.id.ll_caton_container)
    LinearLayout mCatonContainer;
    @BindView(R.id.txt_multiline)
    TextView mTxtMultiline;
    /**
     * Only 1 is treated specially in onClick; the default 0 and any other value both send 0.
     */
    private int clickType;

    public static LivingCatonFragment newInstance() {
        return new LivingCatonFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_caton;
    }

    @Override
    protected View getLoadingTargetView() {
        // The container, not the text, is the view the base class uses as its loading target.
        return mCatonContainer;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // Only the text view takes clicks; taps elsewhere in the container do nothing.
        mTxtMultiline.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNetworkStateChanged(int presentNetwork) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * Must be set before the user taps to affect the posted event; until then the field stays 0.
     */
    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public LivingNoteType getType() {
        // Attach is the note type the base class receives for this bubble.
        return LivingNoteType.Attach;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_multiline:

                // Example: after setClickType(1) a tap posts LivingClickEvent(2014, 1); with
                // clickType 0 or 5 it posts LivingClickEvent(2014, 0).
                if (clickType == 1) {
                    EventBusManager.postIfHasSubscriber(new LivingClickEvent(2014,1));
                } else {
                    EventBusManager.postIfHasSubscriber(new LivingClickEvent(2014,0));
                }
                // Runs after the event is posted, so the click is reported whatever the base class
                // then does with the node.
                updateNodeVisibility(false, true);
                break;
        }
    }

    @Override
    public Animator createNodeAnimator(View nodeView, boolean isAppear) {
        // Keeps the base class animation unchanged; nothing is added here.
        return super.createNodeAnimator(nodeView, isAppear);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
