/*
 * Overlay that puts a sticker cell into one of three states. Idle hides both the download image
 * and the loading animation, loading shows and starts the animation, and icon shows only the
 * download image. Every constructor inflates br_icon_item_type into this frame. Each state method
 * also starts or stops the animation, so through these methods it runs only in the loading state.
 */
package com.dallevex.nimogameassist.adapter.movescale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimo.gifteffect.NiMoLottieView;

public class IconItemTypeView extends FrameLayout {
    private ImageView downloadImage;
    private NiMoLottieView loadingView;

    public IconItemTypeView(Context context) {
        super(context);
        initView();
    }

    public IconItemTypeView(Context context,
                            AttributeSet attrs) {
        super(context, attrs);
        initView();

    }


    public IconItemTypeView(Context context,
                            AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    /**
     * The null checks in the state methods cover a layout that lacks either view, since
     * findViewById then returns null.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.br_icon_item_type, this);
        downloadImage = findViewById(R.id.icon_item_download_img);
        loadingView = findViewById(R.id.icon_item_loading);
    }

    public void showIdle() {
        if (downloadImage != null) {
            downloadImage.setVisibility(GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
            loadingView.stop();
        }
    }

    public void showLoading() {
        if (downloadImage != null) {
            downloadImage.setVisibility(GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(VISIBLE);
            loadingView.start();
        }
    }

    public void showIcon() {
        if (downloadImage != null) {
            downloadImage.setVisibility(VISIBLE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
            loadingView.stop();
        }
    }
}
