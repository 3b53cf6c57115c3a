/*
 * Binds the voice room's info header (avatar, users strip and level icon) from the given root
 * view, loads the current user's avatar, and opens that user's info dialog when the avatar is
 * tapped. The base class is given Integer.MAX_VALUE at construction and reads the level icon, the
 * view id and the measured users-strip width through the overridden getters.
 */
package com.dallevex.nimogameassist.voice_room.widget.container;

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

public class VoiceRoomInfoContainer extends BaseRoomInfoContainer {

    private ImageView avatarView;
    private LinearLayout usersLayout;
    private LevelIconView levelIcon;

    /**
     * Measured width of usersLayout in pixels; stays 0 until the one-shot global layout listener
     * fires, so earlier reads of getUsersLayoutWidth get 0.
     */
    private int usersLayoutWidth;

    public VoiceRoomInfoContainer(View view) {
        super(view, Integer.MAX_VALUE);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        avatarView = rootView.findViewById(R.id.open_room_header_iv);
        usersLayout = rootView.findViewById(R.id.open_room_users_layout);
        levelIcon = rootView.findViewById(R.id.open_room_level_icon);
        // The avatar is loaded only when user info is present at bind time; otherwise the image
        // view keeps what the layout gives it.
        if (UserMgr.getInstance().getUserInfo() != null) {
            PicassoUtils.loadMsgCircleAvatar(UserMgr.getInstance().getUserInfo().avatarUrl, avatarView, false);
        }

        // Remember the measured width of the users layout once it has been laid out
        usersLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it one-shot, so later layout passes do not
                // overwrite the stored width.
                usersLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                usersLayoutWidth = usersLayout.getMeasuredWidth();
            }
        });
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User info is checked again on each tap because it may be null at that moment
                // even if it was present at bind time.
                if (UserMgr.getInstance().getUserInfo() == null) {
                    return;
                }
                // Both id arguments are the current udb user id, and the time-choice callback does
                // nothing.
                DialogBuild.with(getContext()).setDialog(UserInfoDialog.class, 3)
                        .setData(new UserInfoDialog.DialogUserInfoParam(UserMgr.getInstance().getUdbUserId(), 
                                UserMgr.getInstance().getUdbUserId(), UserMgr.getInstance().getUserInfo().nickName, false,
                                new UserInfoDialog.ChoiseTimeListener() {
                                    @Override
                                    public void onChoose(long uid, int time) {

                                    }
                                })).show();
            }
        });
    }

    @Override
    public LevelIconView getLevelIcon() {
        return levelIcon;
    }

    @Override
    protected int getLayoutResId2() {
        // The value returned is a view id from R.id.
        return R.id.open_live_title_info;
    }

    @Override
    protected int getUsersLayoutWidth() {
        return usersLayoutWidth;
    }
}
