/*
 * Glide target that turns a loaded image into a tagged span for a TextView, stores it in the
 * view's span list and hands it to the callback. When the image arrives, the view's
 * webp_text_view_tag must still equal this target's key; otherwise the view has moved on and the
 * result is dropped. Animated results are started and stopped from view attach state and from
 * Glide's lifecycle callbacks. Clearing or destroying the target stops the animation.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.dynamic;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.nimogameassist.R;

import java.util.ArrayList;
import java.util.Iterator;

public class WebpTarget extends CustomTarget {

    private Animatable animatable;
    private TextView textView;
    /**
     * Identifies this request; when an image arrives, spans whose tag head differs are released
     * and removed.
     */
    private final String key;
    /**
     * Full tag given to the new span; an existing span with the same tag is replaced by it.
     */
    private final String tag;
    private AbsImageSpan span;
    private IWebPCallBack callback;

    private View.OnAttachStateChangeListener attachListener;

    public WebpTarget(TextView textView, int size, String tag, String key, IWebPCallBack callback) {
        super(size, size);
        this.callback = callback;
        this.textView = textView;
        this.tag = tag;
        this.key = key;
        this.registerAttachListener();

    }

    /**
     * The listener is created once and kept in a field, so the same object can be removed later.
     */
    private void registerAttachListener() {
        if (textView == null) {
            return;
        }

        if (attachListener == null) {
            attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    // If the view now belongs to another key, the listener removes itself and
                    // leaves the animation alone.
                    if (!key.equals(view.getTag(R.id.webp_text_view_tag))) {
                        view.removeOnAttachStateChangeListener(this);
                        return;
                    }
                    if (animatable != null) {
                        animatable.start();
                    }

                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    // A detached view stops the animation; reattaching restarts it.
                    if (animatable != null) {
                        animatable.stop();
                    }
                }
            };
        }

        textView.addOnAttachStateChangeListener(attachListener);
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        applyDrawable((Drawable) resource, transition);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        showDrawable(null);
    }

    /**
     * The ownership check comes first: a missing or different key unregisters the listener and
     * drops the view reference, so no span is built.
     */
    public void applyDrawable(Drawable resource, Transition transition) {
        Object targetAttachTag = textView.getTag(R.id.webp_text_view_tag);
        if (targetAttachTag == null || !targetAttachTag.equals(key)) {
            unregisterAttachListener();
            textView = null;
            return;
        }

        // The view keeps its spans under a second tag id; if no list is stored there, a new one is
        // started.
        Object obj = textView.getTag(R.id.webp_text_view_target_tag);
        ArrayList<AbsImageSpan> spans = new ArrayList<>();
        if (obj instanceof ArrayList) {
            spans = (ArrayList<AbsImageSpan>) obj;
            Iterator<AbsImageSpan> iterator = spans.iterator();
            while (iterator.hasNext()) {
                AbsImageSpan span = iterator.next();
                String headStr = span.getTagHead();
                //clear other request tag head
                if (!key.equals(headStr)) {
                    span.release();
                    iterator.remove();
                    continue;
                }
                //clear duplicate tag
                if (span.matchesTag(tag)) {
                    span.release();
                    iterator.remove();
                }
            }
        }

        // A WebpDrawable becomes a WebpSpan and its animation starts at once; any other drawable
        // becomes a PngSpan and leaves animatable unchanged.
        if (resource instanceof WebpDrawable) {
            span = new WebpSpan((WebpDrawable) resource);
            bindAnimatable(resource);
        } else {
            span = new PngSpan(resource);
        }
        span.setTag(tag);
        spans.add(span);
        // Writing the list back is needed when it was newly created.
        textView.setTag(R.id.webp_text_view_target_tag, spans);
        if (callback != null) {
            callback.onSpanReady(span);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        if (animatable != null) {
            animatable.stop();
        }
        showDrawable(null);
        unregisterAttachListener();
    }

    private void unregisterAttachListener() {
        if (textView != null && attachListener != null) {
            textView.removeOnAttachStateChangeListener(attachListener);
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

    /**
     * Stops the animation and releases the last span before Glide's own teardown.
     */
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
            span.release();
        }

    }


    /**
     * Only called with null here, which clears animatable without starting anything.
     */
    private void showDrawable(Drawable resource) {
        bindAnimatable(resource);
    }

    private void bindAnimatable(Drawable resource) {
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

}
