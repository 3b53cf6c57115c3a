/*
 * A dialog docked to the bottom end that hosts a LivingGameHorGiftFanRankMainFragment chosen by an
 * opening source. newInstance stores the source in the arguments, and onCreate reads it and adds
 * the child fragment into a holder inside the layout that onCreateView inflates. onStart sizes the
 * window, and tapping the close button or the root view dismisses the dialog.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.activity.fragment.LivingGameHorGiftFanRankMainFragment;
import com.dallevex.nimo.utils.DensityUtil;

public class GameLivingRoomHorizontalRankDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "GameLivingRoomHorizontalRankDialog";


    /**
     * 页面的打开来源
     */
    public static final int FROM_DEFAULT = 1;
    public static final int FROM_OTHER = 2;
    private static final String KEY_FROM = "from";

    private View rootView;
    /**
     * Used when arguments are missing or lack the key.
     */
    private int from = FROM_DEFAULT;

    private LivingGameHorGiftFanRankMainFragment rankFragment;
    private ImageView closeButton;

    public static GameLivingRoomHorizontalRankDialog newInstance(int from) {
        Bundle args = new Bundle();
        GameLivingRoomHorizontalRankDialog fragment = new GameLivingRoomHorizontalRankDialog();
        args.putInt(KEY_FROM, from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Forwards rankType to the child fragment; a call made before onCreate has created it does
     * nothing.
     */
    public void refreshRank(int rankType) {
        if (rankFragment != null) {
            rankFragment.e(rankType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.living_room_game_rank_vertical_dialog_layout, container, false);

        closeButton = (ImageView) rootView.findViewById(R.id.imv_close);
        closeButton.setOnClickListener(this);
        // The root view also dismisses on click, so taps on parts of the layout that do not
        // consume clicks themselves close the dialog.
        rootView.setOnClickListener(this);

        return rootView;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets show run after the host has saved its state without
        // throwing; the added dialog may then be lost if that state is restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Before the dialog and its window exist there is nothing to size, so the method returns.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();

        if (layoutParams == null) {
            return;
        }
        // END rather than RIGHT, so the panel docks to the left edge in right-to-left layouts.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;//  right | bottom;
        // Full height, docked to the bottom end. The width is DensityUtil.dip2px applied to 350.
        layoutParams.width = DensityUtil.dip2px(getContext(), 350.0F);
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }


    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey(KEY_FROM)) {
            from = bundle.getInt(KEY_FROM);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, com.dallevex.nimo.R.style.Dialog_DatePicker);

        readArguments();
        if (savedInstanceState != null) {
            // After recreation the child fragment manager has already restored the fragment in the
            // holder, so it is reused instead of a second one being added.
            rankFragment = (LivingGameHorGiftFanRankMainFragment) getChildFragmentManager().findFragmentById(R.id.fragment_vertical_holder);
        }
        if (rankFragment == null) {
            // Added here, before onCreateView runs; the child fragment manager places the
            // fragment's view in the holder once this dialog's view exists.
            rankFragment = LivingGameHorGiftFanRankMainFragment.d(from);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_vertical_holder, rankFragment)
                    .commit();
        }
    }


    @Override
    public void onClick(View v) {
        if (v == closeButton || v == rootView) {
            // Allowing state loss avoids an exception when dismissing after the host saved its
            // state.
            dismissAllowingStateLoss();
        }
    }

}
