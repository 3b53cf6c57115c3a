/*
 * Builds a frame holding one ImageView that shows the record drawable with equal padding on all
 * four sides.
 */
package com.dallevex.nimogameassist.view.music;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.ViewUtil;

public class MusicTouchIconView extends FrameLayout {
    ImageView iconImage;

    public MusicTouchIconView(Context context) {
        this(context, null);
    }

    public MusicTouchIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicTouchIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        iconImage = new ImageView(getContext());
        iconImage.setImageDrawable(getResources().getDrawable(R.drawable.br_music_record));
        // The value from ViewUtil.dpToPx(5.0F) pads every side of the icon equally.
        int padding = ViewUtil.dpToPx(5.0F);
        iconImage.setPadding(padding, padding, padding, padding);
        // Added without layout params, so FrameLayout's defaults apply and the icon fills the
        // frame in both directions.
        this.addView(iconImage);
    }

    public void show() {
    }

    public void hide() {
    }
}
