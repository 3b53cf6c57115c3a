/*
 * Dialog fragment that shows a gift's rules, with one line formatted from that gift's exchange
 * value. showGiftRules may run before or after the view exists: it stores the formatted text in a
 * field and sets it directly only if the text view is already there. onCreateView then applies any
 * stored text. show refuses to commit once the FragmentManager has saved state, and onStart pins
 * the window to the bottom at full width with no dimming.
 */
package com.dallevex.nimo.gift.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.gift.manager.GiftManager;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GiftItem;

public class GiftTreasureDialog extends DialogFragment {

    private int giftId = 0;

    private TextView rulesView;
    /**
     * Holds the formatted rules between showGiftRules and onCreateView; empty means there is
     * nothing to apply.
     */
    private String rulesText = "";

    public void showGiftRules(int giftId) {
        this.giftId = giftId;
        // An unknown id leaves rulesText and the view untouched.
        GiftItem giftItem = GiftManager.Companion.getInstance().getGiftItem(giftId);
        if (giftItem != null) {
            String rate1 = "";
            try {
                // The cast truncates toward zero, so an exchange value of 12.9 is shown as "12".
                rate1 = String.valueOf((int) giftItem.dExchangeMoney);
            } catch (Exception e) {
                e.printStackTrace();
            }
            rulesText = CommonExtensionsKt.formatSafely(ResourceUtils.getString2(R.string.egg_gift_rules5), rate1);
            // Null until onCreateView has run; in that case onCreateView applies the text instead.
            if (rulesView != null) {
                rulesView.setText(rulesText);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.living_room_treashure_introduction, container, false);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rulesView = view.findViewById(R.id.tv_c5);
        if (!TextUtils.isEmpty(rulesText)) {
            rulesView.setText(rulesText);
        }
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing after state is saved would make the fragment transaction throw
        // IllegalStateException, so the call is logged and dropped.
        if (manager == null || manager.isStateSaved()) {
            LogUtil.error("GiftTreasureDialog", "FragmentManager isStateSaved");
        } else {
            super.show(manager, tag);
        }
    }

    @Override
    public void onStart() {
        // A failure in the base onStart is logged and swallowed so the window setup below still
        // runs.
        try {
            super.onStart();
        } catch (Exception e) {
            LogUtil.error("GiftTreasureDialog", "dialogFragment onStart fail:" + e.getMessage());
            e.printStackTrace();
        }

        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (null != layoutParams) {
                // Bottom gravity with full width and zero dim makes the dialog a strip along the
                // bottom that does not darken what is behind it.
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.dimAmount = 0.0f;
                getDialog().getWindow().setAttributes(layoutParams);
            }
        }
    }
}
