/*
 * Shows a bottom-anchored dialog that hosts one of two rank fragments, chosen by the factory that
 * built it. The room factory stores a room id, viewer count and tab index, and the anchor factory
 * stores an anchor id, side flag and avatar URL. onCreate adds the matching child fragment on
 * first creation, and onStart pins the window to the bottom of the screen.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.LivingShowVerticalGiftRankFanFragment;
import com.dallevex.nimo.livingroom.activity.fragment.show.LivingShowRankFragment;

import huya.com.libcommon.utils.DensityUtil;

/**
 * Bottom dialog hosting the living room rank lists.
 */
public class LivingRoomShowRankDialog extends DialogFragment {

    public static final int MODE_SIDE = 0;
    public static final int MODE_FULL = 1;
    public static final String TAG = "LivingRoomShowRankDialog";
    long anchorId;
    String avatarUrl = "";
    private int tabIndex;
    private long roomId;
    private long viewerNum;

    private boolean side;

    public LivingRoomShowRankDialog() {

    }

    /**
     * No room id is stored here, so getLong returns 0 for it in onCreate and the anchor rank
     * fragment is chosen.
     */
    public static LivingRoomShowRankDialog newAnchorInstance(boolean side, long anchorId, String avatarUrl) {
        LivingRoomShowRankDialog fragment = new LivingRoomShowRankDialog();
        Bundle args = new Bundle();
        args.putLong("anchorId", anchorId);
        args.putBoolean("side", side);
        args.putString("avatarUrl", avatarUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The viewer count is stored under "living_room_viewer_num", and onCreate reads it back under
     * that same key.
     */
    public static LivingRoomShowRankDialog newRoomInstance(long roomId, long viewerNum, int tabIndex) {
        LivingRoomShowRankDialog fragment = new LivingRoomShowRankDialog();
        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        args.putLong("living_room_viewer_num", viewerNum);
        args.putInt("tabIndex", tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker);

        // Runs only on first creation, because the child FragmentManager restores its own
        // fragments on recreation and adding another would stack a duplicate. On a restore the
        // fields therefore keep their defaults.
        if (null == savedInstanceState) {
            Bundle bundle = this.getArguments();
            if (null != bundle) {
                anchorId = bundle.getLong("anchorId");
                avatarUrl = bundle.getString("avatarUrl");
                side = bundle.getBoolean("side");
                roomId = bundle.getLong("roomId");
                viewerNum = bundle.getLong("living_room_viewer_num");
                tabIndex = bundle.getInt("tabIndex");
                // A positive room id selects the gift-rank fan fragment; 0 or a negative id falls
                // back to the anchor rank fragment, which is created with type 2.
                if (roomId > 0) {
                    getChildFragmentManager().beginTransaction().add(R.id.fragment_holder, LivingShowVerticalGiftRankFanFragment.newInstance(roomId, viewerNum, tabIndex)).commit();
                } else {
                    getChildFragmentManager().beginTransaction().add(R.id.fragment_holder, LivingShowRankFragment.newInstance(2, side, anchorId, avatarUrl)).commit();
                }
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        if (params != null) {
            // The window is a fixed 380 dp high and spans the full width, since -1 is
            // MATCH_PARENT.
            int height = DensityUtil.dip2px(NiMoApplication.getContext(), 380);
            params.gravity = Gravity.BOTTOM;
            params.height = height;
            params.width = -1;
            // A dim amount of 0 leaves the content behind the dialog undimmed.
            params.dimAmount = 0;
            getDialog().getWindow().setAttributes(params);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.living_room_show_rank_dialog_layout, container, false);
    }

}
