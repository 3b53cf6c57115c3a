/*
 * Builds a row of small badges for a chat message: an anchor mark, a manager mark, fan badges and
 * icons whose URLs are decoded from each decoration's payload. bindNotice clears the row, picks
 * the prefix or suffix list from the message, adds one view per recognised entry and returns
 * whether anything was added. showFansBadge replaces the row with a single fan badge.
 * captureScaledBitmap renders the current row into a smaller bitmap.
 */
package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;

import huya.com.image.manager.ImageLoadManager;
import com.duowan.NimoStreamer.DecorationInfo;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.MsgCommDecoIcon;
import huya.com.libcommon.utils.CommonUtil;

import java.util.List;

public class LivingPublicDecorationView extends LinearLayout {

    /**
     * Values for bindNotice's mode. Any other value reads the prefix list but adds no anchor or
     * manager mark.
     */
    public static final int TYPE_PREFIX = 1;
    public static final int TYPE_SUFFIX = 2;

    private LinearLayout container;
    private Context context;
    private boolean forShow = true;
    private int mode = 0;
    /**
     * Mode used by the bindNotice overload that takes no mode argument.
     */
    private int defaultMode = TYPE_PREFIX;

    public LivingPublicDecorationView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LivingPublicDecorationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LivingPublicDecorationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LivingPublicDecorationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    /**
     * Inflates the layout into this view (attachToRoot true) and forces right-to-left order when
     * the app layout is RTL.
     */
    private void initView() {
        View layout = LayoutInflater.from(context).inflate(R.layout.living_public_decoration_view, this, true);
        container = layout.findViewById(R.id.llt_container);
        if (CommonUtil.isLayoutRTL()) {
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
        }
    }

    public boolean bindNotice(MessageNotice msg, boolean forShow ,int width) {
        return bindNotice(msg, defaultMode, forShow,width);
    }

    /**
     * Returns true only if at least one view was added. Views follow the optional anchor mark in
     * list order; each ImageView is a square of dimension dp20, and most carry an end margin of
     * dimension dp2.
     */
    public boolean bindNotice(MessageNotice msg, int mode ,boolean forShow ,int width) {
        this.forShow = forShow;
        container.removeAllViews();
        boolean hasDeco = false;
        // Defaults to the prefix list, so a mode other than TYPE_PREFIX or TYPE_SUFFIX still reads
        // vDecorationPrefix.
        List<DecorationInfo> decoList = msg.vDecorationPrefix;
        if (mode == TYPE_PREFIX) {
            decoList = msg.vDecorationPrefix;
        } else if (mode == TYPE_SUFFIX) {
            decoList = msg.vDecorationSuffix;
        }
        int  size = (int) context.getResources().getDimension(R.dimen.dp20);
        int  marginRight = (int) context.getResources().getDimension(R.dimen.dp2);
        if (mode == TYPE_PREFIX) {
            ImageView iv_level = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout
                    .LayoutParams(size,size);

            iv_level.setAdjustViewBounds(true);
            iv_level.setLayoutParams(lp);
            iv_level.setScaleType(ImageView.ScaleType.FIT_XY);
            // The anchor mark is added only in prefix mode and only when the sender's uid equals
            // the room anchor's uid; a null tUserInfo skips it.
            if (msg.tUserInfo != null && LivingRoomManager.getInstance().getAnchorUid() == msg.tUserInfo.lUid) {
                iv_level.setImageResource( forShow ? R.drawable.room_chat_ic_anchor : R.drawable.room_chat_ic_anchor_for_show);
                container.addView(iv_level);
                hasDeco = true;
            }
        }
        // With no decoration list, the result is just whether the anchor mark was added: true
        // returns here, and false falls through to the final return.
        if (decoList != null || hasDeco) {
            if (decoList == null && hasDeco) {
                return true;
            }
            for (int i = 0; i < decoList.size(); i++) {
                DecorationInfo info = decoList.get(i);
                // Null entries, and entries that match none of the branches below, add nothing.
                if (null != info) {
                    // Branches are tried in order, so an entry with iAppId 10000 in suffix mode
                    // can still reach the later branches.
                    if (mode == TYPE_PREFIX && info.iAppId == 10000) {
                        ImageView iv_manager = new ImageView(context);
                        LinearLayout.LayoutParams lp = new LinearLayout
                                .LayoutParams(size,size);
                        lp.rightMargin = marginRight;
                        lp.setMarginEnd(lp.rightMargin);
                        iv_manager.setAdjustViewBounds(true);
                        iv_manager.setLayoutParams(lp);
                        iv_manager.setScaleType(ImageView.ScaleType.FIT_XY);
                        iv_manager.setImageResource( forShow ? R.drawable.room_chat_ic_manager : R.drawable.room_chat_ic_manager_for_show);
                        container.addView(iv_manager);
                        hasDeco = true;
                    } else if(info.iAppId ==16000 && info.lFansBadgeId > 0 && info.iFansLevel > 0){
                        LinearLayout.LayoutParams lp = new LinearLayout
                                .LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                        lp.rightMargin = marginRight;
                        lp.setMarginEnd(lp.rightMargin);
                        FansBadgeView mFansBadgeView = new FansBadgeView(context);
                        mFansBadgeView.setLayoutParams(lp);
                        mFansBadgeView.setFansBadge(info.iFansLevel, info.sName, 1);
                        container.addView(mFansBadgeView);
                        hasDeco = true;
                    } else if(info.iViewType == 2){
                        ImageView iv_deco = new ImageView(context);
                        LinearLayout.LayoutParams lp = new LinearLayout
                                .LayoutParams(size, size);
                        // Only this branch drops the end margin on the last list entry.
                        if (i < decoList.size() - 1) {
                            lp.rightMargin = marginRight;
                            lp.setMarginEnd(marginRight);
                        }
                        iv_deco.setAdjustViewBounds(true);
                        iv_deco.setLayoutParams(lp);
                        iv_deco.setScaleType(ImageView.ScaleType.FIT_XY);
                        MsgCommDecoIcon decoIcon = new MsgCommDecoIcon();
                        JceInputStream jis = new JceInputStream(info.vData);
                        decoIcon.readFrom(jis);
                        // iAppId 0 draws a round team logo. Padding and a background apply only
                        // when the message has a tBulletFormat: iPopupStyle 1 gives blue, 2 gives
                        // red, and any other value clears the background.
                        if (info.iAppId == 0) {
                            if (msg.tBulletFormat != null){
                                iv_deco.setPadding(marginRight,marginRight,marginRight,marginRight);
                                          if (msg.tBulletFormat.iPopupStyle == 1 ){
                                              iv_deco.setBackground(context.getResources().getDrawable(R.drawable.blue_team_logo_bg));
                                          } else if (msg.tBulletFormat.iPopupStyle== 2 ){
                                              iv_deco.setBackground(context.getResources().getDrawable(R.drawable.red_team_logo_bg));
                                          } else {
                                              iv_deco.setBackground(null);
                                          }
                            }
                            ImageLoadManager.getInstance().with(context).url(decoIcon.sUrl).placeHolder(R.drawable.team_logo_default)
                                    .asCircle().error(R.drawable.team_logo_default).into(iv_deco);
                        }else if(info.iAppId == 25016){
                            RequestOptions myOptions = new RequestOptions();
                            myOptions.placeholder(R.drawable.vip_logo_default);
                            myOptions.error(R.drawable.vip_logo_default);
                            Glide.with(context)
                                    .setDefaultRequestOptions(myOptions).asBitmap().load(decoIcon.sUrl).listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource != null && iv_deco.getLayoutParams() != null){
                                        // Keeps the icon's aspect ratio at the fixed height. With
                                        // size 60 px and a 90 x 30 bitmap, width = 60 * 90 / 30 =
                                        // 180 px; the product is taken before the integer
                                        // division.
                                        iv_deco.getLayoutParams().width = size * resource.getWidth() / resource.getHeight();
                                    }
                                    return false;
                                }
                            }).into(iv_deco);
                        } else {
                            RequestOptions myOptions = new RequestOptions();
                            myOptions.placeholder(R.drawable.team_logo_default);
                            myOptions.error(R.drawable.team_logo_default);
                            Glide.with(context)
                                    .setDefaultRequestOptions(myOptions).asBitmap().load(decoIcon.sUrl).listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource != null && iv_deco.getLayoutParams() != null){
                                        // Same as above: the bitmap's aspect ratio at a fixed height.
                                        iv_deco.getLayoutParams().width = size * resource.getWidth() / resource.getHeight();
                                    }

                                    return false;
                                }
                            }).into(iv_deco);
                        }
                        // The view is added at once, before its image arrives; its width may
                        // change when the bitmap is ready.
                        container.addView(iv_deco);
                        hasDeco = true;
                    }
                }
            }
        }
        return hasDeco;
    }

    /**
     * Replaces whatever bindNotice added with a single fan badge of the given level and name. The
     * end margin is set only on API 17 and up, where setMarginEnd exists.
     */
    public void showFansBadge(int fansLevel,String fansName){
        container.removeAllViews();
        int marginRight = (int) context.getResources().getDimension(R.dimen.dp2);
        LinearLayout.LayoutParams lp = new LinearLayout
                .LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lp.rightMargin = marginRight;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lp.setMarginEnd(lp.rightMargin);
        }
        FansBadgeView mFansBadgeView = new FansBadgeView(context);
        mFansBadgeView.setLayoutParams(lp);
        mFansBadgeView.setFansBadge(fansLevel, fansName, 1);
        container.addView(mFansBadgeView);
    }

    /**
     * Lays the view out at its natural size, copies the drawing cache scaled to 80 percent with
     * filtering and returns the copy; a 100 x 25 px row gives 80 x 20. Returns null if no usable
     * cache was produced.
     */
    public Bitmap captureScaledBitmap() {
        this.setDrawingCacheEnabled(true);
        // MeasureSpec.UNSPECIFIED used as a whole spec means unspecified mode with size 0, so the
        // row takes its natural size.
        this.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        this.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        Bitmap cacheBitmap = this.getDrawingCache();
        if (cacheBitmap == null || cacheBitmap.isRecycled()) {
            return null;
        }
        final float SCALE = 0.8f;
        final Matrix matrix = new Matrix();
        matrix.postScale(SCALE, SCALE);
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap, 0, 0,
                cacheBitmap.getWidth(),
                cacheBitmap.getHeight(), matrix, true);
        // The scaled bitmap is a separate copy, so turning the cache off does not affect the
        // returned result.
        this.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
