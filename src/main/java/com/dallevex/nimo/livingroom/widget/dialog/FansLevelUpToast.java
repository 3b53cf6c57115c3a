/*
 * Shows a short custom toast for a fan-club level-up, with the new level in localized text and a
 * badge built from the packet's level and badge name. It returns without showing anything when the
 * packet or its badge name is null. It uses the application context, so it can run without an
 * activity.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.bean.TransDownFanUpgradeClubPacketRsp;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;

import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.toast.ToastCompat;

/**
 * 升级提示
 */
public class FansLevelUpToast {

    public static void show(TransDownFanUpgradeClubPacketRsp rsp) {
        if (rsp == null || rsp.getBadgeName() == null) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) NiMoApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toast_fans_level_up, null);
        TextView textView = view.findViewById(R.id.txt_msg);
        FansBadgeView badgeView = view.findViewById(R.id.fbv);
        // The level is converted to a string and formatted into the template's first slot.
        String text = String.format(ResourceUtils.getString(R.string.fan_levelup_new), String.valueOf(rsp.getNowLevel()));
        textView.setText(text);
        badgeView.setBadgeInfo(rsp.getNowLevel(), rsp.getBadgeName(),1);
        Toast toast = new ToastCompat(NiMoApplication.getContext(), new Toast(NiMoApplication.getContext()));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
        toast.setGravity(Gravity.CENTER, 0, 0);
    }
}
