/*
 * Shows the gift treasure introduction as a full-width, undimmed dialog fragment pinned to the
 * bottom. Its back button dismisses it and posts -1 on the "show_gift_treasure" channel of
 * NiMoMessageBus. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

public class GiftTreasureDialog extends DialogFragment {

    public static final String TAG = "GiftTreasureDialog";
    @BindView(R.id.iv_back) ImageView ivBack;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NO_TITLE;
        int theme = com.dallevex.nimo.R.style.Dialog_DatePicker;
        // The style must be set in onCreate, before the dialog is created.
        setStyle(style, theme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, once the window exists: bottom gravity, full width and no dim, while the
        // height keeps its current value.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
            if (p != null) {
                p.gravity = Gravity.BOTTOM;
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.dimAmount = 0.0f;
                getDialog().getWindow().setAttributes(p);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.living_room_treashure_introduction, container, false);
        // The unbinder is set whenever a view is created, which is what lets onDestroyView call it
        // without a null check.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_back) public void onViewClicked() {
        // Dismisses first, then posts -1 on the bus for whatever listens on that channel.
        dismiss();
        NiMoMessageBus.getInstance().with("show_gift_treasure", Integer.class).post(-1);
    }
}
