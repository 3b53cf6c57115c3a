/*
 * Shows one activity entry as a round image on a dark or light background and reports taps on that
 * image. The constructor creates the ImageView once. bindActivity fills the image from an
 * ActivityBean, chooses the background and sets the click listener for each bind.
 */
package com.dallevex.nimo.livingroom.widget.floating.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.living_room.bean.ActivityBean;

import huya.com.image.manager.ImageLoadManager;

public class ActivityLayout extends FrameLayout{
    private ImageView imageView;
    protected OnItemClickListener itemClickListener;


    public ActivityLayout(@NonNull Context context) {
        this(context, null);
    }

    public ActivityLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        // Square image sized by the dp40 dimension resource; CENTER shows the image unscaled in
        // the middle.
        imageView.setLayoutParams(new LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.dp40),
                context.getResources().getDimensionPixelSize(R.dimen.dp40)));
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        addView(imageView);
    }



    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void bindActivity(final ActivityBean activityBean, boolean dark, final OnItemClickListener listener) {
        // activityBean must be non-null, since it is read at once.
        String imageUrl = activityBean.getPicture();
        // Both the layout and the image are made visible, so a view hidden earlier shows again on
        // rebind.
        setVisibility(VISIBLE);
        imageView.setVisibility(VISIBLE);
        if (dark) {
            setBackgroundResource(R.drawable.bg_living_float_black);
        } else {
            setBackgroundResource(R.drawable.bg_living_float_white);
        }
        // A null or empty URL shows the placeholder directly; otherwise the image loads as a
        // circle, showing the placeholder while loading and on error.
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(R.drawable.place_holder_avatar);
        } else {
            ImageLoadManager.getInstance().with(getContext()).url(imageUrl).asCircle()
                    .error(R.drawable.place_holder_avatar)
                    .placeHolder(R.drawable.place_holder_avatar)
                    .into(imageView);
        }
        // Replaces any listener from an earlier bind; with a null listener, taps do nothing.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, activityBean);
                }
            }
        });
    }

    /**
     * bindActivity passes the bound ActivityBean as the item.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T t);
    }
}
