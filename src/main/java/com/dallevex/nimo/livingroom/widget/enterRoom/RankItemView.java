/*
 * Builds and slides one entry banner for a ranked viewer entering the room. The constructor
 * inflates a layout picked by the notice's effect type, places it by row, adds it to the parent
 * and prepares a three-step slide through startAnimation. show then fills the avatar, the name and
 * rank texts, the border color and the effect image from an EnterRoomMessageEvent, and play starts
 * the prepared slide. The IEnterRoom listener hears show when the slide begins and onFinish when
 * it ends or is canceled.
 */
package com.dallevex.nimo.livingroom.widget.enterRoom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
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

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.EnterRoomMessageEvent;
import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.livingroom.manager.gift.GiftResourceUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.log.LogManager;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.SystemUI;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

class RankItemView {

    private Context context;

    private View rootView;

    private TextView nameInfoView, rankInfoView;

    private PathLottieView lottieView;//进入房间特效

    private ImageView avatarView;//头像

    private String countryName, rankMessage;

    private NiMoShapeView borderView;

    /**
     * Copied from the notice in show and read afterwards by getRankDrawable, so show sets it
     * before any drawable is chosen.
     */
    private int effectType;

    IEnterRoom listener;

    /**
     * Slide positions in pixels: the banner starts screenWidth to the right, nudges slideOffset
     * (30dp) rightward, then leaves by moving slideDistance to the left.
     */
    private int screenWidth, slideOffset, slideDistance;

    private AnimatorSet animatorSet;

    /**
     * Both builders are kept across show calls and emptied before each refill, so no text or span
     * from an earlier notice carries over.
     */
    private SpannableStringBuilder nameText;

    private SpannableStringBuilder rankText;


    RankItemView(ViewGroup parent, NewUserEnterRoomNotice notice, int row) {
        initView(parent, notice, row);
    }

    private void initView(ViewGroup parent, NewUserEnterRoomNotice notice, int row) {
        context = parent.getContext();
        screenWidth = SystemUI.getScreenWidth(context);
        slideOffset = DensityUtil.dip2px(context, 30);
        // Effect type 1 and effect type 2 each inflate their own layout with their own view ids
        // and exit distance (dp296 or dp299).
        if (notice.iEffectType == 1) {
            //排行榜：进入房间特效
            rootView = LayoutInflater.from(context).inflate(R.layout.enter_room_vertical_rank_item, null, false);
            slideDistance = (int) context.getResources().getDimension(R.dimen.dp296);
            lottieView = rootView.findViewById(R.id.origin_enter_room_lottie_view);
            avatarView = rootView.findViewById(R.id.origin_iv_avatar);
            rankInfoView = rootView.findViewById(R.id.origin_tv_rank_info);
            nameInfoView = rootView.findViewById(R.id.origin_tv_name_info);
            borderView = rootView.findViewById(R.id.origin_enter_room_shape);
        } else if (notice.iEffectType == 2) {
            rootView = LayoutInflater.from(context).inflate(R.layout.enter_room_new_vertical_item, null, false);
            slideDistance = (int) context.getResources().getDimension(R.dimen.dp299);
            lottieView = rootView.findViewById(R.id.new_enter_room_lottie_view);
            avatarView = rootView.findViewById(R.id.new_iv_avatar);
            rankInfoView = rootView.findViewById(R.id.new_tv_rank_info);
            nameInfoView = rootView.findViewById(R.id.new_tv_name_info);
            borderView = rootView.findViewById(R.id.new_enter_room_shape);
        }
        // Rows 1 and 3 get a 140dp top margin, row 2 gets an 85dp bottom margin, and any other row
        // keeps zero margins.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (row == 1) {
            layoutParams.setMargins(0, DensityUtil.dip2px(context, 140), 0, 0);
        } else if (row == 2) {
            layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(context, 85));
        } else if (row == 3) {
            layoutParams.setMargins(0, DensityUtil.dip2px(context, 140), 0, 0);
        }
        rootView.setLayoutParams(layoutParams);
        // The view is attached now but starts off-screen, because play later runs the first step
        // from translationX = screenWidth.
        parent.addView(rootView);

        CommonUtil.setLayoutDirection(rootView,false);
        lottieView.setFillAfter(true);
        // 动画
        startAnimation(notice);
    }

    public void startAnimation(final NewUserEnterRoomNotice notice) {
        // The three steps run one after another: slide in from the right edge in 500ms, hold,
        // nudge right by slideOffset in 250ms, then leave to -slideDistance in 125ms.
        ValueAnimator animator1 = ObjectAnimator.ofFloat(rootView, "translationX", screenWidth, 0);
        animator1.setDuration(500);

        ValueAnimator animator2 = ObjectAnimator.ofFloat(rootView, "translationX", 0, slideOffset);
        // Inside playSequentially this delay counts from the end of the slide-in and sets how long
        // the banner stays still. For example, iEffectShowTime = 3 gives 3000ms, so the whole run
        // takes 500 + 3000 + 250 + 125 = 3875ms.
        animator2.setStartDelay(notice.iEffectShowTime * 1000);
        animator2.setDuration(250);

        ValueAnimator animator3 = ObjectAnimator.ofFloat(rootView, "translationX", slideOffset, -slideDistance);
        animator3.setDuration(125);

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animator1, animator2, animator3);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The banner only becomes visible when the set starts, and the listener learns of
                // it at the same moment.
                rootView.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.show();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending and canceling share the same cleanup: hide the banner, stop the effect,
                // and report onFinish.
                rootView.setVisibility(View.GONE);
                lottieView.cancelAnimation();
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                rootView.setVisibility(View.GONE);
                lottieView.cancelAnimation();
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public void play() {
        // The context is cast to Activity, so the parent must belong to an Activity. If that
        // Activity is no longer valid, the set is not started and no callbacks fire.
        if (!CommonViewUtil.isValidActivity((Activity) context)) {
            return;
        }
        animatorSet.start();
    }

    public void show(EnterRoomMessageEvent event) {
        // The event data is cast to NewUserEnterRoomNotice, so show only accepts events that carry
        // that type.
        NewUserEnterRoomNotice noRankNotice = (NewUserEnterRoomNotice) event.getData();

        int iRankType = noRankNotice.getIRankType();
        int iRank = noRankNotice.getIRank();
        String sAvatarUrl = noRankNotice.getSAvatarUrl();
        String sNick = noRankNotice.getSNick();
        effectType = noRankNotice.iEffectType;

        //多语言
        Map<String, String> mRankName = noRankNotice.mRankName;
        String zhName = null, appName = null;
        // Walks the localized rank names. It records the value under key "1033" as zhName, and
        // stops at the entry whose key matches the app language, ignoring case. zhName is only
        // used when appName stays empty, so breaking early does no harm.
        if (mRankName != null && !mRankName.isEmpty()) {
            Iterator<Map.Entry<String, String>> it = mRankName.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                String key = entry.getKey();
                String appLanguageId = LanguageUtil.getAppLanguageId();
                if (key.equalsIgnoreCase("1033")) {
                    zhName = entry.getValue();
                }
                if (key.equalsIgnoreCase(appLanguageId)) {
                    appName = entry.getValue();
                    break;
                }
            }
        }

        String animationUrl = noRankNotice.getSVerticalUrlApp();

        // 头像
        if (!CommonUtil.isEmpty(sAvatarUrl)) {
            ImageLoadManager.getInstance().with(context).placeHolder(R.drawable.place_holder_avatar_circle).url(sAvatarUrl).into(avatarView);
        }

        // The rank number and its English suffix are joined, for example iRank 1 gives "1st", 12
        // gives "12th", and 0 gives "0".
        String suffix = getRankSuffix(iRank);
        StringBuilder builder = new StringBuilder();
        builder.append(iRank).append(suffix);
        // For effect type 1 the template depends on rank type. Types 2 and 3 fill a country and
        // the rank, where type 2 looks up the notice's country and type 3 uses the global label.
        // Other types fill only the rank.
        if (effectType == 1) {//排行榜：进入房间特效
            String rankTypeTip = getRankTypeTip(iRankType);
            if (iRankType == 2) {
                //国家
                String sCountry = noRankNotice.getSCountry();
                countryName = getCountryName(sCountry);
                // With rank type 2, country tag "US" and rank 5, the template from
                // list_effect_tip3 receives the looked-up country name and "5th".
                rankMessage = String.format(rankTypeTip, countryName, builder.toString());
            } else if (iRankType == 3) {
                countryName = ResourceUtils.getString(context, R.string.country_global);
                rankMessage = String.format(rankTypeTip, countryName, builder.toString());
            } else if (iRankType == 4) {
                countryName = "";
                rankMessage = String.format(rankTypeTip, builder.toString());
            } else {
                countryName = "";
                rankMessage = String.format(rankTypeTip, builder.toString());
            }
        } else if (effectType == 2) {
            countryName = "";
            rankMessage = "";
            if (!CommonUtil.isEmpty(appName)) {
                rankMessage = CommonUtil.formatString(ResourceUtils.getString(R.string.actrank_entryroom2), builder.toString(), appName);
            }
            if (CommonUtil.isEmpty(appName)) {
                if (!CommonUtil.isEmpty(zhName)) {
                    rankMessage = CommonUtil.formatString(ResourceUtils.getString(R.string.actrank_entryroom2), builder.toString(), zhName);
                }
            }
        }
        if (nameText == null) {
            nameText = new SpannableStringBuilder();
        }
        if (rankText == null) {
            rankText = new SpannableStringBuilder();
        }
        // nameContext begins with sNick, so nameIndex is 0 and the highlight below covers exactly
        // the nick in front of the tip text.
        String nameContext = sNick + ResourceUtils.getString(R.string.list_effect_tip2);
        int nameIndex = nameContext.indexOf(sNick);
        // Both text and spans are cleared on the reused builders before appending. Without this,
        // each show would stack onto the previous banner's text.
        nameText.clear();
        nameText.clearSpans();
        rankText.clear();
        rankText.clearSpans();
        nameText.append(nameContext);
        rankText.append(rankMessage);

        if (!CommonUtil.isEmpty(countryName)) {
            // Only the first occurrence of countryName in the message is colored, and nothing is
            // colored when it does not appear.
            int countryIndex = rankMessage.indexOf(countryName);
            if (countryIndex >= 0) {
                rankText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_color_ff0000)), countryIndex, countryIndex + countryName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        if (nameIndex >= 0) {
            nameText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_color_ffc000)), nameIndex, nameIndex + sNick.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        nameInfoView.setText(nameText);
        rankInfoView.setText(rankText);

        // Only the rank-list layout (effect type 1) gets a border color that depends on rank.
        if (effectType == 1) {//排行榜：进入房间特效
            int borderColor = getBorderColor(iRank, iRankType);
            borderView.setBorderColor(borderColor);
        }

        // An effect URL whose files exist on disk plays as an animation from the local json and
        // images folder. If the files are missing, a bundled drawable is shown instead, even if
        // that drawable is null.
        if (!CommonUtil.isEmpty(animationUrl)) {
            GiftAnimationEffectPath animationEffectPath = GiftResourceUtil.getEffectPath(animationUrl);
            if (animationEffectPath.isFileExist()) {
                lottieView.setBackgroundResource(0);
                lottieView.playAnimation(animationEffectPath.json, animationEffectPath.imagesFolder);
                LogManager.d("EnterRoomRankVerticalEffectView", "isFileExist=true");
            } else {
                Drawable rankDrawable = getRankDrawable(iRank, iRankType);
                lottieView.setImageDrawable(rankDrawable);
            }
        } else {
            Drawable rankDrawable = getRankDrawable(iRank, iRankType);
            // Without a URL, a null drawable leaves whatever image the effect view already holds.
            if (rankDrawable == null) {
                return;
            }
            lottieView.setImageDrawable(rankDrawable);
        }
    }

    /**
     * Picks a bundled image by effect type, rank type and rank. Effect type 1 uses rank types 1 to
     * 3 (ranks 1, 2, 3, then one shared image for the rest) and rank type 4 (ranks 1 to 3 only).
     * Effect type 2 uses only rank type 5, where ranks other than 1 and 2 share the third image.
     * Every other combination returns null.
     */
    private Drawable getRankDrawable(int iRank, int iRankType) {
        Drawable animationDrawable = null;
        if (effectType == 1) {//排行榜：进入房间特效
            if (iRankType >= 1 && iRankType < 4) {
                if (iRank == 1) {
                    animationDrawable = ResourceUtils.getDrawable(context, R.drawable.bg_vertical_enter_room_rank1);
                } else if (iRank == 2) {
                    animationDrawable = ResourceUtils.getDrawable(context, R.drawable.bg_vertical_enter_room_rank2);
                } else if (iRank == 3) {
                    animationDrawable = ResourceUtils.getDrawable(context, R.drawable.bg_vertical_enter_room_rank3);
                } else {
                    animationDrawable = ResourceUtils.getDrawable(context, R.drawable.bg_vertical_enter_room_rank4_9);
                }
            } else if (iRankType == 4) {
                if (iRank == 1) {
                    animationDrawable = ResourceUtils.getDrawable(context, R.drawable.happy_time_top1);
                } else if (iRank == 2) {
                    animationDrawable = ResourceUtils.getDrawable(context, R.drawable.happy_time_top2);
                } else if (iRank == 3) {
                    animationDrawable = ResourceUtils.getDrawable(context, R.drawable.happy_time_top3);
                }

            }
        } else if (effectType == 2) {
            if (iRankType == 5) {
                if (iRank == 1) {
                    animationDrawable = ResourceUtils.getDrawable(context, R.drawable.bg_vertical_enter_room_ieffectype2_top1);
                } else if (iRank == 2) {
                    animationDrawable = ResourceUtils.getDrawable(context, R.drawable.bg_vertical_enter_room_ieffectype2_top2);
                } else {
                    animationDrawable = ResourceUtils.getDrawable(context, R.drawable.bg_vertical_enter_room_ieffectype2_top3);
                }
            }
        }
        return animationDrawable;
    }

    /**
     * Rank types 2 and 3 share one template. Any type outside 1 to 4 gives an empty template, so
     * formatting it yields an empty message.
     */
    private String getRankTypeTip(int rankType) {
        String rankTypeTip = "";
        if (rankType == 1) {
            rankTypeTip = ResourceUtils.getString(R.string.list_effect_tip1);
        } else if (rankType == 2) {
            rankTypeTip = ResourceUtils.getString(R.string.list_effect_tip3);
        } else if (rankType == 3) {
            rankTypeTip = ResourceUtils.getString(R.string.list_effect_tip3);
        } else if (rankType == 4) {
            rankTypeTip = ResourceUtils.getString(R.string.merryact_entryroom2);
        }
        return rankTypeTip;
    }

    /**
     * 获取国家
     */
    private String getCountryName(String countryTag) {
        // A missing tag yields an empty name, which also skips the country highlight in show.
        if (CommonUtil.isEmpty(countryTag)) {
            return "";
        }
        // Looks up a string resource named from the tag, for example "US" becomes "country_us".
        // Locale.ROOT keeps the lowercasing the same whatever the device language.
        return ResourceUtils.getStringByName(context, "country_" + countryTag.toLowerCase(Locale.ROOT));
    }

    /**
     * Rank types 1 to 3 color ranks 1, 2 and 3 each in their own shade and every other rank in the
     * default. Rank type 4 always gets the value for rank type 4, and any other type keeps the
     * default.
     */
    public int getBorderColor(int iRank, int iRankType) {
        int color = Color.parseColor("#85D4F4");
        if (iRankType >= 1 && iRankType < 4) {
            if (iRank == 1) {
                color = Color.parseColor("#FFC000");
            } else if (iRank == 2) {
                color = Color.parseColor("#9DB4DC");
            } else if (iRank == 3) {
                color = Color.parseColor("#E6A984");
            } else {
                color = Color.parseColor("#85D4F4");
            }
        } else if (iRankType == 4) {
            color = Color.parseColor("#ffffff");
        }
        return color;
    }

    public void setListener(IEnterRoom listener) {
        this.listener = listener;
    }

    /**
     * Only a running set is canceled, and that routes through the shared cleanup in the set's
     * listener.
     */
    public void cancel() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    /**
     * Ranks 1, 2 and 3 get "st", "nd" and "rd", every rank of 4 or more gets "th", and zero or
     * negative ranks get no suffix.
     */
    private String getRankSuffix(int rank) {
        if (rank == 1) {
            return "st";
        }
        if (rank == 2) {
            return "nd";
        }
        if (rank == 3) {
            return "rd";
        }
        if (rank >= 4) {
            return "th";
        }
        return "";
    }

}
