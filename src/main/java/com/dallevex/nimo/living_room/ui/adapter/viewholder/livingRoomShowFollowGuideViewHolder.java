/*
 * Shows a follow-guide card in the live room chat and handles taps on it. A bind with message type
 * 18 stores the FollowGuideBean and loads its content as a circular avatar; every bind then sets
 * the button's look from the auto-play state property. A tap anywhere on the card calls follow(),
 * which logs a click event and either asks to follow the anchor for a logged-in user or sends the
 * user to login. The stored bean is shared between bind and click, and clicks do nothing until a
 * type-18 bind has stored it.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.impl.bean.FollowGuideBean;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class livingRoomShowFollowGuideViewHolder extends BaseLivingRoomViewHolder implements View.OnClickListener {

    View rootView;
    private ImageView avatarView;
    private TextView followText;
    private ImageView followIcon;
    private LinearLayout followButton;
    /**
     * Set only by type-18 binds and never cleared, so a bind of another type keeps the previous
     * bean; follow() also writes the new relationship into its type.
     */
    private FollowGuideBean followGuide;

    public livingRoomShowFollowGuideViewHolder(Context context, View itemView, int roomType) {
        super(context, itemView, roomType);
        rootView = itemView;
        avatarView = (ImageView) itemView.findViewById(R.id.avatar);
        followText = (TextView) itemView.findViewById(R.id.follow_text);
        followIcon = (ImageView) itemView.findViewById(R.id.follow_icon);
        followButton = (LinearLayout) itemView.findViewById(R.id.follow_button);
        // The listener is on the whole item view, not only on followButton, so a tap anywhere on
        // the card follows.
        itemView.setOnClickListener(this);
    }

    /**
     * Logs two events per tap: a follow click with source, way and login state, then a second
     * event with no parameters.
     */
    private void trackFollowClick() {
        HashMap<String,Object> datas = new HashMap<>();
        datas.put("from","guidecard");
        datas.put("way","click");
        datas.put("type",UserMgr.getInstance().hasUserInfo()?"logined":"no_login");
        DataTrackerManager.getInstance().track("starshow_follow_click",datas);
        DataTrackerManager.getInstance().track("starshow_live_followguide1_click",null);
    }

    private void trackFollowSuccess() {
        HashMap<String,Object> datas = new HashMap<>();
        datas.put("from","guidecard");
        datas.put("way","click");
        datas.put("type",UserMgr.getInstance().hasUserInfo()?"logined":"no_login");
        // Room status 1 is logged as "connect" and 2 as "pk"; any other value is logged as
        // "normal".
        if(AnchorLinkManager.getInstance().getRoomStatus() == 1){
            datas.put("situation","connect");
        }else if(AnchorLinkManager.getInstance().getRoomStatus() == 2){
            datas.put("situation","pk");
        }else {
            datas.put("situation","normal");
        }
        DataTrackerManager.getInstance().track("starshow_follow_success",datas);
    }

    /**
     * Only appearance changes here: false shows the plus icon, "follow" text and one background,
     * true shows the check icon, "has_follow" text and the other background.
     */
    private void updateFollowButton(boolean hasFollow) {
        if(!hasFollow) {
            followText.setText(ResourceUtils.getString2(R.string.follow));
            followIcon.setImageDrawable(ResourceUtils.getDrawableFrom(context, R.drawable.icon_liveroom_follow_plus));
            followButton.setBackgroundResource(R.drawable.shape_live_follow_btn_redd);
        } else {
            followIcon.setImageDrawable(ResourceUtils.getDrawableFrom(context, R.drawable.icon_liveroom_follow_check));
            followText.setText(ResourceUtils.getString2(R.string.has_follow));
            followButton.setBackgroundResource(R.drawable.shape_live_follow_btn_red);
        }
    }

    public void follow() {
        // Nothing happens unless a bean is stored and the auto-play property value is false; the
        // value is cast and unboxed as a Boolean, so a null value throws.
        if(followGuide != null && !(Boolean)LivingRoomManager.getInstance().getAutoPlayState().getPropertiesValue()){
            trackFollowClick();
            // Logged-in users follow directly; others are prompted to log in and nothing is
            // followed from this tap.
            if (UserMgr.getInstance().hasUserInfo()) {
                LivingRoomUtil.followAnchor(followGuide.uid,
                    followGuide.guideId,
                    LivingRoomUtil.ContentType.LIVE,
                    LivingRoomManager.getInstance().getNormalizedPageTag(),
                    new Consumer<FollowResult>() {
                        @Override
                        public void accept(FollowResult result) {
                            // A failed result leaves the button and the bean unchanged.
                            if (result.isSuccess()) {
                                trackFollowSuccess();
                                // Any non-zero relationship counts as followed.
                                updateFollowButton(result.getRelationShip() != 0);
                                followGuide.type = result.getRelationShip();
                            }
                        }
                    });
            } else {
                ToastUtil.showShortResource(R.string.login_first);
                Bundle bundle = new Bundle();
                bundle.putString("from", "show_follow_anchor");
                bundle.putBoolean("is_skip_welcome", true);
                bundle.putBoolean("isShowNickEditDialog", true);
                // The context is cast to Activity, so the holder must be created with an Activity
                // context for this path; 4001 is the request code passed to the login screen.
                LoginUtil.openLogin((Activity) context, 4001, bundle);
            }

        }

    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent item) {
        followText.getPaint().setFakeBoldText(true);
        CommonUtil.applyLayoutDirection(rootView, roomType == 3);
        // Only type 18 stores a bean and loads the avatar; other types just restyle the card.
        if (item.messageType == 18) {
            followGuide = ((FollowGuideBean)item.getData());
            // This text is replaced straight away when updateFollowButton below sets the text for
            // the current state.
            followText.setText(R.string.follow);
            // The content string is used as the avatar image URL; when it is empty the avatar view
            // keeps whatever it showed before.
            if (!CommonUtil.isEmptyString(followGuide.content)) {
                ImageLoadManager.getInstance().with(context)
                    .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                    .url(followGuide.getContent())
                    .asCircle()
                    .into(avatarView);
            }
        }
        // The button look on each bind comes from the auto-play state property value, not from the
        // bean's relationship type.
        updateFollowButton((Boolean)LivingRoomManager.getInstance().getAutoPlayState().getPropertiesValue());
    }

    @Override
    public void onClick(View v) {
        follow();
    }
}
