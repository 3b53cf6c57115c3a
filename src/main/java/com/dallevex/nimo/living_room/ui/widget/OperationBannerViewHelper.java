/*
 * Shows a timed operation banner inside a container view and removes it again. show() stores the
 * event, fires the listener's start callback, builds or rebinds the banner view, and posts this
 * Runnable on the container so that run() removes the banner after showSeconds, or after 5 s when
 * showSeconds is 0 or less. refreshBanner inflates the orientation-specific layout when needed,
 * applies text margins from the event extras, loads the background and optional avatars, sets the
 * text, and wires the click action chosen by jumpType. setLandscape rebuilds a visible banner with
 * the other layout, and dismiss cancels the pending removal and clears both the view and the
 * event.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.calnorel.wup.nimobase.AvatarBanner;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.OperationBannerEvent;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

import java.util.Map;

/**
 * Description : 直播间的运营横幅
 */
public class OperationBannerViewHelper implements Runnable {

    /**
     * The container is both the parent of bannerView and the Handler target for the auto-hide
     * timer, so removeCallbacks on it cancels the pending run().
     */
    private ViewGroup container;
    private View bannerView;
    /**
     * The event currently bound to the banner. refreshBanner returns early while it is null, and
     * dismiss clears it.
     */
    private OperationBannerEvent bannerEvent;
    private LayoutInflater inflater;
    private boolean landscape;

    /**
     * onAnimationStart fires in show() before the banner is built, and onAnimationEnd fires from
     * run() after removal; dismiss() removes the banner without calling onAnimationEnd.
     */
    interface IAnimationListener{
        void onAnimationStart();
        void onAnimationEnd();
    }
    IAnimationListener animationListener;
    /**
     * The inflater comes from the container's context, and the initial landscape flag chooses
     * which layout the first inflation uses.
     */
    OperationBannerViewHelper(ViewGroup container, boolean landscape) {
        this.container = container;
        this.landscape = landscape;
        inflater = LayoutInflater.from(container.getContext());
    }

    /**
     * A null event only clears the stored event; an already visible banner and its pending timer
     * are left as they are.
     */
    public void show(OperationBannerEvent bannerEvent) {
        this.bannerEvent = bannerEvent;
        if (bannerEvent != null) {
            if(animationListener!=null){
                animationListener.onAnimationStart();
            }
            // With force false an existing bannerView is reused and rebound, so a second show()
            // while a banner is visible updates the same view.
            refreshBanner(false);
            // The old timer is cancelled before a new one is posted, so each show() restarts the
            // full duration. For example, showSeconds 8 gives 8000 ms, and 0 gives 5000 ms.
            container.removeCallbacks(this);
            container.postDelayed(this, bannerEvent.showSeconds > 0 ? bannerEvent.showSeconds * 1000 : 5000L);

            DataTrackerManager.getInstance().onEvent("liveroom_banner_shown", null);
            // Banners with jumpType 3 log an extra shown event on top of the generic one.
            if(bannerEvent.jumpType==3){
                DataTrackerManager.getInstance().onEvent("sys/shown/banner_opening", null);
            }
        }
    }

    public void setAnimationListener(IAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void run() {
        if (bannerView != null) {
            this.container.removeView(bannerView);
            bannerView = null;
        }
        if(animationListener!=null){
            animationListener.onAnimationEnd();
        }

    }

    /**
     * The orientation flag is updated only on a real change, and a visible banner is
     * force-reinflated because portrait and landscape use different layouts. With no banner
     * showing, the new flag is used on the next show().
     */
    public void setLandscape(boolean landscape) {
        if (this.landscape != landscape) {
            this.landscape = landscape;
            if (bannerView != null) {
                refreshBanner(true);
            }
        }
    }

    public void dismiss() {
        if (bannerView != null) {
            this.container.removeView(bannerView);
        }
        container.removeCallbacks(this);
        bannerView = null;
        bannerEvent = null;
    }

    /**
     * Returns true only when bannerView is currently a direct child of this container.
     */
    private boolean isBannerAttached() {
        return bannerView != null
                && bannerView.getParent() != null
                && bannerView.getParent() == container;
    }

    /**
     * The layout is chosen by the landscape flag alone. attachToRoot is false, so the caller adds
     * the view to the container itself.
     */
    private View inflateBanner(int type) {
        return landscape ? inflater.inflate(R.layout.royal_banner_view_land_layout, container, false)
                : inflater.inflate(R.layout.royal_banner_view_layout, container, false);
    }

    private void refreshBanner(boolean force) {
        if(bannerEvent==null){
            return;
        }
        final  boolean avatarVisible;

        // A forced refresh detaches the old view from whatever parent it has before the
        // replacement is inflated and added, so two banners never sit in the container.
        if (bannerView == null || force) {
            View temp = bannerView;

            if (temp != null && temp.getParent() != null) {
                ((ViewGroup)bannerView.getParent()).removeView(bannerView);
            }

            bannerView = inflateBanner(bannerEvent.bannerType);
            container.addView(bannerView);
        }

        // These views are looked up again on every refresh because the view may have just been
        // reinflated. Both layouts are expected to provide all these ids, since the results are
        // used without null checks.
        final ImageView bg = bannerView.findViewById(R.id.operation_bg);
        TextView tvOperationText = bannerView.findViewById(R.id.operation_text);
        ImageView ivAvatarBg = bannerView.findViewById(R.id.icon_bg);
        ImageView ivAvatar1 = bannerView.findViewById(R.id.iv_avatar1);
        FrameLayout fltAvatar1 = bannerView.findViewById(R.id.flt_avatar1);
        ImageView ivAvatar2 = bannerView.findViewById(R.id.iv_avatar2);
        FrameLayout fltAvatar2 = bannerView.findViewById(R.id.flt_avatar2);

        final FrameLayout avatarRoot = bannerView.findViewById(R.id.flt_avatar_root);

        // The cast assumes the text view sits in a RelativeLayout; when it has no params yet, a
        // MATCH_PARENT pair is created below.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvOperationText.getLayoutParams();

        // Margins are in dp and ordered top, right, bottom, left. An extras entry may override
        // them, and 18dp is added to the left and right. For example, the portrait right margin is
        // 69 + 18 = 87dp and the landscape one is 120 + 18 = 138dp.
        int[] margins = landscape ? new int[]{24, 120, 24, 120} : new int[]{24,69,24,69};
        parseMargins(margins, landscape ? bannerEvent.landscapeExtras : bannerEvent.portraitExtras);

        int topMargin = DensityUtil.dpToPx(NiMoApplication.getContext(), margins[0]);
        int rightMargin = DensityUtil.dpToPx(NiMoApplication.getContext(),  margins[1] + 18);
        int bottomMargin = DensityUtil.dpToPx(NiMoApplication.getContext(), margins[2]);
        int leftMargin = DensityUtil.dpToPx(NiMoApplication.getContext(), margins[3] + 18);

        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        lp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);

        tvOperationText.setLayoutParams(lp);

        // Landscape uses landscapeBgUrl only, while portrait prefers portraitBgUrl and falls back
        // to bgUrl when that is empty.
        String targetBannerUrl;
        if (landscape) {
            targetBannerUrl = bannerEvent.landscapeBgUrl;
        } else {
            targetBannerUrl = !TextUtils.isEmpty(bannerEvent.portraitBgUrl) ? bannerEvent.portraitBgUrl : bannerEvent.bgUrl;
        }

        AvatarBanner avatarBanner = bannerEvent.avatarBanner;
        String majorAvatarUrl = null;
        String preferPreUrl = null;
        // Avatars are considered only for bannerType 3 with an avatarBanner. Both the major avatar
        // URL and the pre-image URL for the current orientation must be non-empty for them to
        // show.
        if (bannerEvent.bannerType == 3
                && bannerEvent.avatarBanner != null) {
            majorAvatarUrl = avatarBanner.sMajorAvatarUrl;
            preferPreUrl = landscape ? avatarBanner.sAppHorizontalPreUrl : avatarBanner.sAppVerticalPreUrl;
        }
        avatarVisible = !TextUtils.isEmpty(majorAvatarUrl) && !TextUtils.isEmpty(preferPreUrl);

        // The background loads asynchronously, and avatarRoot visibility is set only when the
        // bitmap arrives, so the avatars appear together with the background. On failure
        // avatarRoot keeps whatever visibility it had.
        ImageLoadManager.getInstance().with(container.getContext())
                .url(targetBannerUrl)
                .asBitmap(new RequestConfig.BitmapListener() {
                    @Override
                    public void onSuccess(Object o) {
                       applyBitmap((Bitmap) o);
                    }

                    @Override
                    public void onFail(String msg, Drawable drawable) {

                    }

                    public void applyBitmap(Bitmap bitmap) {
                        bg.setImageBitmap(bitmap);
                        if (avatarVisible) {
                            avatarRoot.setVisibility(View.VISIBLE);
                        }
                        else {
                            avatarRoot.setVisibility(View.INVISIBLE);
                        }
                    }
                });

        if (avatarVisible) {
            // This picks the same orientation URL as preferPreUrl, which avatarVisible already
            // requires to be non-empty.
            String iconbgUrl = null;
            if (!TextUtils.isEmpty(avatarBanner.sAppVerticalPreUrl) && !landscape) {
                iconbgUrl = avatarBanner.sAppVerticalPreUrl;
            }
            else if (landscape && !TextUtils.isEmpty(avatarBanner.sAppHorizontalPreUrl)) {
                iconbgUrl = avatarBanner.sAppHorizontalPreUrl;
            }
            if (!TextUtils.isEmpty(iconbgUrl)) {
                ImageLoadManager.getInstance().with(container.getContext())
                        .url(iconbgUrl)
                        .into(ivAvatarBg);
            }

            String avatarUrl;
            // The minor avatar fills the first slot, and that slot is GONE when the minor avatar
            // URL is empty.
            if (!TextUtils.isEmpty(avatarBanner.sMinorAvatarUrl)) {
                avatarUrl = avatarBanner.sMinorAvatarUrl;
                ImageLoadManager.getInstance().with(container.getContext())
                        .url(avatarUrl)
                        .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar)
                        .asCircle()
                        .into(ivAvatar1);
                fltAvatar1.setVisibility(View.VISIBLE);
            }
            else {
                fltAvatar1.setVisibility(View.GONE);
            }

            // The major avatar goes in the second slot. It is centred alone when the first slot is
            // gone; otherwise it is vertically centred with a 22dp start margin so it sits beside
            // the first.
            if (!TextUtils.isEmpty(avatarBanner.sMajorAvatarUrl)) {
                avatarUrl = avatarBanner.sMajorAvatarUrl;
                ImageLoadManager.getInstance().with(container.getContext())
                        .url(avatarUrl)
                        .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar)
                        .asCircle()
                        .into(ivAvatar2);
                FrameLayout.LayoutParams avatarLp = (FrameLayout.LayoutParams) fltAvatar2.getLayoutParams();
                if (avatarLp != null) {
                    if (fltAvatar1.getVisibility() == View.GONE) {
                        avatarLp.gravity = Gravity.CENTER;
                        avatarLp.setMarginStart(0);
                    }
                    else {
                        avatarLp.gravity = Gravity.CENTER_VERTICAL;
                        avatarLp.setMarginStart((int) ResourceUtils.getDimension(fltAvatar1.getContext(), com.dallevex.nimo.R.dimen.dp22));
                    }
                }
            }
        }

        // Rich text wins whenever it is non-null. Otherwise the plain text is shown.
        tvOperationText.setText(bannerEvent.text);
        if (bannerEvent.richText != null) {
            tvOperationText.setText(bannerEvent.richText);
        }
        else {
            if (!TextUtils.isEmpty(bannerEvent.text)) {
                tvOperationText.setText(bannerEvent.text);
            }
        }

        // jumpType 0 clears the click listener, so a reused view does not keep the previous
        // event's target.
        if(bannerEvent.jumpType!=0){
            final PageDispatcher.Builder builder = new PageDispatcher.Builder().context(container.getContext());
            // The click handler captures the event it was bound with, so it still works after
            // dismiss() nulls the field.
            final OperationBannerEvent bannerEvent = this.bannerEvent;

            this.bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // jumpType 2 opens the web page with an empty title. An empty webUrl opens
                    // nothing, but the click is still tracked.
                    if(bannerEvent.jumpType == 2 && !TextUtils.isEmpty(bannerEvent.webUrl)){
                        builder.putExtra("url", bannerEvent.webUrl);
                        builder.putExtra("title", "");
                        builder.build().startActivity(WebBrowserActivity.class);
                    }else if(bannerEvent.jumpType == 1){
                        LogUtil.e("OperationBannerViewHelper", "extractPushMessage--call");
                        // jumpType 1 does nothing when the target room is the current one, and it
                        // returns before the click is tracked.
                        if (LivingRoomManager.getInstance().getCurrentRoomId() == bannerEvent.roomId) {
                            return;
                        }
                        builder.putExtra("roomId", bannerEvent.roomId);
                        builder.putExtra("anchorId", bannerEvent.anchorId);
                        builder.putExtra("from", "roombanner");
                        FullScreenBean fullScreenBean = new FullScreenBean(false, true, false);

                        EventBusManager.post(new FullScreenEvent(1001, fullScreenBean));
                        builder.build().startActivity("com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                    }
                    else if(bannerEvent.jumpType == 3){
                        // jumpType 3 posts 0 on the "lucky_gifit_web" channel, and in landscape it
                        // first posts the same FullScreenEvent used for room jumps.
                        DataTrackerManager.getInstance().onEvent("usr/click/banner_opening", null);
                        if(landscape){
                            FullScreenBean fullScreenBean = new FullScreenBean(false, true, false);
                            EventBusManager.post(new FullScreenEvent(1001, fullScreenBean));
                        }
                        NiMoMessageBus.getInstance().with("lucky_gifit_web", Integer.class).postValue(0);
                    }
                    DataTrackerManager.getInstance().onEvent("liveroom_banner_click", null);
                }
            });
        }else{
            this.bannerView.setOnClickListener(null);
        }

    }

    /**
     * Reads the extras entry under key "200", which must be exactly four comma-separated integers
     * in top, right, bottom, left order, for example "10,50,10,50", which gives a right margin of
     * 68dp. Any other count keeps all the defaults, and an entry that fails parseInt (such as "
     * 50" with a space) keeps only that slot's default.
     */
    private void parseMargins(int[] margins, Map<String, String> params) {
        if (params == null || !params.containsKey(String.valueOf(200))) {
            return;
        }
        String paddingStr = params.get(String.valueOf(200));
        if (TextUtils.isEmpty(paddingStr)) {
            return;
        }
        String[] sizeStrArr = paddingStr.split(",");
        if (sizeStrArr.length != 4) {
            return;
        }
        for (int i = 0; i < sizeStrArr.length; i++){
            try {
                margins[i] = Integer.parseInt(sizeStrArr[i]);
            }
            catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
    }

}
