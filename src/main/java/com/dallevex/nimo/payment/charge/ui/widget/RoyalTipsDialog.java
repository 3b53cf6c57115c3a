/*
 * A full-screen dialog fragment that either invites the user to open royal status or prompts a
 * renewal, depending on the royal level it was given. setRoyalInfo supplies the level and day
 * count before the dialog is shown. onSaveInstanceState and onCreate carry both values through a
 * system recreation, and onCreateView reads them to pick the texts. The action button opens the
 * royal page and dismisses the dialog, and the outside area only dismisses it.
 */
package com.dallevex.nimo.payment.charge.ui.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.utils.NobleVipJumpUtil;

import huya.com.libcommon.utils.ResourceUtils;

/**
 * @Description: 充值界面的皇冠弹窗
 */
public class RoyalTipsDialog extends DialogFragment {
    /**
     * These are plain fields, not fragment arguments; they are kept in the saved state, so a
     * dialog recreated by the system shows the same prompt.
     */
    private int renewDays;
    private int royalLevel;

    /**
     * 设置皇冠信息
     *
     * @param royalLevel 皇冠等级
     * @param renewDays  续费天数
     */
    public void setRoyalInfo(int royalLevel, int renewDays) {
        this.royalLevel = royalLevel;
        this.renewDays = renewDays;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        if (savedInstanceState != null) {
            // The current field value is the default, so a missing key keeps whatever setRoyalInfo
            // set.
            royalLevel = savedInstanceState.getInt("royal_level", royalLevel);
            renewDays = savedInstanceState.getInt("royal_renew_days", renewDays);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("royal_level", royalLevel);
        outState.putInt("royal_renew_days", renewDays);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.royal_tips_dialog, null, false);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        TextView tvRoyal = view.findViewById(R.id.btn_royal);
        // Level 0 gets the open-royal texts. Any other level fills the renewal prompt with the
        // level and then the day count, for example level 3 with 30 days.
        if (royalLevel == 0) {
            tvTips.setText(R.string.wallet_tips);
            tvRoyal.setText(R.string.wallet_open_royal);
        } else {
            tvTips.setText(String.format(ResourceUtils.getString(R.string.wallet_renew_royal_prompt), royalLevel, renewDays));
            tvRoyal.setText(R.string.wallet_renew_royal);
        }
        tvRoyal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NobleVipJumpUtil.openNobleVipPage(RoyalTipsDialog.this, -1, "live_charge");
                // Allowing state loss avoids the exception a plain dismiss raises once the host's
                // state has already been saved.
                RoyalTipsDialog.this.dismissAllowingStateLoss();
            }
        });
        // The touch_outside view covers the area outside the card, so tapping it closes the dialog
        // without opening the royal page.
        view.findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoyalTipsDialog.this.dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
