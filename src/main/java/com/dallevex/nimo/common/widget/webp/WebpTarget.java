/*
 * Glide target that turns a loaded image into a span for a TextView and keeps a per-view list of
 * spans so stale ones can be recycled. The result is used only if the view's webp_text_view_tag
 * still equals this target's tag, so a reused view ignores loads meant for earlier content. On
 * success it prunes the stored list and builds a started WebpSpan or a PngSpan. It then saves the
 * list back and passes the span to the callback. Window attachment and the Glide lifecycle both
 * start and stop the animation.
 */
package com.dallevex.nimo.common.widget.webp;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.buss_views.R;
import com.dallevex.nimo.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class WebpTarget extends CustomTarget<Drawable> {

    private final IWebPCallBack callback;
    private Animatable animatable;
    private TextView textView;
    private final String key;
    private final String tag;
    private final int size;
    private View.OnAttachStateChangeListener attachListener;
    private AbsImageSpan span;
    private boolean isCentered = false;  //是否是上下居中展示

    public WebpTarget(TextView textView, int size, String key, String tag, IWebPCallBack callback) {
        // Width and height requested from Glide are both the span height converted from dp to px.
        super(DensityUtil.dip2px(textView.getContext(), size),
                DensityUtil.dip2px(textView.getContext(), size));
        this.callback = callback;
        this.textView = textView;
        this.key = key;
        this.tag = tag;
        this.size = size;
        attachListener();
    }

    /**
     * @param isCentered 是否上下居中展示
     */
    public WebpTarget(TextView textView, int size, String key, String tag, IWebPCallBack callback, boolean isCentered) {
        super(DensityUtil.dip2px(textView.getContext(), size),
                DensityUtil.dip2px(textView.getContext(), size));
        this.callback = callback;
        this.textView = textView;
        this.key = key;
        this.tag = tag;
        this.size = size;
        this.isCentered = isCentered;
        attachListener();
    }

    /**
     * The listener is built once. It removes itself when the view's tag has changed, and otherwise
     * pauses animation while the view is off-window.
     */
    private void attachListener() {
        if (textView == null) {
            return;
        }

        if (attachListener == null) {
            attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // A view that now shows other content no longer needs this target.
                    if (!tag.equals(v.getTag(R.id.webp_text_view_tag))) {
                        v.removeOnAttachStateChangeListener(this);
                        return;
                    }
                    if (animatable != null) {
                        animatable.start();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (animatable != null) {
                        animatable.stop();
                    }
                }
            };
        }
        textView.addOnAttachStateChangeListener(attachListener);
    }

    /**
     * Only animatable resources are kept; anything else clears the field, so later start and stop
     * calls do nothing.
     */
    private void startAnimation(final Drawable resource) {
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    private void release() {
        if (animatable != null) {
            animatable.stop();
        }
        if (span != null) span.recycle();
    }

    private void updateDrawable(Drawable drawable) {
        startAnimation(drawable);
    }


    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

        // A missing or different tag means the view now shows other content. The listener is
        // removed and textView nulled, so onLoadCleared skips the view.
        Object object = textView.getTag(R.id.webp_text_view_tag);
        if (object == null || !object.equals(tag)) {
            textView.removeOnAttachStateChangeListener(attachListener);
            textView = null;
            return;
        }

        object = textView.getTag(R.id.webp_text_view_target_tag);
        ArrayList<AbsImageSpan> reuseIvList;
        // Since each span's tag is its key, a span is dropped when its key's first part differs
        // from this tag or its full key equals this key. Example: with tag "t1" and key "t1,x",
        // spans "t0,z" and "t1,x" are recycled and "t1,y" stays.
        if (object instanceof ArrayList) {
            reuseIvList = (ArrayList<AbsImageSpan>) object;
            for (Iterator<AbsImageSpan> iterator = reuseIvList.iterator(); iterator.hasNext(); ) {
                AbsImageSpan imageSpan = iterator.next();
                // 若循环列表中的Tag 与当前Tag 不匹配 则清理掉
                String preTag = imageSpan.getTagKey();
                if (!tag.equals(preTag)) {
                    imageSpan.recycle();
                    iterator.remove();
                } else if (imageSpan.matchesTag(key)) {// 若完全匹配当前key 同样回收并移除
                    imageSpan.recycle();
                    iterator.remove();
                }
            }
        } else {
            reuseIvList = new ArrayList<>();
        }

        if (resource instanceof WebpDrawable) {
            span = new WebpSpan((WebpDrawable) resource, size);
            startAnimation(resource);
        } else {
            span = new PngSpan(resource, size);
        }

        // Centered mode has no left gap and 8 dp on the right; otherwise each side gets 2 dp,
        // converted to px before the span is measured.
        if (span instanceof HeightSpan) {
            if (isCentered) {
                ((HeightSpan) span).setCenterVertically(true);
                ((HeightSpan) span).setLeftPadding(0);
                ((HeightSpan) span).setRightPadding(DensityUtil.dip2px(NiMoAppApi.getApplication(), 8));
            } else {
                ((HeightSpan) span).setLeftPadding(DensityUtil.dip2px(NiMoAppApi.getApplication(), 2));
                ((HeightSpan) span).setRightPadding(DensityUtil.dip2px(NiMoAppApi.getApplication(), 2));
            }
        }
        // The key becomes the span tag that later loads compare against; storing the list on the
        // view keeps it for the next load.
        span.setTag(key);
        reuseIvList.add(span);
        textView.setTag(R.id.webp_text_view_target_tag, reuseIvList);

        if (callback != null) {
            callback.onSpanReady(span);
        }
    }

    @Override
    public void onDestroy() {
        // release stops the animatable again and recycles the span, which for a WebpSpan also
        // clears the drawable callback.
        if (animatable != null) {
            animatable.stop();
        }
        release();
        super.onDestroy();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

        // After stopping, a placeholder that is animatable becomes the tracked animation and is
        // started; the window listener is then detached.
        if (animatable != null) {
            animatable.stop();
        }
        updateDrawable(placeholder);
        if (textView != null) {
            textView.removeOnAttachStateChangeListener(attachListener);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        updateDrawable(errorDrawable);
    }

    /**
     * Glide's lifecycle start and stop resume and pause the animation, along with the window
     * attach listener.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (animatable != null) {
            animatable.stop();
        }
    }

}
