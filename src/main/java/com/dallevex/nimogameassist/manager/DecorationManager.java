/*
 * Caches decoration icon URLs keyed by app id and rank, and builds fan badge spans and rank icon
 * lookups for chat text. preloadDecorations fetches the decoration list on the io scheduler.
 * onResponse fills the shared map through synchronized helpers, then asks PicassoUtils to load
 * every cached URL, while getIconUrl reads the map from any thread. buildFanBadge picks one of
 * seven nine-patch backgrounds and colors by level and attaches a TextImageSpan to the first
 * character of the text. getRankIcon maps ranks 1 to 45 onto fixed drawable ids, and one lazily
 * created instance holds all this state.
 */
package com.dallevex.nimogameassist.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.SpannableString;
import android.text.Spanned;

import com.duowan.NimoStreamer.DecorationInfo;
import com.duowan.NimoStreamer.GetDecorationInfoListRsp;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RetryWithDelay;
import com.dallevex.nimogameassist.httpapi.DataPreloadApi;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.span.ImageSpanLineHeight;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.span.TextImageSpan;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DecorationManager {

    /**
     * Published through double-checked locking in getInstance; volatile makes the fully
     * constructed object visible to threads that skip the lock.
     */
    private static volatile DecorationManager instance;

    /**
     * Maps keys of the form appId_rank, such as "3_12" for app id 3 and rank 12, to icon URLs;
     * every read and write goes through a synchronized method because onResponse writes it on an
     * io thread.
     */
    private Map<String, String> iconUrlMap;

    /**
     * Drawable ids for ranks 1 to 45 in order, so index rank - 1 holds the icon of that rank.
     */
    private int[] rankIconIds;

    private DecorationManager() {
        iconUrlMap = new HashMap<>();
        rankIconIds = new int[]{
                R.drawable.br_leve_num_1_icon,
                R.drawable.br_leve_num_2_icon,
                R.drawable.br_leve_num_3_icon,
                R.drawable.br_leve_num_4_icon,
                R.drawable.br_leve_num_5_icon,
                R.drawable.br_leve_num_6_icon,
                R.drawable.br_leve_num_7_icon,
                R.drawable.br_leve_num_8_icon,
                R.drawable.br_leve_num_9_icon,
                R.drawable.br_leve_num_10_icon,
                R.drawable.br_leve_num_11_icon,
                R.drawable.br_leve_num_12_icon,
                R.drawable.br_leve_num_13_icon,
                R.drawable.br_leve_num_14_icon,
                R.drawable.br_leve_num_15_icon,
                R.drawable.br_leve_num_16_icon,
                R.drawable.br_leve_num_17_icon,
                R.drawable.br_leve_num_18_icon,
                R.drawable.br_leve_num_19_icon,
                R.drawable.br_leve_num_20_icon,
                R.drawable.br_leve_num_21_icon,
                R.drawable.br_leve_num_22_icon,
                R.drawable.br_leve_num_23_icon,
                R.drawable.br_leve_num_24_icon,
                R.drawable.br_leve_num_25_icon,
                R.drawable.br_leve_num_26_icon,
                R.drawable.br_leve_num_27_icon,
                R.drawable.br_leve_num_28_icon,
                R.drawable.br_leve_num_29_icon,
                R.drawable.br_leve_num_30_icon,
                R.drawable.br_leve_num_31_icon,
                R.drawable.br_leve_num_32_icon,
                R.drawable.br_leve_num_33_icon,
                R.drawable.br_leve_num_34_icon,
                R.drawable.br_leve_num_35_icon,
                R.drawable.br_leve_num_36_icon,
                R.drawable.br_leve_num_37_icon,
                R.drawable.br_leve_num_38_icon,
                R.drawable.br_leve_num_39_icon,
                R.drawable.br_leve_num_40_icon,
                R.drawable.br_leve_num_41_icon,
                R.drawable.br_leve_num_42_icon,
                R.drawable.br_leve_num_43_icon,
                R.drawable.br_leve_num_44_icon,
                R.drawable.br_leve_num_45_icon
        };
    }

    public static DecorationManager getInstance() {
        if (instance == null) {
            synchronized (DecorationManager.class) {
                if (instance == null) {
                    instance = new DecorationManager();
                }
            }
        }
        return instance;
    }

    public synchronized String getIconUrl(String appIdAndRank) {
        return iconUrlMap.get(appIdAndRank);
    }

    /**
     * Builds the same "%d_%d" key that onResponse stores, with Locale.US so the digits stay ASCII
     * whatever the device locale; a null info yields null.
     */
    public synchronized String getIconUrl(DecorationInfo info) {
        if (info == null) {
            return null;
        }
        return getIconUrl(String.format(Locale.US, "%d_%d", info.getIAppId(), info.iRank));
    }

    private synchronized void putIconUrl(String appIdAndRank, String iconUrl) {
        iconUrlMap.put(appIdAndRank, iconUrl);
    }

    /**
     * Returns a snapshot of the values taken under the lock, so callers can iterate it without
     * holding the lock while putIconUrl may still change the map.
     */
    private synchronized List<String> copyIconUrls() {
        return new ArrayList<>(iconUrlMap.values());
    }

    /**
     * Both the request and the handling of its result run on the io scheduler, so onResponse never
     * runs on the main thread; errors pass through RetryWithDelay before any reaches onError.
     */
    public void preloadDecorations() {
        DataPreloadApi.getDecorationInfoList3()
                .retryWhen(new RetryWithDelay(3, 3000))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onResponse, this::onError);
    }

    private void onResponse(GetDecorationInfoListRsp response) throws Exception {
        if (response != null && response.vDecorationInfo != null) {
            for (DecorationInfo info : response.vDecorationInfo) {
                // Falls back to sDynamicUrl only when sIconUrl is null.
                String iconUrl = info.sIconUrl == null ? info.sDynamicUrl : info.sIconUrl;
                // A later entry with the same app id and rank overwrites the earlier one.
                putIconUrl(String.format(Locale.US, "%d_%d", info.iAppId, info.iRank), iconUrl);
            }
            // Preloads every URL in the map, including those kept from earlier responses,
            // iterating over a copy so the lock is not held while loading.
            for (String iconUrl : copyIconUrls()) {
                PicassoUtils.loadBitmap(iconUrl);
            }
        }
    }

    private void onError(Throwable e) throws Exception {
        //Do nothing
    }

    /**
     * Modifies and returns string; it must hold at least one character, and a null string is
     * replaced by a one-character "1" placeholder for the span to cover. A level below 1 returns a
     * new empty SpannableString and leaves string untouched.
     */
    public SpannableString buildFanBadge(int level, String anchorId, String fansName, SpannableString string, Drawable.Callback callback) {
        SpannableString data = string;
        if (data == null) {
            data = new SpannableString("1");
        }

        if (level < 1) {
            return new SpannableString("");
        } else {
            Drawable drawable;
            int fanBg;
            // Tiers are 1, 2-7, 8-14, 15-21, 22-28, 29-35, and 36 or more; for example level 10
            // fails level <= 7 but passes level <= 14, so it gets badge 3 and background color 3.
            if (level == 1) {
                drawable = createNinePatchDrawable(R.drawable.br_ic_fan_badge_1);
                fanBg = App.getAppResources().getColor(R.color.br_common_fans_bg_1);
            } else if (level <= 7) {
                drawable = createNinePatchDrawable(R.drawable.br_ic_fan_badge_2);
                fanBg = App.getAppResources().getColor(R.color.br_common_fans_bg_2);
            } else if (level <= 14) {
                drawable = createNinePatchDrawable(R.drawable.br_ic_fan_badge_3);
                fanBg = App.getAppResources().getColor(R.color.br_common_fans_bg_3);
            } else if (level <= 21) {
                drawable = createNinePatchDrawable(R.drawable.br_ic_fan_badge_4);
                fanBg = App.getAppResources().getColor(R.color.br_common_fans_bg_4);
            } else if (level <= 28) {
                drawable = createNinePatchDrawable(R.drawable.br_ic_fan_badge_5);
                fanBg = App.getAppResources().getColor(R.color.br_common_fans_bg_5);
            } else if (level <= 35) {
                drawable = createNinePatchDrawable(R.drawable.br_ic_fan_badge_6);
                fanBg = App.getAppResources().getColor(R.color.br_common_fans_bg_6);
            } else {
                drawable = createNinePatchDrawable(R.drawable.br_ic_fan_badge_7);
                fanBg = App.getAppResources().getColor(R.color.br_common_fans_bg_7);
            }
            int heightDrawable = drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), heightDrawable <= 0 ? drawable.getIntrinsicHeight() : heightDrawable);
            // With a callback set, invalidations of the drawable reach the host so it can redraw
            // the badge.
            if (callback != null) {
                drawable.setCallback(callback);
            }
            // SPAN_INCLUSIVE_EXCLUSIVE over range 0 to 1 lets text inserted before the first
            // character join the span, while text inserted after it does not.
            data.setSpan(new TextImageSpan(drawable, level, anchorId, fansName, new ImageSpanLineHeight(), fanBg), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return data;
        }
    }

    public SpannableString buildFanBadge(int level, String anchorId, String fansName, SpannableString string) {
        return buildFanBadge(level, anchorId, fansName, string, null);
    }

    public SpannableString buildFanBadge(int level, String anchorId, String fansName, Drawable.Callback callback) {
        return buildFanBadge(level, anchorId, fansName, null, callback);
    }

    public SpannableString buildFanBadge(int level, String anchorId, String fansName) {
        return buildFanBadge(level, anchorId, fansName, null, null);
    }

    /**
     * Passes fanName as the anchorId argument, with fansName, string and callback all null.
     */
    public SpannableString buildFanBadge(int level, String fanName) {
        return buildFanBadge(level, fanName, null);
    }

    /**
     * For example rank 12 reads index 11, the rank 12 icon, while rank 0 or rank 46 returns 0.
     */
    public int getRankIcon(int rank) {
        if (rank > 0 && rank <= rankIconIds.length) {
            return rankIconIds[rank - 1];
        }
        return 0;
    }

    /**
     * Wraps the decoded bitmap with its own nine-patch chunk, an empty padding Rect and no source
     * name, so the badge stretches along the areas the chunk marks.
     */
    private static Drawable createNinePatchDrawable(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(App.getAppResources(), resId);
        return new NinePatchDrawable(App.getAppResources(), bitmap, bitmap.getNinePatchChunk(), new Rect(), null);
    }
}
