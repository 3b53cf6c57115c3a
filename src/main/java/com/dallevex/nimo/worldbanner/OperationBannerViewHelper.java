/*
 * Shows one operation banner event at a time inside a container view and removes it after a
 * timeout. show stores the event, notifies the animation listener and binds or reuses the banner
 * view. It then posts this Runnable on the container for the event's duration and tells the role
 * adapter the banner was shown. run removes the view and signals onEnd, while hide removes it and
 * cancels the timeout without calling onEnd. bindView picks the background from a local effect
 * file, a remote image or a built-in drawable, sets the text and click handling, and lays out
 * either a suffix picture (type 7) or avatars.
 */
package com.dallevex.nimo.worldbanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.component.buss_views.R;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.FileUtil;
import com.calnorel.wup.nimobase.AvatarBanner;
import com.calnorel.wup.roommsgbanner.SuffixPicBanner;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

public class OperationBannerViewHelper implements Runnable{
    /**
     * The banner currently in the container, or null when none is shown; bindView also checks it
     * to decide whether to inflate.
     */
    private View bannerView;

    private LayoutInflater inflater;
    private ViewGroup container;
    private boolean landscape;
    /**
     * Event being shown; hide clears it, and clicks read it through getEvent.
     */
    private OperationBannerEvent event;

    IWorldBannerRoleAdapter roleAdapter;
    IAnimationListener animationListener;

    interface IAnimationListener{
        void start();

        void onEnd();
    }

    /**
     * The inflater comes from the container's context; nothing is inflated until the first bind.
     */
    OperationBannerViewHelper(ViewGroup container, boolean landscape, IWorldBannerRoleAdapter roleAdapter){
        this.container = container;
        this.landscape = landscape;
        this.roleAdapter = roleAdapter;
        inflater = LayoutInflater.from(container.getContext());
    }

    /**
     * Picks the landscape or portrait layout, inflates it without attaching it, and stores it in
     * bannerView.
     */
    private View inflateBannerView(int type){
        if( landscape )
            bannerView = inflater.inflate(R.layout.royal_banner_view_land_layout, container, false);
        else
            bannerView = inflater.inflate(R.layout.royal_banner_view_layout, container, false);

        return bannerView;
    }

    private int getBackgroundRes() {
        // Type 7 has its own local background drawables; every other type shares the default pair.
        if (event.bannerType == 7) {
            return landscape ? R.drawable.operation_banner_bg_land_random_gift : R.drawable.operation_banner_bg_random_gift;
        } else {
            return landscape ? R.drawable.operation_banner_bg_land : R.drawable.operation_banner_bg;
        }
    }

    /**
     * End margin of the suffix picture: 50 dp in landscape or 30 dp in portrait for type 7, and 5
     * dp otherwise.
     */
    private int getSuffixMargin(boolean randomGift) {
        Context ctx = NiMoAppApi.getApplication().getApplicationContext();
        if (landscape) {
            return randomGift ? DensityUtil.dip2px(ctx, 50f) : DensityUtil.dip2px(ctx, 5f);
        } else {
            return randomGift ? DensityUtil.dip2px(ctx, 30f) : DensityUtil.dip2px(ctx, 5f);
        }
    }

    /**
     * Start and end margin for the banner text: 121/98 dp (landscape/portrait) for type 7 and
     * 96/81 dp otherwise.
     */
    private int getAvatarMargin(boolean randomGift) {
        Context ctx = NiMoAppApi.getApplication().getApplicationContext();
        if (landscape) {
            return randomGift ? DensityUtil.dip2px(ctx, 121f) : DensityUtil.dip2px(ctx, 96f);
        } else {
            return randomGift ? DensityUtil.dip2px(ctx, 98f) : DensityUtil.dip2px(ctx, 81f);
        }
    }

    private void bindView(boolean force){
        if( event == null )
            return;

        // A new view is inflated on the first bind or when forced by an orientation change. The
        // old view is detached first so it is not left in the container.
        if( bannerView == null || force ) {
            if( bannerView != null && bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            inflateBannerView(event.bannerType);
            container.addView(bannerView);
        }

        final PathLottieView mBackgroundImageView = bannerView.findViewById(R.id.operation_bg);
        TextView mOperationText = bannerView.findViewById(R.id.operation_text);
        ImageView mAvatar1= bannerView.findViewById(R.id.iv_avatar1);
        FrameLayout mAvatarLayout1= bannerView.findViewById(R.id.flt_avatar1);
        ImageView mAvatar2= bannerView.findViewById(R.id.iv_avatar2);
        FrameLayout mAvatarLayout2= bannerView.findViewById(R.id.flt_avatar2);
        ImageView mOperationIcon= bannerView.findViewById(R.id.icon_bg);
        FrameLayout mAvatar = bannerView.findViewById(R.id.flt_avatar_root);
        // The avatar group and suffix picture are reset on every bind because the view may carry
        // state from an earlier event. The type 7 branch and bindAvatars turn them back on as
        // needed.
        mAvatar.setVisibility(View.INVISIBLE);
        ImageView avatarSuffix = bannerView.findViewById(R.id.iv_end_icon);
        avatarSuffix.setVisibility(View.GONE);

        String source = event.bannerName;
        // The adapter maps the banner name to a local effect file; a non-empty JSON file takes
        // precedence over any image URL.
        GiftAnimationEffectPath path = roleAdapter.giftFilePathBySourceName(source);

        if (FileUtil.isNonEmptyFile(path.json)) {
            mBackgroundImageView.setResource(path.json, path.imagesFolder);
        } else {
            // 有图片用图片
            String url = null;
            // Landscape uses only the horizontal URL; portrait prefers newAppVerticalUrl and falls
            // back to verticalImageUrl.
            if (landscape) {
                url = event.horizontalImageUrl;
            } else {
                if (!TextUtils.isEmpty(event.newAppVerticalUrl)) {
                    // 竖屏优先使用竖屏背景，否则使用默认背景
                    url = event.newAppVerticalUrl;
                } else {
                    url = event.verticalImageUrl;
                }
            }


            if (!TextUtils.isEmpty(url)) {
                ImageLoadManager.getInstance().with(container.getContext())
                        .url(url).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap data) {
                        mBackgroundImageView.setImageBitmap(data);
                    }

                    // A failed load leaves the background unchanged.
                    @Override
                    public void onFail(String errMsg, Drawable errorDrawable) {

                    }
                });
            } else {
                // 无图片使用本地背景
                ImageLoadManager.getInstance().with(container.getContext())
                        .res(getBackgroundRes()).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap data) {
                        mBackgroundImageView.setImageBitmap(data);
                    }

                    @Override
                    public void onFail(String errMsg, Drawable errorDrawable) {

                    }
                });
            }
        }

        // mContent replaces bannerContent when it is non-null; otherwise the text stays as
        // bannerContent.
        mOperationText.setText(event.bannerContent);
        if (event.mContent != null) {
            mOperationText.setText(event.mContent);
        } else if (!TextUtils.isEmpty(event.bannerContent)) {
            mOperationText.setText(event.bannerContent);
        }


        // Clickable only for a non-zero jump type. The listener is cleared otherwise because the view
        // may be reused.
        if( event.jumpType != 0 ) {
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (roleAdapter != null) {
                        // The event is read when the click happens, not captured here, so the
                        // adapter gets whatever event the helper holds at that moment.
                        roleAdapter.onOperationBannerClicked(getEvent(OperationBannerViewHelper.this));
                    }
                }
            });
        } else {
            bannerView.setOnClickListener(null);
        }

        if(event.bannerType == 7) {
            SuffixPicBanner suffixPicBanner = event.suffixPicBanner;
            // Without suffix data the method returns before the size and margin setup below.
            if (suffixPicBanner == null) {
                return;
            }
            String suffixPicP1 = suffixPicBanner.sSuffixPic;
            if (!TextUtils.isEmpty(suffixPicP1)) {
                ImageLoadManager.getInstance().with(container.getContext())
                        .url(suffixPicP1)
                        .placeHolder(R.drawable.bg_default_random_gift)
                        .error(R.drawable.bg_default_random_gift)
                        .into(avatarSuffix);
                avatarSuffix.setVisibility(View.VISIBLE);
            }

            // The suffix picture is 38 dp square here, against 58 dp for other types, with its end
            // margin from getSuffixMargin.
            RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) avatarSuffix.getLayoutParams();
            llp.width = DensityUtil.dip2px(avatarSuffix.getContext(), 38f);
            llp.height = DensityUtil.dip2px(avatarSuffix.getContext(), 38f);
            llp.setMarginEnd(getSuffixMargin(true));

            avatarSuffix.setLayoutParams(llp);

            RelativeLayout.LayoutParams llpTemp = (RelativeLayout.LayoutParams) mOperationText.getLayoutParams();
            llpTemp.setMarginStart(getAvatarMargin(true));
            llpTemp.setMarginEnd(getAvatarMargin(true));
            mOperationText.setLayoutParams(llpTemp);
        } else {
            // 其他类型绑定头像混排
            bindAvatars(mAvatar, mOperationIcon, mAvatarLayout2, mAvatar2, mAvatarLayout1, mAvatar1, avatarSuffix);

            RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) avatarSuffix.getLayoutParams();
            llp.width = DensityUtil.dip2px(avatarSuffix.getContext(), 58f);
            llp.height = DensityUtil.dip2px(avatarSuffix.getContext(), 58f);
            llp.setMarginEnd(getSuffixMargin(false));

            avatarSuffix.setLayoutParams(llp);

            RelativeLayout.LayoutParams llpTemp = (RelativeLayout.LayoutParams) mOperationText.getLayoutParams();
            llpTemp.setMarginStart(getAvatarMargin(false));
            llpTemp.setMarginEnd(getAvatarMargin(false));
            mOperationText.setLayoutParams(llpTemp);
        }
    }

    private void bindAvatars(FrameLayout parentLayoutTemp,ImageView mOperationIcon,FrameLayout minorAvatarLayout, ImageView minorAvatar,FrameLayout majorAvatarLayout, ImageView majorAvatar,ImageView avatarSuffix) {
        AvatarBanner avatarBanner = event.avatarBanner;
        // Returns with the root avatar group invisible and the suffix hidden, as bindView set
        // them.
        if (avatarBanner == null) {
            return;
        }


        String major = null;
        String suffix = null;
        // Only type 3 reads the major avatar and suffix URLs, so for other types the root avatar
        // group stays invisible and no suffix is shown.
        if(event.bannerType == 3) {
            major = avatarBanner.sMajorAvatarUrl;
            suffix = avatarBanner.sSuffixUrl;
        }

        if (!TextUtils.isEmpty(major)) {
            parentLayoutTemp.setVisibility(View.VISIBLE);
        }else {
            parentLayoutTemp.setVisibility(View.INVISIBLE);
        }
        // The prefix icon uses the URL for the current orientation and is hidden when that URL is
        // empty.
        if(!TextUtils.isEmpty(avatarBanner.sAppVerticalPreUrl) && !landscape ||(landscape && !TextUtils.isEmpty(avatarBanner.sAppHorizontalPreUrl))) {
            ImageLoadManager.getInstance().with(container.getContext())
                    .url(landscape ?avatarBanner.sAppHorizontalPreUrl:avatarBanner.sAppVerticalPreUrl)
                    .into(mOperationIcon);
            mOperationIcon.setVisibility(View.VISIBLE);
        }else {
            mOperationIcon.setVisibility(View.GONE);
        }



        // Each avatar's frame is shown only when its URL is non-empty; both avatars load as
        // circles over a placeholder.
        if (!TextUtils.isEmpty(avatarBanner.sMinorAvatarUrl)) {
            ImageLoadManager.getInstance().with(container.getContext())
                    .url(avatarBanner.sMinorAvatarUrl)
                    .placeHolder(R.drawable.place_holder_avatar)
                    .asCircle()
                    .into(minorAvatar);
            minorAvatarLayout.setVisibility(View.VISIBLE);
        }else {
            minorAvatarLayout.setVisibility(View.GONE);

        }

        if (!TextUtils.isEmpty(avatarBanner.sMajorAvatarUrl)) {
            ImageLoadManager.getInstance().with(container.getContext())
                    .url(avatarBanner.sMajorAvatarUrl)
                    .placeHolder(R.drawable.place_holder_avatar)
                    .asCircle()
                    .into(majorAvatar);
            majorAvatarLayout.setVisibility(View.VISIBLE);
        }else {
            majorAvatarLayout.setVisibility(View.GONE);
        }



        if(!TextUtils.isEmpty(suffix)) {
            ImageLoadManager.getInstance().with(container.getContext())
                    .url(suffix)
                    .placeHolder(R.drawable.place_holder_avatar)
                    .into(avatarSuffix);
            avatarSuffix.setVisibility(View.VISIBLE);
        }
    }

    static OperationBannerEvent getEvent(OperationBannerViewHelper helper){
        return helper.event;
    }

    /**
     * Removes the banner at once, cancels the pending timeout and drops the event; unlike run, it
     * does not call onEnd.
     */
    public void hide(){
        if(bannerView != null)
            container.removeView(bannerView);

        container.removeCallbacks(this);
        this.bannerView = null;
        this.event = null;
    }

    public void show(OperationBannerEvent event){
        this.event = event;
        if (this.event != null) {
            if (animationListener != null) {
                animationListener.start();
            }
            bindView(false);
            // Cancelling first means a second show restarts the timer instead of leaving two
            // timeouts pending.
            container.removeCallbacks(this);

            // The duration is in seconds: 8 gives 8000 ms, and zero or a negative value falls back
            // to 5000 ms.
            container.postDelayed(this, this.event.duration > 0 ? this.event.duration * 1000L : 5000L);
            if (roleAdapter != null) {
                roleAdapter.onOperationBannerShown(this.event);
            }
        }
    }

    public void setAnimationListener(IAnimationListener animationListener){
        this.animationListener = animationListener;
    }

    /**
     * Re-inflates at once only when a banner is on screen; otherwise the next bind uses the new
     * orientation.
     */
    public void setLandscape(boolean land){
        if(this.landscape != land){
            this.landscape = land;
            if(bannerView!=null)
                bindView(true);
        }
    }

    @Override
    public void run() {
        // Timeout path: removes the banner but keeps the event, then tells the listener the banner
        // ended.
        if(bannerView != null) {
            container.removeView(bannerView);
            this.bannerView = null;
        }
        if( animationListener != null )
            animationListener.onEnd();
    }
}
