/*
 * Full-screen dialog announcing a user-level reward. fromRewardJson parses the reward JSON and
 * returns a dialog only when it has a non-empty Icon and positive Days, storing icon, days and
 * level in the arguments. onCreate copies them into fields. onCreateView then loads the current
 * user's avatar and the reward icon, fills the level and days text, and makes the confirm button
 * close the dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLevelRewardDialog extends BaseDialogFragment {
    /**
     * Returns null for malformed JSON or unusable fields, so callers must check before showing;
     * for example {"Icon":"a","Days":0} gives null because days must be positive.
     */
    public static UserLevelRewardDialog fromRewardJson(String rewardStr, int level) {
        try {
            JSONObject rewardJson = new JSONObject(rewardStr);
            // optString and optInt give "" and 0 for missing keys instead of throwing, so a
            // missing key fails the check below.
            String icon = rewardJson.optString("Icon");
            int days = rewardJson.optInt("Days");
            if (TextUtils.isEmpty(icon) || days <= 0) {
                return null;
            }

            UserLevelRewardDialog dialog = new UserLevelRewardDialog();
            Bundle args = new Bundle();
            args.putString("reward_icon", icon);
            args.putInt("reward_days", days);
            args.putInt("reward_level", level);
            dialog.setArguments(args);

            return dialog;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


    private String rewardIcon;
    private int rewardDays;
    private int rewardLevel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);

        Bundle args = getArguments();
        // Without arguments the fields keep their defaults: null icon, 0 days and level 0.
        if (args != null) {
            rewardIcon = args.getString("reward_icon");
            rewardDays = args.getInt("reward_days");
            rewardLevel = args.getInt("reward_level");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the XML root's layout params are not applied and container
        // is ignored.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.user_level_reward_dialog, null, false);

        ImageView avatar = root.findViewById(R.id.reward_avatar);
        ImageView rewardIconView = root.findViewById(R.id.reward_icon);
        TextView levelText = root.findViewById(R.id.level);
        TextView daysText = root.findViewById(R.id.days);
        TextView confirmBtn = root.findViewById(R.id.confirm);

        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        // Without user info the URL is empty, and the round avatar placeholder is set for both
        // loading and error.
        String avatarUrl = userInfo != null ? userInfo.avatarUrl : "";
        ImageLoadManager.getInstance().with(getContext())
                .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                .error(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .asCircle()
                .url(avatarUrl)
                .into(avatar);

        ImageLoadManager.getInstance().with(getContext())
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(rewardIcon)
                .into(rewardIconView);

        // The level and days numbers are formatted into their resource strings.
        levelText.setText(ResourceUtils.getFormattedString(R.string.userlevel_reward_1, rewardLevel));
        daysText.setText(ResourceUtils.getFormattedString(R.string.userlevel_reward_3, rewardDays));
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows state loss, so a tap after the host has saved state does not throw.
                dismissAllowingStateLoss();
            }
        });

        return root;
    }

}
