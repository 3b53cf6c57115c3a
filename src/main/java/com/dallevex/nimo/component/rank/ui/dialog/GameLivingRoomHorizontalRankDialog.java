/*
 * Shows the game living-room rank screen as a dialog pinned to the bottom-end edge of the window,
 * 350 dp wide and full height, hosting a LivingGameHorRankMainFragment as a child. The "from"
 * value given to newInstance travels through the arguments bundle into that child when it is first
 * created. On recreation the existing child is reused. updateFragmentTab forwards tab switches to
 * the child, and a tap on the close icon or the root view dismisses the dialog.
 */
package com.dallevex.nimo.component.rank.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.component.rank.R;
import com.dallevex.nimo.component.rank.ui.fragment.LivingGameHorRankMainFragment;
import com.dallevex.nimo.utils.DensityUtil;

public class GameLivingRoomHorizontalRankDialog extends SafeDialogFragment implements View.OnClickListener {

    private LivingGameHorRankMainFragment rankFragment;
    private View rootView;
    private ImageView closeImage;
    /**
     * Stays 1 when the arguments carry no "from" key.
     */
    private int from = 1;

    private void readFromArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("from")) {
                from = args.getInt("from");
            }
        }
    }

    public static GameLivingRoomHorizontalRankDialog newInstance(int from) {
        GameLivingRoomHorizontalRankDialog instance = new GameLivingRoomHorizontalRankDialog();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putInt("from", from);
        instance.setArguments(fragmentArgs);
        return instance;
    }

    public void updateFragmentTab(int index) {
        if (rankFragment != null) {
            rankFragment.setCurrentTab(index);
        }
    }

    @Override
    public void onClick(View v) {
        // Child views that handle their own clicks never reach rootView's listener, so only the
        // close icon and taps on the root's own area dismiss.
        if (v == closeImage || v == rootView) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker);
        readFromArguments();
        if (savedInstanceState != null) {
            // After a restore the FragmentManager has already recreated the child, so it is looked
            // up by its container id; adding another here would stack a duplicate in the same
            // holder.
            rankFragment = (LivingGameHorRankMainFragment) getChildFragmentManager().findFragmentById(R.id.fragment_vertical_holder);
        }
        if (rankFragment == null) {
            rankFragment = LivingGameHorRankMainFragment.newInstance(from);
            // The child is committed before any view exists and is attached once onCreateView
            // returns a layout holding fragment_vertical_holder.
            getChildFragmentManager().beginTransaction().add(R.id.fragment_vertical_holder, rankFragment).commit();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.living_room_game_rank_vertical_dialog_layout, container, false);
        closeImage = rootView.findViewById(R.id.imv_close);
        closeImage.setOnClickListener(this);
        rootView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists only from onStart on; without a dialog or window the size is
        // left unchanged.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams window = getDialog().getWindow().getAttributes();
        if (window != null) {
            window.gravity = Gravity.END | Gravity.BOTTOM;
            window.width = DensityUtil.dip2px(getContext(), 350.0f);
            window.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(window);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Allowing state loss lets show run after the host saved its state without throwing,
        // though the dialog may then be missing after a restore.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
