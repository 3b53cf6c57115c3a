/*
 * Shows a full-height bottom dialog, without a dimmed backdrop, that hosts a QuizContentFragment
 * built from the business type, room id and anchor id. A tap on the holder posts true on
 * "messagebus_quiz_dissmiss" and then dismisses the dialog; the child's onClose dismisses it too.
 * initArguments fills the ids before initView builds the child from them.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.livingroom.activity.fragment.QuizContentFragment;

import com.dallevex.nimo.messagebus.NiMoMessageBus;

public class QuizMainDialog extends BaseBottomDialogFragment {
    public static final String TAG = "QuizMainDialog";
    private int bussinessType;
    private long roomId;
    private long anchorId;
    @BindView(R.id.flt_holder)
    NiMoAutoAdjustFrameLayout fltHolder;

    public static QuizMainDialog newInstance(int bussinessType, long roomId, long anchorId) {
        QuizMainDialog fragment = new QuizMainDialog();
        Bundle args = new Bundle();
        args.putLong("anchorId", anchorId);
        args.putLong("roomId", roomId);
        args.putInt("bussiness_type", bussinessType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDimBackground(false);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @OnClick(R.id.flt_holder)
    public void onViewClicked() {
        // The event is posted before the dialog is dismissed, so listeners hear about it while the
        // dialog is still attached.
        NiMoMessageBus.getInstance().with("messagebus_quiz_dissmiss", Boolean.class).post(true);
        dismissAllowingStateLoss();
    }

    @Override
    int getLayoutId() {
        return R.layout.dialog_quiz_main;
    }

    @Override
    void initArguments(Bundle arguments) {
        // Without arguments, the ids and type stay 0.
        if (arguments != null) {
            anchorId = arguments.getLong("anchorId");
            roomId = arguments.getLong("roomId");
            bussinessType = arguments.getInt("bussiness_type");
        }
    }

    @Override
    void initView() {
        QuizContentFragment fragment = (QuizContentFragment) getChildFragmentManager().findFragmentByTag("QuizContentFragment");
        // After recreation, the child fragment manager already holds the tagged child. Reusing it
        // avoids adding a second copy.
        boolean restored = fragment != null;
        if (!restored) {
            fragment = QuizContentFragment.newInstance(bussinessType,roomId, anchorId, false);
        }
        // The listener is set on the restored child as well as on a new one, because it is a plain
        // object that is not kept in saved state.
        fragment.setOnClickListener(new QuizContentFragment.OnClickListener() {
            @Override
            public void onClose() {
                dismissAllowingStateLoss();
            }
        });
        if (!restored) {
            // Committed immediately, so the child is in place as soon as initView returns.
            getChildFragmentManager().beginTransaction().add(R.id.flt_content, fragment, "QuizContentFragment").commitNowAllowingStateLoss();
        }
    }
}
