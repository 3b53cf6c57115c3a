/*
 * Frame holding a single image view that shows the music record drawable with five
 * density-independent pixels of padding on every side. show and hide have empty bodies, so calling
 * them changes nothing about the view.
 */
package com.dallevex.nimo.component.music_impl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.utils.DensityUtil;

public class MusicTouchIconView extends FrameLayout {

    ImageView iconView;

    public MusicTouchIconView(@NonNull Context context) {
        this(context, null);
    }

    public MusicTouchIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicTouchIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initIcon();
    }

    private void initIcon() {
        iconView = new ImageView(getContext());
        iconView.setImageDrawable(getResources().getDrawable(R.drawable.music_record));

        // Converts with the application context instead of this view's context, so the density
        // comes from the application's resources.
        int padding = DensityUtil.dpToPx(NiMoAppApi.getApplication(), 5.0F);
        iconView.setPadding(padding, padding, padding ,padding);
        addView(iconView);
    }

    public void show() {

    }

    public void hide() {

    }
}
