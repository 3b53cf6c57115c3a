/*
 * Shows one audience member's avatar, nickname and id in a BaseDialog, with a close button that
 * dismisses it. The views are filled once, in createContentView, from the userInfo held at that
 * moment. setUserInfo only replaces the field, so it must be called before the content is created
 * to have an effect.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.base.BaseDialog;
import com.dallevex.nimo.livingroom.bean.audienceUserInfo;

import huya.com.image.manager.ImageLoadManager;

public class LivingShowAudienceUserDialog extends BaseDialog implements View.OnClickListener {

    public audienceUserInfo userInfo;
    public Context context;
    private FrameLayout closeButton;
    private ImageView avatarView;
    private TextView nameView;
    private TextView idView;

    public LivingShowAudienceUserDialog(Activity context, audienceUserInfo userInfo) {
        super(context);
        this.context = context;
        this.userInfo = userInfo;
    }

    public void setUserInfo(audienceUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    protected View createContentView(Activity activity, LayoutInflater inflater) {
        View dialogView = inflater.inflate(R.layout.dialog_living_show_audience_detail, null);
        closeButton = (FrameLayout) dialogView.findViewById(R.id.iv_close);
        avatarView = (ImageView) dialogView.findViewById(R.id.iv_avatar);
        nameView = (TextView) dialogView.findViewById(R.id.tv_user_name);
        idView = (TextView) dialogView.findViewById(R.id.tv_user_id);

        if (userInfo != null) {
            // An empty avatar URL skips the load, leaving the image view as the layout defines it.
            if (!userInfo.avatarUrl.equals("")) {
                ImageLoadManager.getInstance().with(context).url(userInfo.avatarUrl).placeHolder(R.drawable.place_holder_avatar).into(avatarView);
            }
            nameView.setText(userInfo.nickName);
            // The id is wrapped in parentheses; a userId of 12345 shows as "(12345)".
            idView.setText(String.format("(%s)", String.valueOf(userInfo.userId)));
        }

        closeButton.setOnClickListener(this);

        return dialogView;
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener, so iv_close is the only case.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

        }
    }

}
