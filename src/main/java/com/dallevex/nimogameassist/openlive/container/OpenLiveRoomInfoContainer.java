/*
 * Binds the open-live room header views (the current user's avatar, a users layout and a level
 * icon) on top of the base room-info container. initViews looks up the views and loads the avatar
 * only when UserMgr has user info. It records the users layout width after the first layout pass
 * and opens a UserInfoDialog for the current user when the avatar is tapped. The overrides give
 * the level icon, a title view id and the recorded width back to the base class.
 */
package com.dallevex.nimogameassist.openlive.container;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseRoomInfoContainer;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.UserInfoDialog;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.LevelIconView;

public class OpenLiveRoomInfoContainer extends BaseRoomInfoContainer {
    private ImageView headerImageView;
    private LinearLayout usersLayout;
    private LevelIconView levelIconView;
    private int usersLayoutWidth;

    public OpenLiveRoomInfoContainer(View root, int layoutId) {
        super(root, layoutId);
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        headerImageView = root.findViewById(R.id.open_room_header_iv);
        usersLayout = root.findViewById(R.id.open_room_users_layout);
        levelIconView = root.findViewById(R.id.open_room_level_icon);
        // Without user info no avatar is loaded, and the image view keeps whatever the layout gave
        // it.
        if (UserMgr.getInstance().getUserInfo() != null) {
            PicassoUtils.loadMsgCircleAvatar(UserMgr.getInstance().getUserInfo().avatarUrl, headerImageView, false);
        }
        // Remember the users layout width once it has been measured
        usersLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once, so later relayouts do not
                // overwrite the stored width.
                usersLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Until this callback fires, usersLayoutWidth stays at its default of 0.
                usersLayoutWidth = usersLayout.getMeasuredWidth();
            }
        });
        headerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no user info is loaded, since the nickname below would be
                // read from null.
                if (UserMgr.getInstance().getUserInfo() == null) {
                    return;
                }
                // The current UDB user id is passed twice, once for each of the first two
                // parameter slots.
                DialogBuild.with(getContext())
                        .setDialogClass(UserInfoDialog.class, new Object[]{3})
                        .setData(new UserInfoDialog.DialogUserInfoParam(UserMgr.getInstance().getUdbUserId(), UserMgr.getInstance().getUdbUserId()
                                ,UserMgr.getInstance().getUserInfo().nickName, false, new UserInfoDialog.ChoiseTimeListener() {
                            @Override
                            public void onChoose(long time, int position) {
                            }
                        }))
                        .show();
            }
        });
    }

    @Override
    public LevelIconView getLevelIcon() {
        return levelIconView;
    }

    @Override
    protected int getLayoutResId2() {
        // This is a view id from R.id, not a layout resource, so it names the title info view
        // inside the root.
        return R.id.open_live_title_info;
    }

    @Override
    protected int getUsersLayoutWidth() {
        // Callers reading this before the first layout pass get 0.
        return usersLayoutWidth;
    }
    
}
