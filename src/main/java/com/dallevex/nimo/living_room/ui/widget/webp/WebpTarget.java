/*
 * A Glide target that turns a loaded image into a span for a TextView: a WebpSpan for a
 * WebpDrawable, a PngSpan for anything else. The view's webp_text_view_tag names the content it
 * currently shows. A result is used only if that tag still equals this target's tag. Spans in use
 * are kept in a list under webp_text_view_target_tag. Animation starts and stops with the view's
 * window attachment and with Glide's lifecycle callbacks.
 */
package com.dallevex.nimo.living_room.ui.widget.webp;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.nimo.R;

import java.util.ArrayList;
import java.util.Iterator;

public class WebpTarget extends CustomTarget {
    private Animatable animatable;
    private TextView textView;
    private AbsImageSpan span;
    private IWebPCallBack callBack;
    private final String url;
    private final String tag;
    private View.OnAttachStateChangeListener attachListener;

    /**
     * The same size is used for both the width and height of the request.
     */
    public WebpTarget(TextView textView, int size, String url, String tag, IWebPCallBack callBack) {
        super(size, size);
        this.callBack = callBack;
        this.textView = textView;
        this.url = url;
        this.tag = tag;
        installAttachListener();
    }

    private void installAttachListener() {
        if (textView == null) {
            return;
        }
        // The listener is created once per target, so a repeated install reuses the same instance.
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
                    // Leaving the window stops the animation.
                    if (animatable != null) {
                        animatable.stop();
                    }
                }
            };
        }
        textView.addOnAttachStateChangeListener(attachListener);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        if (animatable != null) {
            animatable.stop();
        }
        applyDrawable(null);
        if (textView != null) {
            textView.removeOnAttachStateChangeListener(attachListener);
        }
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        applyResource((Drawable) resource, transition);
    }

    public void applyResource(Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The result is used only if the view still shows this target's content.
        Object view = textView.getTag(R.id.webp_text_view_tag);
        if (null != view && view.equals(tag)) {
            Object o = textView.getTag(R.id.webp_text_view_target_tag);
            ArrayList<AbsImageSpan> list;
            if (o instanceof ArrayList) {
                list = (ArrayList<AbsImageSpan>) o;
                // Spans whose first URL differs from the tag belong to other content and are
                // dropped. Spans with exactly this URL are about to be replaced and are dropped
                // too. Each removed span is detached. For example, with tag "a" and url "a", spans
                // with urls "b" and "a" are both removed.
                for (Iterator<AbsImageSpan> iterator = list.iterator(); iterator.hasNext(); ) {
                    AbsImageSpan wrapper = iterator.next();
                    String firstUrl = wrapper.getFirstUrl();
                    if (!tag.equals(firstUrl)) {
                        wrapper.detach();
                        iterator.remove();
                        continue;
                    }
                    if (wrapper.isSameUrl(url)) {
                        wrapper.detach();
                        iterator.remove();
                    }
                }
            } else {
                list = new ArrayList<>();
            }
            if (resource instanceof WebpDrawable) {
                span = new WebpSpan((WebpDrawable) resource);
                // Only a WebpDrawable is started here. A static image leaves animatable as it was.
                startAnimation(resource);
            } else {
                span = new PngSpan(resource);
            }
            span.setUrl(url);

            list.add(span);
            textView.setTag(R.id.webp_text_view_target_tag, list);
            if (null != callBack) {
                callBack.onWebpReady(span);
            }
        } else {
            // The view now shows other content, so this target unhooks and drops the view. The
            // null check in onLoadCleared covers the later clear.
            textView.removeOnAttachStateChangeListener(attachListener);
            textView = null;
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        applyDrawable(null);
    }

    /**
     * Passing null clears animatable, because startAnimation keeps only Animatable drawables.
     */
    private void applyDrawable(Drawable drawable) {
        startAnimation(drawable);
    }

    private void startAnimation(Drawable drawable) {
        if (drawable instanceof Animatable) {
            animatable = ((Animatable) drawable);
            animatable.start();
        } else {
            animatable = null;
        }
    }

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

    @Override
    public void onDestroy() {
        if (animatable != null) {
            animatable.stop();
        }
        releaseResources();
        super.onDestroy();
    }


    private void releaseResources() {
        if (animatable != null) {
            animatable.stop();
        }
        if (span != null) {
            span.detach();
        }
    }

}
