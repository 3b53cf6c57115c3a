/*
 * Supplies the header for a BaseCommonDialog: the anchor's avatar, loaded as a circle, and the
 * anchor's name, both taken from a RoomBean set through the chainable setAnchorInfo.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.data.bean.RoomBean;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.CommonUtil;

public class AchorInfoDialog extends BaseCommonDialog {

    private RoomBean anchorInfo;


    public AchorInfoDialog(Activity activity) {
        super(activity);
    }

    @Override
    @Nullable
    public View createHeaderView(Activity activity, LayoutInflater inflater) {
        // Inflated with no parent, so the layout_ attributes on the XML root are not applied here.
        LinearLayout dialog_roomfunction = (LinearLayout) inflater.inflate(R.layout.dialog_header_anchor, null);
        ImageView mIvDialogAvatar = dialog_roomfunction.findViewById(R.id.iv_dialog_avatar);
        TextView mTvDialogName = dialog_roomfunction.findViewById(R.id.tv_dialog_anchor_name);
        // anchorInfo is read at the moment the header is built. If no info is set by then, the
        // header keeps the layout's own avatar and name.
        if (anchorInfo != null) {

            // With an empty URL the load is skipped, and the layout's image stays in place.
            if(!CommonUtil.isEmpty(anchorInfo.getAnchorAvatarUrl())){
                ImageLoadManager.getInstance()
                        .with(CommonApplication.getContext())
                        .url(anchorInfo.getAnchorAvatarUrl())
                        .asCircle()
                        .into(mIvDialogAvatar);
            }
            mTvDialogName.setText(anchorInfo.getAnchorName());

        }
        return dialog_roomfunction;
    }

    public AchorInfoDialog setAnchorInfo(RoomBean anchorInfo) {
        this.anchorInfo = anchorInfo;
        return this;
    }

}
