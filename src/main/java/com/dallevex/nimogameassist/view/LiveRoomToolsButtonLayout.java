/*
 * A compound button view that inflates a layout holding one tools ImageView and a red-point View,
 * styles the button from XML attributes, and forwards its clicks to an ILiveRoomToolsListener. All
 * three constructors run init, which reads br_background, br_src and br_listener, applies any
 * drawables it found, and binds the click handler only when br_listener is true, its default.
 * Afterwards the chainable setListener, setBgRes and setSrcRes change the listener or the images,
 * and showRedPoint and hideRedPoint toggle the badge.
 */
package com.dallevex.nimogameassist.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;

public class LiveRoomToolsButtonLayout extends LinearLayout {

    private ImageView toolsButton;

    private View redPoint;

    /**
     * Holds what View.inflate returns; because this view is passed as the root, the children are
     * attached to it and the root itself comes back, so the lookups below search this layout.
     */
    private View contentView;

    private Drawable background;

    private Drawable iconSrc;

    private Context context;

    private ILiveRoomToolsListener listener;

    /**
     * Read from br_listener; when false, bindClick is never called and setListener has no visible
     * effect because no click handler exists.
     */
    private boolean listenerEnabled = true;

    /**
     * 接口回调，主要是回调点击事件
     */
    public interface ILiveRoomToolsListener {
        /**
         * Receives the inner tools button, not this outer layout.
         */
        void onToolsClick(ImageView v);
    }

    public LiveRoomToolsButtonLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public LiveRoomToolsButtonLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LiveRoomToolsButtonLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        this.contentView = View.inflate(context, R.layout.br_live_room_tools_layout, this);
        this.toolsButton = (ImageView) contentView.findViewById(R.id.live_room_tools_button);
        this.redPoint = contentView.findViewById(R.id.live_room_tools_redpoint);
        if (attrs != null) {
            TypedArray typedArray = null;
            try {
                // Any failure while reading is printed and the fields keep whatever was read
                // before it; the finally block recycles the TypedArray in every case.
                typedArray = context.obtainStyledAttributes(attrs, R.styleable.br_live_tools);
                this.background = typedArray.getDrawable(R.styleable.br_live_tools_br_background);
                this.iconSrc = typedArray.getDrawable(R.styleable.br_live_tools_br_src);
                this.listenerEnabled = typedArray.getBoolean(R.styleable.br_live_tools_br_listener, true);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }

        // Drawables are applied only when the attribute was given, so otherwise the button keeps
        // the styling from the inflated layout.
        if (this.background != null) {
            this.toolsButton.setBackground(this.background);
        }

        if (iconSrc != null) {
            this.toolsButton.setImageDrawable(iconSrc);
        }

        if (this.listenerEnabled) {
            bindClick();
        }

    }

    /**
     * The click handler reads this field at click time, so the most recent listener is the one
     * called.
     */
    public LiveRoomToolsButtonLayout setListener(ILiveRoomToolsListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The loaded drawable only serves as a presence check and is stored; the button is then
     * updated from the resource id through applyDrawableRes with isImage false, which sets the
     * background.
     */
    public LiveRoomToolsButtonLayout setBgRes(int res) {
        this.background = this.context.getResources().getDrawable(res);
        if (this.background != null) {
            applyDrawableRes(res, false);
        }
        return this;
    }

    /**
     * Same path as setBgRes, but isImage true makes applyDrawableRes call setImageResource
     * instead.
     */
    public LiveRoomToolsButtonLayout setSrcRes(int res) {
        this.iconSrc = this.context.getResources().getDrawable(res);
        if (this.iconSrc != null) {
            applyDrawableRes(res, true);
        }
        return this;
    }

    private void bindClick() {
        toolsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onToolsClick(toolsButton);
                }
            }
        });
    }

    public void showRedPoint() {
        if (this.redPoint != null) {
            this.redPoint.setVisibility(VISIBLE);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the badge also frees its space while hidden.
     */
    public void hideRedPoint() {
        if (this.redPoint != null) {
            this.redPoint.setVisibility(GONE);
        }
    }

    @SuppressLint("RxLeakedSubscription")
    private void applyDrawableRes(final int res, final boolean isImage) {
        // The resource id, not the stored drawable, is applied inside a Runnable handed to
        // RxJavaUtil.runOnMainThread; the null check on toolsButton guards that deferred run.
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (toolsButton != null) {
                    if (isImage) {
                        toolsButton.setImageResource(res);
                    } else {
                        toolsButton.setBackgroundResource(res);
                    }
                }
            }
        });
    }

}
