/*
 * Shows a scripted greeting card for message code 14: a prompt with two answer options, the
 * anchor's and the current user's avatars and names, and a reply area that replaces the options
 * once one is chosen. onLivingRoomMessage resets the card to its option state and wires both
 * option listeners. A tap tracks the click, sends the chat-bar report and requires login. It then
 * fades the options out and the reply in and, 350 ms later, sends the chosen option through the
 * activity-scoped BarrageViewModel. The two fade helpers chain through animation listeners, and
 * the static accessors and forwarders expose the private views and helpers at package level.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.living_room.ui.manager.chat.ChatDataReportManager;
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.ChatGreetDataReportBean;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.ScenarizedChatRsp;
import com.calnorel.wup.nimobase.SceneChat;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;

import java.util.HashMap;
import java.util.Map;

public class LivingRoomGreetingCardViewHolder extends BaseLivingRoomViewHolder {

    private RelativeLayout replyLayout;
    private TextView contentText;
    private LinearLayout optionLayout;
    private ImageView anchorAvatar;
    private ImageView userAvatar;
    private TextView option1Text;
    private TextView option2Text;
    private TextView anchorName;
    private TextView userNick;
    private TextView selectedOptionText;
    /**
     * Room whose anchor avatar and name are shown; when it is null, those views keep whatever they
     * showed before.
     */
    private RoomBean room;

    /**
     * Turns the pending report bean into up to four tag entries and tracks them, passing null
     * rather than an empty map when no flag is set. resetReport runs after tracking, so the same
     * bean state is reported only once. A null bean skips both tracking and reset.
     */
    private static void reportChatBarClick() {
        ChatGreetDataReportBean bean = ChatDataReportManager.getInstance().getReportBean();
        if (bean == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        if(!bean.speakStatus) {
            map.put("type1", "nottalk");
        }
        if(bean.followStatus) {
            map.put("type2", "follow");
        }
        if(bean.rewardMoneyStatus) {
            map.put("type3", "gift");
        }
        // The threshold is 10 * 60 * 1000 = 600000 in watchTime's units, and only strictly greater
        // values add the tag.
        if(bean.watchTime > 10 * 60 * 1000) {
            map.put("type4", "watch");
        }
        DataTrackerManager.getInstance().track("usr/clicktalk/chatbar/liveroom", map.size() <= 0 ? null : map);
        ChatDataReportManager.getInstance().resetReport();
    }

    public LivingRoomGreetingCardViewHolder(Context context, View itemView, int channelType, RoomBean room) {
        super(context, itemView, channelType);

        this.room = room;
        replyLayout = itemView.findViewById(R.id.rl_greeting_card_reply);
        optionLayout = itemView.findViewById(R.id.ll_greeting_option);
        anchorAvatar = itemView.findViewById(R.id.iv_greeting_anchor_avatar);
        userAvatar = itemView.findViewById(R.id.iv_greeting_user_avatar);
        contentText = itemView.findViewById(R.id.tv_greeting_content);
        option1Text = itemView.findViewById(R.id.tv_option1);
        option2Text = itemView.findViewById(R.id.tv_option2);
        anchorName = itemView.findViewById(R.id.tv_greeting_anchor_name);
        userNick = itemView.findViewById(R.id.tv_greeting_user_nick);
        selectedOptionText = itemView.findViewById(R.id.tv_greeting_succ_content);
    }

    /**
     * Fades outView from opaque to transparent, then hides it and starts the fade-in of inView
     * with the same duration, so a 300 ms call takes 600 ms in total. Null views or a negative
     * duration do nothing; a duration of zero is allowed.
     */
    private void fadeOutAndShowNext(final View outView, final View inView, final int duration) {
        if (outView == null || inView == null || duration < 0) {
            return;
        }
        Animation oldAnimation = new AlphaAnimation(1f, 0f);
        oldAnimation.setDuration(duration);
        // fillAfter keeps the view at alpha 0 after the animation ends, which is why
        // onLivingRoomMessage calls clearAnimation before reusing the layouts.
        oldAnimation.setFillAfter(true);
        oldAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                outView.setVisibility(View.GONE);
                fadeInAndShow(inView, duration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        outView.startAnimation(oldAnimation);
    }

    private void fadeInAndShow(final View targetView, final int duration) {
        if (targetView == null || duration < 0) {
            return;
        }
        Animation oldAnimation = new AlphaAnimation(0f, 1f);
        oldAnimation.setDuration(duration);
        oldAnimation.setFillAfter(true);
        oldAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Visibility is set when the animation starts so the view is present while its
                // alpha rises from 0.
                targetView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        targetView.startAnimation(oldAnimation);
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent chat) {
        if (chat.code == 14) {
            ScenarizedChatRsp scenarizedChatRsp = (ScenarizedChatRsp) chat.getData();
            // Only the first scene in the list is used, so the response must carry at least one.
            SceneChat sceneChat = scenarizedChatRsp.vScenarizedChat.get(0);
            contentText.setText(sceneChat.sContent);
            option1Text.setText(sceneChat.sOption_1);
            option2Text.setText(sceneChat.sOption_2);
            // Clearing the filled-after animations and restoring visibility and clickability puts
            // a previously answered card back into its option state before the new content shows.
            optionLayout.clearAnimation();
            replyLayout.clearAnimation();
            optionLayout.setVisibility(View.VISIBLE);
            replyLayout.setVisibility(View.GONE);
            option1Text.setClickable(true);
            option2Text.setClickable(true);
            if (room != null) {
                ImageLoadManager.getInstance().with(context).url(room.getAnchorAvatarUrl()).placeHolder(R.drawable.place_holder_avatar).asCircle().error(R.drawable.place_holder_avatar).into(anchorAvatar);
                anchorName.setText(room.getAnchorName());
            }

            UserInfo userInfo = UserMgr.getInstance().getUserInfo();
            if(userInfo != null) {
                ImageLoadManager.getInstance().with(context).url(userInfo.avatarUrl).placeHolder(R.drawable.place_holder_avatar).asCircle().error(R.drawable.place_holder_avatar).into(userAvatar);
                String name = BaseLivingRoomViewHolder.shortNickname(userInfo.nickName);
                userNick.setText(name);
            }
            // The listener captures sceneChat from this bind; rebinding replaces the listener, so
            // a later tap uses the newer scene.
            option1Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<>();
                    map.put("content", sceneChat.sContent);
                    map.put("option_content", sceneChat.sOption_1);
                    DataTrackerManager.getInstance().track("live_talk_option_click", map);
                    // Tracking and the chat-bar report run before the login check, so they are
                    // recorded even when the user is not logged in and no selection follows.
                    reportClick();
                    if(!LivingRoomUtil.ensureLoggedIn(context, "live_talk", true, 4005)) return;
                    selectedOptionText.setText(sceneChat.sOption_1);
                    // Both options are disabled at once so a second tap cannot start another fade
                    // or send a second message.
                    option1Text.setClickable(false);
                    option2Text.setClickable(false);
                    fadeOutAndShowNext(getOptionLayout(LivingRoomGreetingCardViewHolder.this), getReplyLayout(LivingRoomGreetingCardViewHolder.this), 300);
                    // The 350 ms delay falls after the 300 ms fade-out ends, during the reply's
                    // fade-in. Posting on the option layout runs the task through that view's
                    // handler.
                    getOptionLayout(LivingRoomGreetingCardViewHolder.this).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The view model is resolved only when context is a FragmentActivity;
                            // otherwise no message is sent, though the toast below still shows.
                            if (context instanceof FragmentActivity) {
                                BarrageViewModel barrageViewModel = ViewModelProviders.of((FragmentActivity) context).get(BarrageViewModel.class);
                                barrageViewModel.sendOptionMessage(context, sceneChat.sOption_1, LivingRoomManager.getInstance().getCurrentRoomId(), sceneChat.sContent);
                            }
                            ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.live_scenarized_toast);
                        }
                    }, 350);

                }
            });

            option2Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<>();
                    map.put("content", sceneChat.sContent);
                    map.put("option_content", sceneChat.sOption_2);
                    DataTrackerManager.getInstance().track("live_talk_option_click", map);
                    reportClick();
                    if(!LivingRoomUtil.ensureLoggedIn(context, "live_talk", true, 4005)) return;
                    selectedOptionText.setText(sceneChat.sOption_2);
                    option1Text.setClickable(false);
                    option2Text.setClickable(false);
                    fadeOutAndShowNext(getOptionLayout(LivingRoomGreetingCardViewHolder.this), getReplyLayout(LivingRoomGreetingCardViewHolder.this), 300);
                    getOptionLayout(LivingRoomGreetingCardViewHolder.this).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Here the toast sits inside the FragmentActivity check, so it shows
                            // only when the message is sent.
                            if (context instanceof FragmentActivity) {
                                BarrageViewModel barrageViewModel = ViewModelProviders.of((FragmentActivity) context).get(BarrageViewModel.class);
                                barrageViewModel.sendOptionMessage(context, sceneChat.sOption_2, LivingRoomManager.getInstance().getCurrentRoomId(), sceneChat.sContent);
                                ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.live_scenarized_toast);
                            }
                        }
                    }, 350);
                }
            });
        }
    }

    /**
     * These package-level static accessors hand out the holder's private views and helpers. The
     * option listeners use getOptionLayout and getReplyLayout to reach the layouts through the
     * outer instance.
     */
    static LinearLayout getOptionLayout(LivingRoomGreetingCardViewHolder holder) {
        return holder.optionLayout;
    }

    static RelativeLayout getReplyLayout(LivingRoomGreetingCardViewHolder holder) {
        return holder.replyLayout;
    }

    static TextView getOption1Text(LivingRoomGreetingCardViewHolder holder) {
        return holder.option1Text;
    }

    static TextView getOption2Text(LivingRoomGreetingCardViewHolder holder) {
        return holder.option2Text;
    }

    static TextView getSelectedOptionText(LivingRoomGreetingCardViewHolder holder) {
        return holder.selectedOptionText;
    }

    static void runFadeOutAndShowNext(LivingRoomGreetingCardViewHolder holder, View outView, View inView, int duration) {
        holder.fadeOutAndShowNext(outView, inView, duration);
    }

    static void runFadeInAndShow(LivingRoomGreetingCardViewHolder holder, View targetView, int duration) {
        holder.fadeInAndShow(targetView, duration);
    }

    /**
     * Package-level entry to reportChatBarClick, called by both option listeners.
     */
    static void reportClick() {
        reportChatBarClick();
    }
}
