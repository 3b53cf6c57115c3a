/*
 * Item view that inflates a layout holding an icon and an animation view and adds it as its only
 * child. A flag records that showAnimation ran; hideAnimation hides and cancels only while it is
 * set, and reattaching to a window replays the animation while it is still set.
 */
package com.dallevex.nimo.component.music_impl.soundeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.component.music_impl.R;

public class SoundEffectItemView extends FrameLayout {

    private ImageView iconView;
    private NiMoAnimationView animationView;
    private boolean animating;

    public SoundEffectItemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public SoundEffectItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SoundEffectItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        // With a null parent the layout root gets default FrameLayout params from addView, not the
        // sizes declared in the layout file.
        View rootView = View.inflate(getContext(), R.layout.sound_effect_item_view, null);
        iconView = (ImageView) rootView.findViewById(R.id.soundeffect_item_icon);
        animationView = (NiMoAnimationView) rootView.findViewById(R.id.soundeffect_item_anim);
        addView(rootView);
    }

    public void showAnimation(){
        animating = true;
        animationView.setVisibility(VISIBLE);
        animationView.playAnimation();
    }

    public void hideAnimation(){
        // Calls without a prior showAnimation do nothing.
        if(animating){
            animationView.setVisibility(GONE);
            animationView.cancelAnimation();
            animating = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(animating){
            animationView.playAnimation();
        }
    }

    public void setImageViewRes(@DrawableRes int res) {
        // A zero resource id is ignored and the current image stays.
        if(res != 0) {
            iconView.setImageResource(res);
        }
    }

}
