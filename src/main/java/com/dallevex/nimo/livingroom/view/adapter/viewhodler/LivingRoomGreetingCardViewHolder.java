/*
 * Shows a scenarized-chat card for type-14 events: a prompt with two canned replies, plus the
 * anchor's avatar and name and the signed-in user's avatar and name. When a reply is tapped, the
 * holder records tracking data and requires login. It then locks both options, fades the button
 * row out and the reply row in, and after a short delay sends the chosen text through the
 * activity's BarrageViewModel. reportChatClick drains the shared ChatDataReportManager report into
 * one tracking event, and fadeOut chains into fadeIn.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.bean.ChatGreetDataReportBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.chatGreetManager.ChatDataReportManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.BarrageViewModel;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.udb.bean.UserInfo;
import com.calnorel.wup.nimobase.ScenarizedChatRsp;
import com.calnorel.wup.nimobase.SceneChat;
import huya.com.libcommon.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 智能回话
 */
public class LivingRoomGreetingCardViewHolder extends BaseLivingRoomViewHolder {
    private RelativeLayout replyLayout;
    private LinearLayout replyButtonLayout;
    private ImageView anchorAvatarView;
    private ImageView meAvatarView;
    private TextView guideView;
    private TextView greeting1View;
    private TextView greeting2View;
    private TextView anchorNameView;
    private TextView meNameView;
    private TextView replyView;

    /**
     * May be null, in which case the anchor avatar and name keep whatever they held before.
     */
    private RoomBean anchorRoom;

    public LivingRoomGreetingCardViewHolder(Context context, View itemView, int mode, RoomBean anchorRoom) {
        super(context, itemView, mode);
        this.anchorRoom = anchorRoom;

        replyLayout = itemView.findViewById(R.id.rlt_reply_greeting);
        replyButtonLayout = itemView.findViewById(R.id.llt_reply_btn_greeting);
        anchorAvatarView = itemView.findViewById(R.id.imv_anchor_greeting);
        meAvatarView = itemView.findViewById(R.id.imv_me_greeting);
        guideView = itemView.findViewById(R.id.txt_greeting_guide);
        greeting1View = itemView.findViewById(R.id.txt_greeting_1);
        greeting2View = itemView.findViewById(R.id.txt_greeting_2);
        anchorNameView = itemView.findViewById(R.id.txt_anchor_name_greeting);
        meNameView = itemView.findViewById(R.id.txt_me_name_greeting);
        replyView = itemView.findViewById(R.id.txt_reply_greeting);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        if (event.type == 14) {
            final ScenarizedChatRsp rsp = (ScenarizedChatRsp) event.getData();
            // Only the first scenarized chat is used. An empty list throws
            // IndexOutOfBoundsException here.
            final SceneChat sceneChat = rsp.vScenarizedChat.get(0);
            guideView.setText(sceneChat.sContent);
            greeting1View.setText(sceneChat.sOption_1);
            greeting2View.setText(sceneChat.sOption_2);
            // A recycled holder may still show a finished fade with its alpha kept at the end
            // value, or the reply row from an earlier tap. Clearing the animations and resetting
            // visibility and clickability restores the initial two-option state.
            replyButtonLayout.clearAnimation();
            replyLayout.clearAnimation();
            replyButtonLayout.setVisibility(View.VISIBLE);
            replyLayout.setVisibility(View.GONE);
            greeting1View.setClickable(true);
            greeting2View.setClickable(true);

            if (anchorRoom != null) {
                ImageLoadManager.getInstance().with(context)
                        .url(anchorRoom.getAnchorAvatarUrl())
                        .placeHolder(R.drawable.place_holder_avatar)
                        .asCircle()
                        .error(R.drawable.place_holder_avatar)
                        .into(anchorAvatarView);
                anchorNameView.setText(anchorRoom.getAnchorName());
            }
            UserInfo userInfo = UserMgr.getInstance().getUserInfo();
            if (userInfo != null) {
                ImageLoadManager.getInstance().with(context)
                        .url(userInfo.avatarUrl)
                        .placeHolder(R.drawable.place_holder_avatar)
                        .asCircle()
                        .error(R.drawable.place_holder_avatar)
                        .into(meAvatarView);

                String cleanedNickName = formatNickname(userInfo.nickName);
                meNameView.setText(cleanedNickName);
            }

            // The listener captures this bind's sceneChat, so re-binding replaces it with one that
            // uses the new options.
            greeting1View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("content", sceneChat.sContent);
                    hashMap.put("option_content", sceneChat.sOption_1);
                    // Tracking and reportChatClick run before the login check, so the tap is
                    // counted even when the user is not logged in and nothing is sent.
                    DataTrackerManager.getInstance().onEvent("live_talk_option_click", hashMap);

                    reportChatClick();

                    if (!LivingRoomUtil.checkLogin(context, "live_talk", true, 51)) {
                        return;
                    }

                    replyView.setText(sceneChat.sOption_1);
                    // Both options are disabled so that a second tap cannot send another reply
                    // while the animation and the delayed send are pending.
                    greeting1View.setClickable(false);
                    greeting2View.setClickable(false);
                    fadeOut(replyButtonLayout, replyLayout, 300);

                    // The 350 ms delay lets the 300 ms fade-out finish before sending. The message
                    // goes out only when the context is a FragmentActivity, but this option's
                    // toast is shown either way.
                    replyButtonLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (context instanceof FragmentActivity) {

                                ViewModelProviders.of((FragmentActivity) context).get(BarrageViewModel.class).sendMessage(context, sceneChat.sOption_1, LivingRoomManager.getInstance().getAnchorId(), sceneChat.sContent);
                            }
                            ToastUtil.showShort(R.string.live_scenarized_toast);
                        }
                    },350);
                }
            });

            greeting2View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("content", sceneChat.sContent);
                    hashMap.put("option_content", sceneChat.sOption_2);
                    DataTrackerManager.getInstance().onEvent("live_talk_option_click", hashMap);

                    reportChatClick();

                    if (!LivingRoomUtil.checkLogin(context, "live_talk", true, 51)) {
                        return;
                    }

                    replyView.setText(sceneChat.sOption_2);
                    greeting1View.setClickable(false);
                    greeting2View.setClickable(false);
                    fadeOut(replyButtonLayout, replyLayout, 300);

                    replyButtonLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (context instanceof FragmentActivity) {
                                // For this option the toast appears only when the message was
                                // actually sent through the view model.
                                ViewModelProviders.of((FragmentActivity) context).get(BarrageViewModel.class).sendMessage(context, sceneChat.sOption_2, LivingRoomManager.getInstance().getAnchorId(), sceneChat.sContent);
                                ToastUtil.showShort(R.string.live_scenarized_toast);
                            }
                        }
                    },350);
                }
            });

        }

    }

    /**
     * Builds flags from the shared report, for example "nottalk" when the user has not spoken. It
     * sends them with the click event and then resets the report so that the next click starts
     * fresh. With no report, nothing is sent or reset.
     */
    private static void reportChatClick() {
        ChatGreetDataReportBean report = ChatDataReportManager.getInstance().getReport();
        if (report == null) {
            return;
        }


        Map<String, String> extStatParams = new HashMap<>();
        if (!report.speakStatus) {
            extStatParams.put("type1", "nottalk");
        }
        if (report.followStatus) {
            extStatParams.put("type2", "follow");
        }
        if (report.rewardMoneyStatus) {
            extStatParams.put("type3", "gift");
        }
        // 10 × 60 × 1000 = 600000 ms, so exactly ten minutes of watching does not add the watch
        // flag.
        if (report.watchTime > 10 * 60 * 1000) {
            extStatParams.put("type4", "watch");
        }

        // When no flag applies, null is passed instead of an empty map.
        DataTrackerManager.getInstance().onEvent("usr/clicktalk/chatbar/liveroom", extStatParams.size() > 0 ? extStatParams : null);
        ChatDataReportManager.getInstance().resetReport();
    }

    private void fadeOut(final View gone, final View visible, final int duration) {
        // A negative duration or a missing view skips the whole transition, so the visible view is
        // never shown.
        if (gone == null || visible == null || duration < 0) {
            return;
        }

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(duration);
        // Fill-after keeps the view at alpha 0 once the animation ends, until the animation is
        // cleared.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The second view starts fading in only after the first one is gone, so the full
                // swap takes twice the duration, 600 ms for the 300 used by the click handlers.
                gone.setVisibility(View.GONE);
                fadeIn(visible, duration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        gone.startAnimation(alphaAnimation);
    }

    private void fadeIn(final View visible, final int duration) {
        if (visible == null || duration < 0) {
            return;
        }

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Visibility is switched at the start so the fade-in is drawn from alpha 0.
                // Fill-after then keeps it at alpha 1.
                visible.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        visible.startAnimation(alphaAnimation);
    }
}
