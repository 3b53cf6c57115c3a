/*
 * Shows a bottom-anchored dialog that holds one of two rank lists. The static factories pack their
 * inputs into the arguments Bundle. onCreate reads them back and, on first creation only, adds
 * either the gift-rank fan fragment (when roomId > 0) or the PK rank fragment built from the fans
 * object into fragment_holder. onCreateView inflates the layout that contains that holder, and
 * onStart sizes and places the dialog window.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.duowan.NimoStreamer.SyncPKTop3Fans;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.living_room.ui.fragment.LivingShowVerticalGiftRankFanFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowPKRankFragment;
import com.dallevex.nimo.utils.DensityUtil;

public class LivingRoomShowRankDialog extends DialogFragment {
    public static final String TAG = "LivingRoomShowRankDialog";
    public static final int TAB_TOP = 0;
    public static final int TAB_BOTTOM = 1;
    long anchorId;
    String avatarUrl = "";
    private long roomId;
    private long viewerNum;
    private int tabIndex;
    private boolean side;
    private SyncPKTop3Fans fans;

    /**
     * Stores only the fans object, so roomId reads back as 0 in onCreate and the PK rank fragment
     * is the one added.
     */
    public static LivingRoomShowRankDialog newInstanceForFans(SyncPKTop3Fans top3Fans) {

        LivingRoomShowRankDialog dialog = new LivingRoomShowRankDialog();
        final Bundle args = new Bundle();
        args.putSerializable("syncPKTop3Fans", top3Fans);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * With roomId > 0 this routes to the gift-rank fan fragment and the taller window; a roomId of
     * 0 or less would take the PK branch instead.
     */
    public static LivingRoomShowRankDialog newInstance(long roomId, long viewerNum, int tabIndex) {
        LivingRoomShowRankDialog dialog = new LivingRoomShowRankDialog();
        final Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        args.putLong("living_room_viewer_num", viewerNum);
        args.putInt("tabIndex", tabIndex);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker);
        Bundle args = getArguments();
        if (args != null) {
            anchorId = args.getLong("anchorId");
            avatarUrl = args.getString("avatarUrl");
            side = args.getBoolean("side");
            roomId = args.getLong("roomId");
            viewerNum = args.getLong("living_room_viewer_num");
            tabIndex = args.getInt("tabIndex");
            fans = (SyncPKTop3Fans) args.getSerializable("syncPKTop3Fans");

            // The child fragment is added only when savedInstanceState is null, because on
            // recreation the child FragmentManager restores the fragment it already holds, and
            // adding again would stack a second one in fragment_holder. Adding in onCreate before
            // the view exists is allowed; the fragment's view is attached once onCreateView
            // supplies the holder.
            if(savedInstanceState == null && roomId>0){
                getChildFragmentManager().beginTransaction()
                        .add(com.dallevex.nimo.living_room.R.id.fragment_holder,
                                LivingShowVerticalGiftRankFanFragment.newInstance(roomId, viewerNum, tabIndex))
                        .commit();
            }else if(savedInstanceState == null){
                getChildFragmentManager().beginTransaction()
                        .add(com.dallevex.nimo.living_room.R.id.fragment_holder,
                                LivingShowPKRankFragment.newInstance(fans))
                        .commit();
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            if (lp != null) {
                // The window is 336dp tall for the PK list and 380dp when roomId > 0. It is full
                // width and pinned to the bottom, and dimAmount 0 leaves the content behind
                // undimmed. This runs in onStart because the dialog window exists by then.
                int height = DensityUtil.dpToPx(NiMoApplication.getContext(), 336f);
                if (roomId > 0) {
                    height = DensityUtil.dpToPx(NiMoApplication.getContext(), 380f);
                }
                lp.gravity = Gravity.BOTTOM;
                lp.height = height;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.dimAmount = 0;
                getDialog().getWindow().setAttributes(lp);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.dallevex.nimo.living_room.R.layout.living_room_show_rank_dialog_layout, container, false);
    }
}
