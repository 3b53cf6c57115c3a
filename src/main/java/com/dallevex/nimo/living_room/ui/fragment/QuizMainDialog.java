/*
 * Bottom dialog that hosts a QuizContentFragment child and closes either when the child reports
 * close or when the holder area is tapped. newInstance packs the room, anchor and template into
 * arguments. readArguments unpacks them, and setupViews passes them to a new child. Tapping the
 * holder also posts true on the "messagebus_quiz_dissmiss" observable before dismissing.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.commons.ui.dialog.base.BaseBottomDialogFragment;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

public class QuizMainDialog extends BaseBottomDialogFragment {

    @BindView(R.id.flt_holder)
    NiMoAutoAdjustFrameLayout fltHolder;
    private long roomId;
    private long anchorId;
    private int businessType;

    public static QuizMainDialog newInstance(int templateType, long roomId, long anchorId) {
        QuizMainDialog quizMainDialog = new QuizMainDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("anchorId", anchorId);
        bundle.putLong("roomId", roomId);
        // The template type maps to a business type: template 2 or 3 gives businessType 2, and any
        // other value, for example 0 or 5, gives 1.
        if (templateType == 2 || templateType == 3) {
            bundle.putInt("businessType", 2);
        } else {
            bundle.putInt("businessType", 1);
        }
        // templateType is stored too, but readArguments does not read it back.
        bundle.putInt("templateType", templateType);
        quizMainDialog.setArguments(bundle);
        return quizMainDialog;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        // With no arguments, the ids and businessType keep their default of 0.
        if (arguments != null) {
            this.anchorId = arguments.getLong("anchorId");
            this.roomId = arguments.getLong("roomId");
            this.businessType = arguments.getInt("businessType");
        }
    }

    @Override
    protected int getLayoutId() {
        return com.dallevex.nimo.R.layout.dialog_quiz_main;
    }

    @Override
    protected void setupViews() {
        // A restored child is kept and only gets the close listener again.
        QuizContentFragment quizContentFragment = (QuizContentFragment) getChildFragmentManager().findFragmentByTag("QuizContentFragment");
        boolean restored = quizContentFragment != null;
        if (!restored) {
            quizContentFragment = QuizContentFragment.newInstance(businessType, roomId, anchorId, false);
        }
        quizContentFragment.setCloseListener(() -> {
            dismissAllowingStateLoss();
        });
        // The child is added only when it is new, so a recreated dialog does not get a second
        // child under the same tag. The immediate commit attaches it before setupViews returns.
        if (!restored) {
            getChildFragmentManager().beginTransaction().add(R.id.flt_content, quizContentFragment, "QuizContentFragment").commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDimEnabled(false);
        setHeight(-1);
    }

    @OnClick(R.id.flt_holder)
    public void onViewClicked() {
        // Observers are notified first, then the dialog dismisses; the state-loss variant lets
        // this work even after state has been saved.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_quiz_dissmiss", Boolean.class).setValue(true);
        dismissAllowingStateLoss();
    }
}
