/*
 * Sticker view holding two gift-goal slots: it inflates the sticker layout into itself and wraps
 * each slot's root in a GiftCountItemView. setPluginStickerInfo hands the first two gift entries
 * to the two slots, along with the shared text colour, finish and mask image paths and progress
 * colour, then sets the sticker image as the container background. refresh reapplies the stored
 * info.
 */
package com.dallevex.nimogameassist.view.giftcountsticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.giftcountstiker.GiftCountInfo;
import com.dallevex.nimogameassist.bean.giftcountstiker.PluginStickerInfo;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimogameassist.live.showicon.IconResourceUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class GiftCountStickerView extends LinearLayout {

    private static final String TAG = "GiftCountStickerView";

    private LinearLayout container;

    public PluginStickerInfo pluginStickerInfo;

    private GiftCountItemView firstItemView;
    private GiftCountItemView secondItemView;

    private WeakReference<Context> contextRef = null;
    private View contentView = null;
    private int textColor = Color.BLACK;

    public GiftCountStickerView(Context context) {
        super(context);
        init(context);
    }

    public GiftCountStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftCountStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        contextRef = new WeakReference<Context>(context);
        // Inflated without attaching, then added by hand, so the content view sits as the single
        // child of this layout.
        contentView = LayoutInflater.from(contextRef.get()).inflate(R.layout.br_count_sticker_view, this, false);
        contentView.setDrawingCacheEnabled(true);
        addView(contentView);

        container = (LinearLayout) contentView.findViewById(R.id.ll_count_container);

        firstItemView = new GiftCountItemView((FrameLayout) contentView.findViewById(R.id.rl_gift_count1));
        secondItemView = new GiftCountItemView((FrameLayout) contentView.findViewById(R.id.rl_gift_count2));
    }

    /**
     * cachedInfo and its gift list must be non-null, as both are read straight away. A slot with
     * no entry gets null and hides itself, and entries past the second are not shown.
     */
    public void setPluginStickerInfo(PluginStickerInfo cachedInfo) {
        pluginStickerInfo = cachedInfo;
        textColor = ResourceUtils.parseColor(cachedInfo.textColor);
        List<GiftCountInfo> infos = pluginStickerInfo.giftCountInfos;
        int size = pluginStickerInfo.giftCountInfos.size();
        firstItemView.update(size > 0 ? infos.get(0) : null, textColor,
                cachedInfo.finishImageFilePath, cachedInfo.maskImageFilePath,
                ResourceUtils.parseColor(cachedInfo.progressBgColor));
        secondItemView.update(size > 1 ? infos.get(1) : null, textColor,
                cachedInfo.finishImageFilePath, cachedInfo.maskImageFilePath,
                ResourceUtils.parseColor(cachedInfo.progressBgColor));

        Drawable drawable = null;
        // OutOfMemoryError is caught along with exceptions, so a large sticker image does not
        // crash the view; then the background is just cleared.
        try {
            drawable = IconResourceUtils.loadDrawable(getContext(), cachedInfo.stickerImageFilePath);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }

        if (drawable != null) {
            container.setBackground(drawable);
        } else {
            container.setBackground(null);
        }
        invalidate();
    }

    /**
     * Needs setPluginStickerInfo to have been called first, since the stored info is passed back
     * in and read without a null check.
     */
    public void refresh() {
        setPluginStickerInfo(pluginStickerInfo);
    }

    public View getView() {
        return this;
    }
}
