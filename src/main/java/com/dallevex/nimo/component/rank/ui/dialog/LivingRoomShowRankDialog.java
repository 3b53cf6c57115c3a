/*
 * Shows the show living-room rank screen as a dialog hosting a LivingShowRankMainFragment opened
 * on the tab type passed to newInstance. Its shape depends on the room's full-screen state at
 * start. In full-screen it is a 360 dp side panel on the bottom-end edge; otherwise it is a bottom
 * sheet spanning the width and 60% of the screen height, with no dimming. Besides normal
 * dismissal, it closes when true is posted on the "messagebus_show_rank_dialog_close" channel.
 */
package com.dallevex.nimo.component.rank.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.component.rank.R;
import com.dallevex.nimo.component.rank.ui.fragment.LivingShowRankMainFragment;
import com.dallevex.nimo.live_api.LiveFeatureSdk;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.BadTokenHandler;
import com.dallevex.nimo.utils.DensityUtil;

public class LivingRoomShowRankDialog extends SafeDialogFragment {

    public static LivingRoomShowRankDialog newInstance(String tabType) {
        LivingRoomShowRankDialog instance = new LivingRoomShowRankDialog();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putString("tabType",tabType);
        instance.setArguments(fragmentArgs);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker);
        // The child is added only on a fresh create, because on recreation the FragmentManager
        // restores it itself. With no arguments no child is added and the dialog stays empty.
        if(savedInstanceState == null){
            Bundle arguments = getArguments();
            if(arguments!=null){
                String tabType = arguments.getString("tabType");
                getChildFragmentManager().beginTransaction().add(R.id.fragment_holder, LivingShowRankMainFragment.newInstance(tabType)).commit();
            }
        }
        // The subscription uses this fragment as lifecycle owner. isAdded keeps a late post from
        // dismissing a fragment that has already left its manager.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_rank_dialog_close", Boolean.class).subscribe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(isAdded() && aBoolean) {
                    LivingRoomShowRankDialog.this.dismissAllowingStateLoss();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.living_room_show_rank_dialog_layout, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window changes are deferred until the view's window is attached; the lambda returns null
        // because the helper expects a value-returning function.
        BadTokenHandler.INSTANCE.runWhenWindowAttached(getView(), () -> {
            if (getDialog() == null || getDialog().getWindow() == null) {
                return null;
            }
            WindowManager.LayoutParams window = getDialog().getWindow().getAttributes();
            if (window != null) {
                if (LiveFeatureSdk.isRoomFullScreen()) {
                    window.gravity = Gravity.END | Gravity.BOTTOM;
                    window.width = DensityUtil.dip2px(getContext(), 360.0f);
                    window.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }else {
                    window.gravity = Gravity.BOTTOM;
                    // Example: on a 2000 px tall screen the sheet gets (int)(2000 * 0.6) = 1200
                    // px.
                    int height =(int) (DensityUtil.getScreenHeight(NiMoAppApi.getApplication()) * 0.6);
                    window.height = height;
                    window.width = WindowManager.LayoutParams.MATCH_PARENT;
                    // Zero dim keeps the room behind the sheet fully visible.
                    window.dimAmount=0.0f;
                }
                getDialog().getWindow().setAttributes(window);
            }
            return null;
        });
    }
}
