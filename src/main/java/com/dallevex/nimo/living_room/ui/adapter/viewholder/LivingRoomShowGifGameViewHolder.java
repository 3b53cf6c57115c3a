/*
 * Binds type-41 chat messages: renderMessage writes the sender line, then the iIsVoiceEmoji value
 * picks an animated emoji to show under it. Value 1 loads a remote image from the first matching
 * config in LivingViewDataManager's list. Values 2 and 3 load packaged drawables named from
 * sContent and play them once. Value 4 shows a two-digit number: it plays a one-shot animation
 * and, when that ends, hides it and scales in the digit images. The notice and eventId fields are
 * set on each bind and are read by renderMessage, getNicknameColor, isPrivateRoom and the
 * animation-end callback.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.longclickspan.LongClickLinkMovementMethod;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.impl.viewholder.BaseMysteryViewHolder;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingViewDataManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.useremoticon.VoiceRoomEmojiConfig;

public class LivingRoomShowGifGameViewHolder extends BaseMysteryViewHolder {
    protected TextView contentView;
    protected ImageView emojiView;
    /**
     * Set on every type-41 bind and cleared for other types; the animation-end callback compares
     * it by identity to detect that the holder was rebound.
     */
    protected MessageNotice notice;
    protected LinearLayout emojiContainer;

    /**
     * The two digit images for iIsVoiceEmoji 4, shown inside emojiContainer; digitView1 holds the
     * first digit and digitView2 the second.
     */
    protected ImageView digitView1;
    protected ImageView digitView2;

    /**
     * Timestamp of the bound event, handed to appendNoticeDecorations when renderMessage builds
     * the prefix and suffix decorations.
     */
    private long eventId;

    public LivingRoomShowGifGameViewHolder(Context mContext, View itemView, int viewType) {
        super(mContext, itemView, viewType);
        contentView = itemView.findViewById(R.id.starshow_gif_game_content_view);
        emojiView = itemView.findViewById(R.id.starshow_gif_emoji_view);
        emojiContainer = itemView.findViewById(R.id.emoji_container);
        digitView1 = itemView.findViewById(R.id.number_one_view);
        digitView2 = itemView.findViewById(R.id.number_two_view);

        CommonUtil.setTextDirectionForLocale(contentView);
    }

    /**
     * Returns true only when a notice with sender info is bound and its iIsOfficial is 1; it
     * returns false for an unbound or partial notice.
     */
    protected boolean isPrivateRoom() {
        if (notice == null || notice.tUserInfo == null) {
            return false;
        }
        return notice.tUserInfo.iIsOfficial == 1;
    }

    /**
     * Font gear changes are ignored here, so the text keeps the colors that renderMessage set.
     */
    @Override
    public void onItemChanged(int fontGear) {

    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        super.onLivingRoomMessage(event);
        // Bold is applied before the type check, so it is set on every bind, including rows that
        // end up hidden.
        contentView.getPaint().setFakeBoldText(true);
        if (event.type == 41) {
            notice = (MessageNotice) event.getData();
            eventId =  event.timestamp;

            // Any missing sender, nickname or business info hides the whole row. An empty emoji
            // config list also hides it, even for values 2 to 4, which do not read that list.
            if (notice == null || notice.tUserInfo == null ||
                    notice.tUserInfo.sNickName == null || notice.tMessageBussInfo==null ||
                    LivingViewDataManager.getInstance().getViewDataList().size()<=0) {
                contentView.setVisibility(View.GONE);
                emojiView.setVisibility(View.GONE);
                emojiContainer.setVisibility(View.GONE);
                return;
            }

            contentView.setVisibility(View.VISIBLE);
            renderMessage();
            // Both emoji views start hidden on every bind, and each branch reveals only what it
            // loads, so a recycled holder never keeps the previous message's emoji.
            emojiView.setVisibility(View.GONE);
            emojiContainer.setVisibility(View.GONE);

            if(notice.tMessageBussInfo.iIsVoiceEmoji == 1){
                // The list is cast to emoji configs, and the first config whose sEmojiCode equals
                // sContent is loaded. When no config matches, the emoji stays hidden.
                for (VoiceRoomEmojiConfig config : (java.util.List<VoiceRoomEmojiConfig>) LivingViewDataManager.getInstance().getViewDataList()){
                    if (config.sEmojiCode.equals(notice.sContent)) {
                        Glide.with(itemView.getContext())
                                .asDrawable()
                                .load(config.sAppDynamicUrl)
                                .into(emojiView);
                        emojiView.setVisibility(View.VISIBLE);
                        return;
                    }
                }

            } else if (notice.tMessageBussInfo.iIsVoiceEmoji == 2) {
                // The resource name is built from the content; for example, "3" looks up
                // anim_boxing_3. getIdentifier returns 0 when no such drawable exists, and then
                // nothing is shown.
                int bid = AppProvider.getContext().getResources().getIdentifier("anim_boxing_"+ notice.sContent, "drawable", AppProvider.getPackageName2());
                if (bid>0){
                    Glide.with(itemView.getContext())
                            .asDrawable()
                            .load(bid)
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Only WebP animations are limited to a single loop; other
                                    // drawable types play as Glide decides. Returning false lets
                                    // Glide still put the drawable into emojiView.
                                    if (drawable instanceof WebpDrawable) {
                                        WebpDrawable webpDrawable = (WebpDrawable) drawable;
                                        webpDrawable.setLoopCount(1);
                                    }
                                    return false;
                                }
                            })
                            .into(emojiView);
                    emojiView.setVisibility(View.VISIBLE);
                }
            } else if (notice.tMessageBussInfo.iIsVoiceEmoji == 3) {
                // Same flow as the boxing case, but with the anim_dice_ prefix; for example, "5"
                // looks up anim_dice_5.
                int bid = AppProvider.getContext().getResources().getIdentifier("anim_dice_"+ notice.sContent, "drawable", AppProvider.getPackageName2());
                if (bid>0){
                    Glide.with(itemView.getContext())
                            .asDrawable()
                            .load(bid)
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (drawable instanceof WebpDrawable) {
                                        WebpDrawable webpDrawable = (WebpDrawable) drawable;
                                        webpDrawable.setLoopCount(1);
                                    }
                                    return false;
                                }
                            })
                            .into(emojiView);
                    emojiView.setVisibility(View.VISIBLE);
                }
            } else if (notice.tMessageBussInfo.iIsVoiceEmoji == 4) {
                // A negative number returns early with both emoji views hidden.
                int num = Integer.parseInt(notice.sContent);
                if (num<0){
                    return;
                }
                int bid1 = 0;
                int bid2 = 0;
                // For a single character such as "7", the digits are icon_num_game_0 and
                // icon_num_game_7, shown as 07. For longer content, the first two digits of the
                // parsed value are used, so "42" gives 4 and 2, and "123" gives 1 and 2.
                if (notice.sContent.length() == 1) {
                    bid1 = AppProvider.getContext().getResources().getIdentifier("icon_num_game_0", "drawable", AppProvider.getPackageName2());
                    bid2 = AppProvider.getContext().getResources().getIdentifier("icon_num_game_"+ notice.sContent, "drawable", AppProvider.getPackageName2());
                } else if (notice.sContent.length() > 1) {
                    char one = String.valueOf(num).charAt(0);
                    char two = String.valueOf(num).charAt(1);
                    bid1 = AppProvider.getContext().getResources().getIdentifier("icon_num_game_"+ one, "drawable", AppProvider.getPackageName2());
                    bid2 = AppProvider.getContext().getResources().getIdentifier("icon_num_game_"+ two, "drawable", AppProvider.getPackageName2());
                }

                // Both digit drawables must exist; if either is missing, neither the digits nor
                // the animation is shown.
                if (bid1>0 && bid2>0){
                    digitView1.setImageResource(bid1);
                    digitView2.setImageResource(bid2);
                    int gifId = AppProvider.getContext().getResources().getIdentifier("anim_living_num_game", "drawable", AppProvider.getPackageName2());
                    // Captures the notice being loaded, so the callback can tell whether the
                    // holder still shows this message when the animation ends.
                    final MessageNotice loadedNotice = notice;
                    if (gifId>0){
                        Glide.with(itemView.getContext())
                                .asDrawable()
                                .load(gifId)
                                .addListener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        if (drawable instanceof WebpDrawable) {
                                            WebpDrawable webpDrawable = (WebpDrawable) drawable;
                                            webpDrawable.setLoopCount(1);
                                            // The digits are revealed only by this callback. If
                                            // the loaded drawable is not a WebP animation, no
                                            // callback is registered and emojiContainer stays
                                            // hidden.
                                            webpDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                                @Override
                                                public void onAnimationEnd(Drawable drawable) {
                                                    super.onAnimationEnd(drawable);
                                                    // This compares the holder's current notice with the
                                                    // one from load time. If the holder was rebound
                                                    // meanwhile, the swap is skipped.
                                                    if (notice == loadedNotice) {
                                                        emojiView.setVisibility(View.GONE);
                                                        animateView(LivingRoomShowGifGameViewHolder.this, emojiContainer);
                                                    }

                                                    // Removed after each end, so a replay of the same
                                                    // drawable does not fire the swap again.
                                                    webpDrawable.unregisterAnimationCallback(this);
                                                }
                                            });
                                        }
                                        return false;
                                    }
                                })
                                .into(emojiView);
                        // The animation shows at once, while the digit container stays GONE until
                        // the callback runs.
                        emojiView.setVisibility(View.VISIBLE);
                    }
                }

            }

            return;
        } else {
            // Clearing the notice makes any pending animation callback fail its identity check, so
            // digits from an earlier message cannot appear in this row.
            notice = null;
            contentView.setVisibility(View.GONE);
            emojiView.setVisibility(View.GONE);
            emojiContainer.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Static bridge that lets the anonymous animation callback call the private playScaleAnimation
     * on the given holder.
     */
    static void animateView(LivingRoomShowGifGameViewHolder viewHolder, View view) {
        viewHolder.playScaleAnimation(view);
    }

    /**
     * Colors are checked in priority order. An official sender gets the official color. A VIP with
     * a nickname format gets the color for the current night mode, unless that color is -1. Next
     * comes the local user's own-nickname color when the sender id matches. Otherwise, the default
     * nickname color is used.
     */
    private int getNicknameColor() {
        if (notice != null && notice.tUserInfo != null) {
            if (notice.tUserInfo.iIsOfficial == 1) {
                return ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.liveroom_liveshow_comment_text_official);
            }

            if (notice.getBIsVIP() && notice.getTNickNameFormat() != null) {
                if (NightShiftManager.getInstance().isNightMode()) {
                    if (notice.getTNickNameFormat().getINightModeColor() != -1) {
                        return notice.getTNickNameFormat().getINightModeColor();
                    }
                } else {
                    if (notice.getTNickNameFormat().getINormalModeColor() != -1) {
                        return notice.getTNickNameFormat().getINormalModeColor();
                    }
                }
            }

            if (UserMgr.getInstance().hasUserInfo() && UserMgr.getInstance().getUserInfo().udbUserId== notice.tUserInfo.lUid){
                return ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.liveroom_liveshow_nickname_text_me);
            } else {
                return ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.liveroom_liveshow_nickname_text);
            }
        }
        return ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.liveroom_liveshow_nickname_text);
    }

    /**
     * Builds the sender line in this order: anchor icon, prefix decorations, nickname, suffix
     * decorations, then ": ". Callers must first ensure that notice and its tUserInfo are
     * non-null, which the bind guard does.
     */
    private void renderMessage() {

        String nickname = BaseLivingRoomViewHolder.shortNickname(notice.tUserInfo.sNickName);
        if (TextUtils.isEmpty(nickname)) {
            nickname = "";
        }

        long senderId = notice.tUserInfo.lUid;

        SpannableStringBuilder content = new SpannableStringBuilder("");
		// The anchor icon is added only when the sender is the current room's anchor.
		long anchorId = LivingRoomManager.getInstance().getCurrentAnchorId();
        if (anchorId == notice.tUserInfo.lUid) {
            appendAnchorIcon(content);
        }

        if(notice.vDecorationPrefix!=null && notice.vDecorationPrefix.size()>0){
            appendNoticeDecorations(notice, eventId,false, content, contentView);
        }

        // Start is measured after the icon and prefix decorations, so the nickname span covers
        // only the name; for example, with 3 characters before it, "Ann" spans 3 to 6.
        int start = content.length();
        content.append(nickname);
        int end = start + nickname.length();


        if(notice.vDecorationSuffix!=null && notice.vDecorationSuffix.size()>0){
            appendNoticeDecorations(notice, eventId,true, content, contentView);
        }
        content.append(": ");

        // The start and end offsets were taken before the suffix and ": " were appended, so
        // appendNickname styles only the name and the text after it keeps its own spans.
        appendNickname(nickname, getNicknameColor(), senderId, 1, content, start, end);
        contentView.setText(content);
        // The long-click movement method is needed for the spans added by the append helpers to
        // receive touches.
        contentView.setMovementMethod(LongClickLinkMovementMethod.getInstance());
    }

    /**
     * Scale is set to 0 before the view becomes visible, so no frame shows it at full size. The
     * view then grows on both axes to 1 over 400 ms.
     */
    private void playScaleAnimation(View view) {
        AnimatorSet scaleAnima = new AnimatorSet();
        view.setScaleX(0);
        view.setScaleY(0);
        view.setVisibility(View.VISIBLE);
        scaleAnima.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)
        );
        scaleAnima.setDuration(400);
        scaleAnima.start();
    }
}
