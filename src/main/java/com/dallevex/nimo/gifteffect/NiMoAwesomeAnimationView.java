/*
 * Hosts two stacked children built at construction: a texture view for video effects, and a Lottie
 * view added after it so it is drawn on top. Both are handed to a ViewTypeChain, and most public
 * methods forward to that chain. Layout sizes, margins, the audio flag and the business key come
 * from XML attributes, with the field defaults used when attributes are absent. Resource setters
 * fill one shared AnimationRes and most then push it to the chain, so the chain also sees fields
 * stored by earlier setters. The setters return this so calls can be chained.
 */
package com.dallevex.nimo.gifteffect;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.animation.NiMoAwsView;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.buss_views.R;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.Map;

public class NiMoAwesomeAnimationView extends NiMoAwsView implements IAwsAnimationInterface {
    IGiftEffectAdapter adapter;
    /**
     * One AnimationRes is reused by every resource setter. It is changed in place and passed to
     * the chain again after each change, so values from earlier calls persist until they are
     * overwritten.
     */
    AnimationRes animationRes = new AnimationRes();

    /**
     * Created with the field so it is non-null before the constructor body runs. It holds the two
     * child views once initAttributes has added them.
     */
    ViewTypeChain viewChain = new ViewTypeChain();


    /**
     * The default is 330dp square, kept unless both lottie_width and lottie_height are nonzero.
     * Field initializers run right after super(...) returns, so these values are in place before
     * initAttributes reads or replaces them.
     */
    int lottieWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dp330);
    int lottieHeight = ResourceUtils.getDimensionPixelSize(R.dimen.dp330);
    int lottieMarginBottom = 0;
    /**
     * MATCH_PARENT unless both mp4 attributes are nonzero, and only applied on device type 3.
     */
    int mp4Width = FrameLayout.LayoutParams.MATCH_PARENT;
    int mp4Height = FrameLayout.LayoutParams.MATCH_PARENT;
    int mp4MarginBottom = 0;
    /**
     * Both are read from attributes and passed to the chain when the texture view is added;
     * setAudio can change audio later.
     */
    String business = null;
    boolean audio = false;

    /**
     * The Lottie child is sized from the lottie fields, pinned bottom-centre and raised by
     * lottieMarginBottom. It is added after the texture view, so FrameLayout draws it above the
     * video.
     */
    private void addLottieView() {
        FrameLayout.LayoutParams onLp = new FrameLayout.LayoutParams(lottieWidth, lottieHeight);
        onLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        onLp.setMargins(0, 0, 0, lottieMarginBottom);
        NiMoLottieView onView = new NiMoLottieView(getContext());
        onView.setLayoutParams(onLp);
        addView(onView);
        viewChain.setLottieView(onView);
    }

    private void addTextureView() {
        NiMoEffectTextureView view = new NiMoEffectTextureView(getContext());
        // device type 3 uses the mp4 size from the attributes
        if (NiMoAppApi.getDeviceType() == 3) {
            FrameLayout.LayoutParams mpLp = new FrameLayout.LayoutParams(mp4Width, mp4Height);
            mpLp.gravity = Gravity.BOTTOM;
            // A zero or negative margin leaves the default margins untouched.
            if (mp4MarginBottom > 0) {
                mpLp.setMargins(0, 0, 0, mp4MarginBottom);
            }
            view.setLayoutParams(mpLp);
        } else {
            FrameLayout.LayoutParams mpLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            mpLp.gravity = Gravity.CENTER;
            if (mp4MarginBottom > 0) {
                mpLp.setMargins(0, 0, 0, mp4MarginBottom);
            }
            view.setLayoutParams(mpLp);
        }

        addView(view);
        viewChain.setEffectView(view);
        // The business key and audio flag are handed over with the view, so they must already be
        // read from attributes when this runs.
        viewChain.setEffectKey(business);
        viewChain.setForceVolume(audio);
    }

    public void release() {
        if (viewChain != null) {
            viewChain.stopLottie();
        }
    }

    /**
     * Reads the styled attributes first, then builds the children. With null attrs, as the
     * single-argument constructor passes, it goes straight to view creation with the field
     * defaults.
     */
    public void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.awesome_animation_view);
            int lWidth = ta.getDimensionPixelSize(R.styleable.awesome_animation_view_lottie_width, 0);
            int lHeight = ta.getDimensionPixelSize(R.styleable.awesome_animation_view_lottie_height, 0);
            lottieMarginBottom = ta.getDimensionPixelSize(R.styleable.awesome_animation_view_lottie_margin_bottom, 0);
            // The product is nonzero only when both sides are nonzero. For example, width 200px
            // with height unset gives 200 * 0 = 0, so the 330dp defaults stay for both sides.
            if (lHeight * lWidth != 0) {
                lottieHeight = lHeight;
                lottieWidth = lWidth;
            }
            int mWidth = ta.getDimensionPixelSize(R.styleable.awesome_animation_view_mp4_width, 0);
            int mHeight = ta.getDimensionPixelSize(R.styleable.awesome_animation_view_mp4_height, 0);
            // The margin is read even when the mp4 size attributes are unset, so it applies
            // together with the default size.
            mp4MarginBottom = ta.getDimensionPixelSize(R.styleable.awesome_animation_view_mp4_margin_bottom, 0);
            if (mWidth * mHeight != 0) {
                mp4Height = mHeight;
                mp4Width = mWidth;
            }

            audio = ta.getBoolean(R.styleable.awesome_animation_view_audio, false);
            business = ta.getString(R.styleable.awesome_animation_view_business);
            // Recycled only after every value is read; the TypedArray must not be used afterwards.
            ta.recycle();
        }
        // Order matters: the texture view goes in first so that the Lottie view ends up drawn on
        // top of it.
        addTextureView();
        addLottieView();
    }

    @Override
    public void start() {
        if (viewChain != null) {
            viewChain.release();
        }
    }

    @Override
    public NiMoAwsView setResourceUrls(String resurls, String resindexurls) {
        if (animationRes != null && viewChain != null) {
            animationRes.setAtlasPath(resurls);
            animationRes.setAtlasIndexPath(resindexurls);
        }
        return this;
    }

    @Override
    public NiMoAwsView setAnimationUrls(String path, String indexurls) {
        if (animationRes != null && viewChain != null) {
            animationRes.setIndexPath(indexurls);
            animationRes.setImagePath(path);
            animationRes.setVideoPath("");
            animationRes.setDataPath("");
            viewChain.setAnimationRes(animationRes);
        }
        return this;
    }


    @Override
    public NiMoAwsView setFilePath(String zipPath, String anurl, String anindexurl, Map frameMap, Map eventMap) {
        if (viewChain != null && animationRes != null) {
            // Called first because it blanks the data path; setting zipPath after it keeps the
            // value.
            setAnimationUrls(anurl, anindexurl);
            animationRes.setDataPath(zipPath);
            animationRes.setFrameMap(frameMap);
            animationRes.setEventMap(eventMap);
            // Pushed again so that the chain receives the data path and the two maps, which the
            // texture view uses to fill its text and image slots.
            viewChain.setAnimationRes(animationRes);
            LogUtil.info("NiMoAwsView-setFilePath", zipPath + "\n" + anurl + "\n" + anindexurl);
        }
        return this;
    }

    /**
     * Sets only the data path and leaves the image and index paths as they were, unlike
     * setFilePath.
     */
    public NiMoAwsView setZipPath(String zipUrl) {
        if (animationRes != null && viewChain != null) {
            animationRes.setDataPath(zipUrl);
            viewChain.setAnimationRes(animationRes);
        }
        return this;
    }

    @Override
    public NiMoAwsView setPriority(int priority) {
        if (viewChain != null) {
            viewChain.setHeight(priority);
        }
        return this;
    }

    @Override
    public void setDisplayRect(int x, int y, int width, int height) {
        if (viewChain != null) {
            viewChain.setMargins(x, y, width, height);
        }
    }

    public NiMoAwsView setSize(int width, int height) {
        if (viewChain != null) {
            viewChain.setSize(width, height);
        }
        return this;
    }

    @Override
    public void pause() {
        if (viewChain != null) {
            viewChain.playAnimation();
        }
    }

    @Override
    public void resume() {
        if (viewChain != null) {
            viewChain.stopAnimation();
        }
    }

    @Override
    public void setAdapter(IGiftEffectAdapter adapter) {
        this.adapter = adapter;
        viewChain.setGiftEffectAdapter(adapter);
    }

    @Override
    public void setAnimationListener(IAnimationListener listener) {
        if (viewChain != null) {
            viewChain.setAnimationListener(listener);
        }
    }

    @Override
    public void setAudio(boolean audio) {
        // Stored as well as forwarded, so the field stays in step with what the chain was given.
        this.audio = audio;
        if (viewChain != null) {
            viewChain.setForceVolume(audio);
        }
    }

    /**
     * A code-built instance has no attributes, so every size, margin, audio and business default
     * applies.
     */
    public NiMoAwesomeAnimationView(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public NiMoAwesomeAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public NiMoAwesomeAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }
}
