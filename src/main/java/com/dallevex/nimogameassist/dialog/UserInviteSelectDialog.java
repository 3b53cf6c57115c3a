/*
 * Small corner popup offering two invite choices, audience or anchor, each with a badge. Placement
 * follows text direction: bottom-end with end padding for right-to-left locales, bottom-start with
 * start padding otherwise. A choice posts an EBMessage.LinkInviteType event, 1 for audience and 2
 * for anchor, and dismisses. The anchor badge shows "New" until the anchor option is first chosen,
 * tracked by a shared boolean flag; the audience badge shows the invite count when it is positive.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;

public class UserInviteSelectDialog extends BaseDialog {

    private LinearLayout audienceLayout;
    private LinearLayout anchorLayout;

    private TextView audienceRedNum;
    private TextView anchorRedNum;


    /**
     * Count shown on the audience badge; zero or a negative value hides the badge.
     */
    private long inviteCount = 0L;

    public UserInviteSelectDialog(Context context, DialogBuild.DialogInfo info, long totalCount) {
        super(context, info);
        this.inviteCount = totalCount;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getWindow() != null) {
            // requestFeature has to come before setContentView, which is why the window setup
            // comes first.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            boolean rtl = CommonUtil.isRtlLocale();
            if (rtl) {
                getWindow().setGravity(Gravity.END | Gravity.BOTTOM);
                // The padding puts the popup 20 dp from the end edge and 50 dp from the bottom in
                // right-to-left layouts, and 50 dp from the start edge and the bottom otherwise.
                getWindow().getDecorView().setPadding(0, 0, ViewUtil.dpToPx(20), ViewUtil.dpToPx(50));
            } else {
                getWindow().setGravity(Gravity.START | Gravity.BOTTOM);
                getWindow().getDecorView().setPadding(ViewUtil.dpToPx(50), 0, 0, ViewUtil.dpToPx(50));
            }
        }
        setContentView(R.layout.br_user_invite_select_dialog);
        this.audienceLayout = (LinearLayout) findViewById(R.id.br_user_invite_audience);
        this.anchorLayout = (LinearLayout) findViewById(R.id.br_user_invite_anchor);
        this.audienceRedNum = (TextView) findViewById(R.id.br_user_invite_audience_red_num);
        this.anchorRedNum = (TextView) findViewById(R.id.br_user_invite_anchor_red_num);
        // The listeners and badges need the views found above.
        applyWindowParams();
        updateAudienceBadge();
        updateAnchorBadge();
    }



    private void applyWindowParams() {
        audienceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.post(new EBMessage.LinkInviteType(1));
                UserInviteSelectDialog.this.dismiss();
            }
        });
        anchorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag here means the "New" badge is gone the next time the dialog is
                // built.
                SharedConfig.getInstance(getContext()).commitBoolean("live_room_first_show_link_tip",false);
                EventBusUtil.post(new EBMessage.LinkInviteType(2));
                UserInviteSelectDialog.this.dismiss();
            }
        });
    }

    private void updateAnchorBadge() {
        // Defaults to true, so "New" shows until the flag has been written.
        boolean isFirst = SharedConfig.getInstance(getContext()).getBoolean("live_room_first_show_link_tip", true);
        if (isFirst) {
            anchorRedNum.setVisibility(View.VISIBLE);
            anchorRedNum.setText("New");
        } else {
            anchorRedNum.setVisibility(View.GONE);
        }
    }

    private void updateAudienceBadge() {
        if(this.inviteCount<=0) {
            audienceRedNum.setVisibility(View.GONE);
        }
        else {
            audienceRedNum.setVisibility(View.VISIBLE);
            // Converted to text by string concatenation, so 12 becomes "12".
            audienceRedNum.setText(this.inviteCount + "");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


}
