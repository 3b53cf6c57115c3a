/*
 * Shows a full-screen dialog with one guide image that closes itself four seconds after it starts,
 * or earlier when the user taps anywhere on it. onStart posts a dismiss runnable on the root view
 * with a 4000 ms delay. A tap and onDestroyView both remove that same runnable, so it cannot fire
 * after the dialog is gone. Each dismissal path first checks that the host activity is still
 * active.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.CommonViewUtil;

import huya.com.image.manager.ImageLoadManager;

public class GuideAnimDialog extends SafeDialogFragment{

    /**
     * Kept as one field so the same instance can be posted and later removed; removeCallbacks
     * matches by reference, so a fresh lambda would not cancel the pending one.
     */
    private final Runnable dismissRunnable = () -> dismissIfActivityActive();

    private void dismissIfActivityActive() {
        if (CommonViewUtil.isActivityActive(getActivity())) {
            // Allowing state loss lets the delayed dismiss run even after the activity has saved
            // its state.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(com.dallevex.nimo.libpayment.R.layout.layout_guide_anim, null, false);
        ImageView ivGuide = view.findViewById(com.dallevex.nimo.libpayment.R.id.iv_guide);
        ImageLoadManager.getInstance().with(getActivity())
                .res(R.drawable.show_recommend_guide)
                .into(ivGuide);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getView() != null) {
                    // Cancels the pending timer so it does not fire again after this manual
                    // dismissal.
                    getView().removeCallbacks(dismissRunnable);
                }
                if (CommonViewUtil.isActivityActive(getActivity())) {
                    dismissAllowingStateLoss();
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        if (getView() != null) {
            getView().removeCallbacks(dismissRunnable);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getView() != null) {
            // The timer starts from onStart, so the dialog closes 4000 ms after it becomes visible
            // unless the runnable is removed first.
            getView().postDelayed(dismissRunnable, 4000);
        }
    }
}
