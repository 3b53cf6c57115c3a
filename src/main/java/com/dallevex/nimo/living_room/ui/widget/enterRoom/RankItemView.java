/*
 * Shows one sliding entry banner for a ranked user joining a room, built from a
 * NewUserEnterRoomNotice. The constructor inflates one of two layouts by effect type, adds it to
 * the parent and builds, but does not start, a slide-in, hold, nudge and slide-out animation. bind
 * then fills in the avatar, the nickname and rank text with colored spans, the border color, and a
 * Lottie resource or a fallback drawable. Callers are expected to construct, set a listener, bind
 * and then call startAnimation. The IEnterRoom listener is told when the banner starts, ends or is
 * cancelled.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.commons.base.viewcache.ViewContextKt;
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.impl.event.EnterRoomMessageEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.livingroom.manager.gift.feedback.GiftFeedbackHelper;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.FileUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.SystemUI;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

class RankItemView {

    private Context context;
    private View rootView;
    private AnimatorSet animatorSet;
    /**
     * Screen width in pixels, used as the off-screen starting point of the slide-in.
     */
    private int screenWidth;
    /**
     * 30dp in pixels; the distance of the nudge just before the banner leaves.
     */
    private int slideOffset;
    /**
     * Width given to the banner's layout params, and also the distance the slide-out travels past
     * zero.
     */
    private int itemWidth;

    private PathLottieView lottieView;
    private ImageView avatarView;
    private TextView nickText;
    private TextView rankText;
    /**
     * Text highlighted in rankInfo; in effect 1 with rankType 2 it is the localized country name,
     * and it is left empty whenever nothing should be highlighted.
     */
    private String countryCode;
    private String rankInfo;
    private SpannableStringBuilder rankSpannable;
    private SpannableStringBuilder nickSpannable;
    private NiMoShapeView borderView;
    private boolean isMirrored;
    /**
     * Set by bind, not by setup, so getRankBackground reads the value of the notice most recently
     * bound.
     */
    private int effectType;
    private NiMoUserLevelView levelView;

    IEnterRoom listener;

    RankItemView(ViewGroup viewGroup, NewUserEnterRoomNotice data, int startOffset, boolean isRtl) {
        setup(viewGroup, data, startOffset, isRtl);
    }

    /**
     * Only iEffectType 1 and 2 inflate a layout; each binds its own view ids and fixed width, for
     * example the dp296 dimension for type 1.
     */
    private void setup(ViewGroup viewGroup, NewUserEnterRoomNotice data, int startOffset, boolean isRtl) {
        context = viewGroup.getContext();
        screenWidth = SystemUI.getScreenWidth(context);
        slideOffset = DensityUtil.dp2px(context, 30f);
        int effectype = data.iEffectType;
        if (effectype == 1) {
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_enter_view_effect1, null, false);
            itemWidth = (int) context.getResources().getDimension(huya.com.libcommon.R.dimen.dp296);
            lottieView = rootView.findViewById(R.id.ll_enter_room_anim);
            avatarView = rootView.findViewById(R.id.iv_enter_room_avatar);
            rankText = rootView.findViewById(R.id.tv_enter_rank);
            nickText = rootView.findViewById(R.id.tv_enter_nick);
            borderView = rootView.findViewById(R.id.sv_enter_room_border);
            levelView = rootView.findViewById(R.id.vitual_user_level);
        } else if (effectype == 2) {
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_enter_view_effect2, null, false);
            itemWidth = (int) context.getResources().getDimension(huya.com.libcommon.R.dimen.dp299);
            lottieView = rootView.findViewById(R.id.new_enter_room_lottie_view);
            avatarView = rootView.findViewById(R.id.new_iv_avatar);
            rankText = rootView.findViewById(R.id.new_tv_rank_info);
            nickText = rootView.findViewById(R.id.new_tv_name_info);
            borderView = rootView.findViewById(R.id.new_enter_room_shape);
            levelView = rootView.findViewById(R.id.vitual_user_level);
        }

        // startOffset picks a vertical margin: 1, 3 and 4 give a 140dp top margin, 2 gives an 85dp
        // bottom margin, and any other value gives none.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (startOffset == 1) {
            layoutParams.setMargins(0, DensityUtil.dp2px(context, 140f), 0, 0);
        } else if (startOffset == 2) {
            layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(context, 85f));
        } else if (startOffset == 3 || startOffset == 4) {
            layoutParams.setMargins(0, DensityUtil.dp2px(context, 140f), 0, 0);
        }
        rootView.setLayoutParams(layoutParams);
        viewGroup.addView(rootView);
        lottieView.setFillAfter(true);

        // Mirroring needs both the caller's flag and an RTL device locale; with isRtl true on an
        // LTR locale the banner still slides from the right.
        isMirrored = isRtl && CommonUtil.isRtlLocale(context);
        // When the caller does not ask for RTL, the layout is forced left-to-right so an RTL
        // locale cannot flip the banner's contents.
        if (!isRtl) {
            CommonUtil.applyLayoutDirection(rootView, false);
        }
        // Only builds the AnimatorSet; nothing moves until startAnimation runs.
        playEnterAnimation(data);
    }

    /**
     * Cancels only a running set. AnimatorSet.cancel fires onAnimationCancel and then
     * onAnimationEnd, so the listener receives onEnterCancel followed by onEnterEnd.
     */
    public void cancelAnimation2() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    /**
     * rankTypes 1 to 3 color ranks 1 to 3 individually and any other rank with the fallback color;
     * rankType 4 is always white; other rankTypes use the fallback. For example rank 2 with
     * rankType 3 gives "#9DB4DC", while rank 2 with rankType 4 gives white.
     */
    public int getBorderColor(int rank, int rankType) {
        if (rankType < 1 || rankType >= 4) {
            if (rankType == 4) {
                return Color.parseColor("#ffffff");
            }
            return Color.parseColor("#85D4F4");
        }
        if (rank == 1) {
            return Color.parseColor("#FFC000");
        } else if (rank == 2) {
            return Color.parseColor("#9DB4DC");
        } else if (rank == 3) {
            return Color.parseColor("#E6A984");
        } else
            return Color.parseColor("#85D4F4");
    }

    /**
     * Three steps play in order. Traced with a 1080px screen, 90px slideOffset and iEffectShowTime
     * 3, not mirrored: the banner slides from 1080 to 0 in 500ms, waits 3000ms, moves to 90 in
     * 250ms, then goes to -itemWidth in 125ms, 3875ms in all. Mirrored, every sign flips.
     */
    public void playEnterAnimation(NewUserEnterRoomNotice data) {
        Animator animatorSlideIn = ObjectAnimator.ofFloat(rootView, "translationX", isMirrored ? -screenWidth : screenWidth, 0f);
        animatorSlideIn.setDuration(500);
        Animator animatorSlideShake = ObjectAnimator.ofFloat(rootView, "translationX", 0f, isMirrored ? -slideOffset : slideOffset);
        // The start delay counts from the end of the slide-in because the set plays sequentially,
        // so it is the time the banner stays at rest; iEffectShowTime is in seconds.
        animatorSlideShake.setStartDelay(data.iEffectShowTime * 1000L);
        animatorSlideShake.setDuration(250);
        // Starts where the nudge ended, so the exit does not jump.
        Animator animatorSlideOut = ObjectAnimator.ofFloat(rootView, "translationX", isMirrored ? -slideOffset : slideOffset, isMirrored ? itemWidth : -itemWidth);
        animatorSlideOut.setDuration(125);

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animatorSlideIn, animatorSlideShake, animatorSlideOut);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rootView.setVisibility(View.VISIBLE);
                if (listener != null)
                    listener.onEnterStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding the view and stopping the Lottie here means a banner that finishes leaves
                // no visible view or running Lottie playback behind.
                rootView.setVisibility(View.GONE);
                getLottieView(RankItemView.this).cancelAnimation();
                if (listener != null)
                    listener.onEnterEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                rootView.setVisibility(View.GONE);
                getLottieView(RankItemView.this).cancelAnimation();
                if (listener != null) {
                    listener.onEnterCancel();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Fallback artwork used when no usable Lottie file exists. Effect 1 covers rankTypes 1 to 3
     * (rank 4 and above share one drawable) and ranks 1 to 3 of rankType 4. Effect 2 covers only
     * rankType 5, where any rank other than 1 or 2 gets the third drawable. Every other
     * combination returns null.
     */
    private Drawable getRankBackground(int rank, int rankType) {
        if (effectType == 1) {
            if (rankType >= 1 && rankType < 4) {
                if (rank == 1) {
                    return ResourceUtils.getDrawableFrom(context, R.drawable.bg_vertical_enter_room_rank1);
                } else if (rank == 2) {
                    return ResourceUtils.getDrawableFrom(context, R.drawable.bg_vertical_enter_room_rank2);
                } else if (rank == 3) {
                    return ResourceUtils.getDrawableFrom(context, R.drawable.bg_vertical_enter_room_rank3);
                } else {
                    return ResourceUtils.getDrawableFrom(context, R.drawable.bg_vertical_enter_room_rank4_9);
                }
            } else if (rankType == 4) {
                if (rank == 1) {
                    return ResourceUtils.getDrawableFrom(context, R.drawable.happy_time_top1);
                } else if (rank == 2) {
                    return ResourceUtils.getDrawableFrom(context, R.drawable.happy_time_top2);
                } else if (rank == 3) {
                    return ResourceUtils.getDrawableFrom(context, R.drawable.happy_time_top3);
                }
            }
        } else if (effectType == 2) {
            if (rankType == 5) {
                if (rank == 1) {
                    return ResourceUtils.getDrawableFrom(context, R.drawable.bg_vertical_enter_room_ieffectype2_top1);
                } else if (rank == 2) {
                    return ResourceUtils.getDrawableFrom(context, R.drawable.bg_vertical_enter_room_ieffectype2_top2);
                } else {
                    return ResourceUtils.getDrawableFrom(context, R.drawable.bg_vertical_enter_room_ieffectype2_top3);
                }
            }
        }
        return null;
    }

    /**
     * Only 1, 2 and 3 get their own suffix; every value of 4 or more gets "th", and 0 or a
     * negative rank gets none, so rank 0 shows as just "0".
     */
    private String getRankSuffix(int rank) {
        switch (rank) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return rank >= 4 ? "th" : "";
        }
    }

    /**
     * Returns a format string whose placeholders bind fills in; an unknown type returns an empty
     * string, so the formatted rank text comes out empty.
     */
    private String getRankTip(int type) {
        switch (type) {
            case 1:
                return ResourceUtils.getString2(R.string.list_effect_tip1);
            case 2:
                return ResourceUtils.getString2(R.string.list_effect_tip3);
            case 3:
                return ResourceUtils.getString2(R.string.list_effect_tip3);
            case 4:
                return ResourceUtils.getString2(R.string.merryact_entryroom2);
            default:
                return "";
        }
    }

    private String getCountryName(String country) {
        if (CommonUtil.isEmptyString(country))
            return "";
        // Locale.ROOT keeps the lowercase mapping independent of the device locale before the
        // resource name is built, so "US" looks up "country_us".
        country = country.toLowerCase(Locale.ROOT);
        return ResourceUtils.getStringByName(context, "country_" + country);
    }

    /**
     * Static accessors that let the anonymous animator listener reach the view's fields through
     * the instance.
     */
    static PathLottieView getLottieView(RankItemView view) {
        return view.lottieView;
    }

    static View getRootView(RankItemView view) {
        return view.rootView;
    }

    public void setListener(IEnterRoom listener) {
        this.listener = listener;
    }

    /**
     * event.getData() must be a NewUserEnterRoomNotice, since the cast fails otherwise. The rank
     * line is built differently per effect type, and the Lottie area falls back to a static
     * drawable when the effect file cannot be used.
     */
    public void bind(EnterRoomMessageEvent event) {
        NewUserEnterRoomNotice data = (NewUserEnterRoomNotice) event.getData();
        int rankType = data.getIRankType();
        int rank = data.getIRank();
        String avatarUrl = data.getSAvatarUrl();
        String nick = data.getSNick();
        String rankProportion = null;
        String defaultRankProportion = null;
        effectType = data.iEffectType;
        Map<String, String> rankNames = data.mRankName;
        // Prefer the rank name for the current language, keeping the "1033" entry as a fallback
        if (rankNames != null && !rankNames.isEmpty()) {
            Set<Map.Entry<String, String>> sets = rankNames.entrySet();
            // Stops as soon as the current-language entry is found. If "1033" comes later in the
            // iteration order it is never read, which does not matter, because a current-language
            // match always takes precedence.
            for (Map.Entry<String, String> entry : sets) {
                String key = entry.getKey();
                String currentLanguage = LanguageUtil.getCurrentLanguage();
                if (key.equalsIgnoreCase("1033")) {
                    defaultRankProportion = entry.getValue();
                }
                if (key.equalsIgnoreCase(currentLanguage)) {
                    rankProportion = entry.getValue();
                    break;
                }
            }
        }
        String sUrl = data.getSVerticalUrlApp();
        // An empty avatar URL skips loading, so the avatar view keeps whatever it showed before.
        if (!CommonUtil.isEmptyString(avatarUrl)) {
            ImageLoadManager.getInstance().with(context).placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle).url(avatarUrl).into(avatarView);
        }
        String rankSuffix = getRankSuffix(rank);
        // Builds the ordinal, for example rank 5 becomes "5th".
        StringBuilder rankText = new StringBuilder(rank + "");
        rankText.append(rankSuffix);

        if (effectType == 1) {
            String rankTip = getRankTip(rankType);
            // For rankType 2 the tip receives the country name and the ordinal, for example the
            // name from "country_us" and "5th"; rankType 3 uses the global label in the same
            // position, and the remaining types pass only the ordinal.
            if (rankType == 2) {
                countryCode = getCountryName(data.getSCountry());
                rankInfo = String.format(rankTip, countryCode, rankText.toString());
            } else if (rankType == 3) {
                countryCode = ResourceUtils.getStringFrom(context, R.string.country_global);
                rankInfo = String.format(rankTip, countryCode, rankText.toString());
            } else if (rankType == 4) {
                countryCode = "";
                rankInfo = String.format(rankTip, rankText.toString());
            } else {
                countryCode = "";
                rankInfo = String.format(rankTip, rankText.toString());
            }
        } else if (effectType == 2) {
            // Prefers the current-language rank name over the "1033" one; if neither is present,
            // rankInfo is left empty.
            countryCode = "";
            rankInfo = "";
            if (!CommonUtil.isEmptyString(rankProportion)) {
                rankInfo = CommonUtil.formatString(ResourceUtils.getString2(R.string.actrank_entryroom2), rankText.toString(), rankProportion);
            }

            if (CommonUtil.isEmptyString(rankProportion) && !CommonUtil.isEmptyString(defaultRankProportion)) {
                rankInfo = CommonUtil.formatString(ResourceUtils.getString2(R.string.actrank_entryroom2), rankText.toString(), defaultRankProportion);
            }
        }
        // The builders are created lazily and reused on each bind; clearing both text and spans
        // first stops earlier nicknames or highlights from carrying over.
        if (nickSpannable == null)
            nickSpannable = new SpannableStringBuilder();
        if (rankSpannable == null)
            rankSpannable = new SpannableStringBuilder();
        String trimNick = nick + ResourceUtils.getString2(R.string.list_effect_tip2);
        // The nickname is the prefix of trimNick, so this normally yields 0 and the highlight
        // covers exactly the nickname.
        int nickStart = trimNick.indexOf(nick);
        nickSpannable.clear();
        nickSpannable.clearSpans();
        rankSpannable.clear();
        rankSpannable.clearSpans();
        nickSpannable.append(trimNick);
        rankSpannable.append(rankInfo);
        if (!CommonUtil.isEmptyString(countryCode)) {
            // Highlights the first occurrence of the country text; if formatting left it out, no
            // span is added.
            int countryStart = rankInfo.indexOf(countryCode);
            if (countryStart >= 0)
                rankSpannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(huya.com.libcommon.R.color.common_color_ff0000)), countryStart, countryStart + countryCode.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if (nickStart >= 0)
            nickSpannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(huya.com.libcommon.R.color.common_color_ffc000)), nickStart, nickStart + nick.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        nickText.setText(nickSpannable);
        this.rankText.setText(rankSpannable);

        // Only effect 1 recolors its border; effect 2 keeps the border color from its layout.
        if (effectType == 1)
            borderView.setBorderColor(getBorderColor(rank, rankType));
        if (!CommonUtil.isEmptyString(sUrl)) {
            GiftAnimationEffectPath path = GiftEffectResourceMgr.getInstance().getAnimationEffectPath(sUrl);
            // A resource counts as present only when its JSON file exists and is non-empty;
            // otherwise the miss is logged, reported through GiftFeedbackHelper and the fallback
            // drawable is tried.
            boolean isFileExist = FileUtil.isNonEmptyFile(path.json);
            if (isFileExist) {
                // Clears any background resource before the Lottie resource is set.
                lottieView.setBackgroundResource(0);
                lottieView.setResource(path.json, path.imagesFolder);
                LogUtil.debugWithTag("EnterRoomRankVerticalEffectView", "isFileExist=true");
            } else {
                LogUtil.error("EnterRoomRankVerticalEffectView", "isFileExist=false, set defaultPicDrawable, sourceUrl: " + sUrl);
                GiftFeedbackHelper.instance.sendEnterEffectNotFound(data.iEffectType, sUrl, data.lRoomId);

                Drawable defaultPicDrawable = getRankBackground(rank, rankType);
                // With no fallback drawable, bind returns and the Lottie view keeps its previous
                // content.
                if (defaultPicDrawable == null) {
                    return;
                }
                lottieView.setImageDrawable(defaultPicDrawable);
            }
        } else {
            LogUtil.debugWithTag("EnterRoomRankVerticalEffectView", "sourceUrl is empty, set defaultPicDrawable");
            Drawable defaultPicDrawable = getRankBackground(rank, rankType);
            if (defaultPicDrawable == null) {
                return;
            }
            lottieView.setImageDrawable(defaultPicDrawable);
        }
    }

    /**
     * If the context's activity is no longer valid the set is never started, so the listener
     * receives no callbacks for this banner.
     */
    public void startAnimation() {
        if (CommonViewUtil.isInvalidActivity(ViewContextKt.contextToActivity(context)))
            return;
        animatorSet.start();
    }

}
