/*
 * Composite circular avatar made of three stacked children inflated from view_avatar: the avatar
 * image, an optional crown frame and a border disc behind them. Sizes and colors come from XML
 * attributes or setters and are kept in fields; applyLayout re-applies those fields to the
 * children before every image load. Each load picks an avatar source and a crown source by
 * priority and shows either the crown or the border, not both. The two GradientDrawables are
 * reused, so later color changes repaint the same drawable.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.component.buss_views.R;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

public class AvatarView extends FrameLayout {

    private ImageView avatarView;
    private ImageView crownView;
    private View borderView;
    private int borderWidth;
    private int borderColor;
    /**
     * Padding in pixels between the avatar image and its background oval; 0 means no gap is
     * applied.
     */
    private int gapSize;
    private int gapColor;

    private int avatarSize;
    private int crownSize;
    private boolean hideCrown;
    private int avatarBgColor;
    /**
     * Oval behind the avatar, sized by updateBorder to avatarSize plus twice borderWidth.
     */
    private GradientDrawable borderDrawable = new GradientDrawable();
    /**
     * Shared oval behind the avatar image, painted with avatarBgColor, or with gapColor once a gap
     * is applied.
     */
    private GradientDrawable avatarBgDrawable = new GradientDrawable();

    public AvatarView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflates the layout into this FrameLayout, then, when attributes are given, reads them and
     * applies the same steps as applyLayout; without attributes the fields keep their defaults of
     * 0 and false.
     */
    private void initView(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.view_avatar, this);
        avatarView = view.findViewById(R.id.view_inner_avatar);
        crownView = view.findViewById(R.id.view_inner_crown);
        borderView = view.findViewById(R.id.view_inner_border);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.avatar_view);
            hideCrown = ta.getBoolean(R.styleable.avatar_view_hide_crown, false);
            avatarSize = ta.getDimensionPixelSize(R.styleable.avatar_view_avatar_size, 0);
            // The crown defaults to one and a half times the avatar, e.g. a 40 px avatar gives a
            // 60 px crown.
            crownSize = ta.getDimensionPixelSize(R.styleable.avatar_view_crown_size, (int) (avatarSize * 1.5f));
            gapSize = ta.getDimensionPixelSize(R.styleable.avatar_view_gap_size, 0);
            gapColor = ta.getColor(R.styleable.avatar_view_gapColor, ResourceUtils.getColor2(R.color.color_transparent));
            borderWidth = ta.getDimensionPixelSize(R.styleable.avatar_view_borderWidth, 0);
            borderColor = ta.getColor(R.styleable.avatar_view_borderColor, ResourceUtils.getColor2(R.color.color_transparent));
            avatarBgColor = ta.getColor(R.styleable.avatar_view_avatar_bg_color, ResourceUtils.getColor2(R.color.color_transparent));

            setViewSize(avatarView, avatarSize);
            setAvatarBgColor(avatarBgColor);

            // A hidden crown is sized 0 by 0; its visibility is left to loadImages.
            if (hideCrown) {
                setViewSize(crownView, 0);
            } else {
                setViewSize(crownView, crownSize);
            }
            // Gap and border are applied only when nonzero, so a zero attribute leaves those
            // children as the layout defines them.
            if (gapSize != 0) {
                updateGap();
            }
            if (borderWidth != 0) {
                updateBorder();
            }
            // Recycled after all reads; the TypedArray must not be used afterwards.
            ta.recycle();
        }
    }

    /**
     * @param avatarUrl  avatar URL
     * @param crownUrl   crown URL
     * @param avatarRes  avatar resource
     * @param crownResId crown resource ID
     */
    private void loadImages(String avatarUrl, String crownUrl, int avatarRes, int crownResId) {
        // Re-applies stored sizes and colors first, so setters that only changed fields, such as
        // setHideCrown, take effect on this load.
        applyLayout();

        // Avatar priority: non-empty URL, then a positive resource id, then the circular
        // placeholder itself; every branch loads as a circle with the same placeholder and error
        // image.
        if (avatarUrl != null && !avatarUrl.isEmpty()) {
            ImageLoadManager.getInstance().with(getContext())
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .error(R.drawable.place_holder_avatar_circle)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(avatarUrl).asCircle().into(avatarView);
        } else if (avatarRes > 0) {
            ImageLoadManager.getInstance().with(getContext())
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .error(R.drawable.place_holder_avatar_circle)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .res(avatarRes).asCircle().into(avatarView);
        } else {
            ImageLoadManager.getInstance().with(getContext())
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .error(R.drawable.place_holder_avatar_circle)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .res(R.drawable.place_holder_avatar_circle).asCircle().into(avatarView);
        }

        // Crown priority mirrors the avatar; with no crown the crown view is INVISIBLE, so it
        // keeps its space, and the border is shown instead.
        if (crownUrl != null && !"".equals(crownUrl)) {
            ImageLoadManager.getInstance().with(getContext())
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(crownUrl).into(crownView);
            crownView.setVisibility(VISIBLE);
            borderView.setVisibility(GONE);
        } else if (crownResId > 0) {
            ImageLoadManager.getInstance().with(getContext())
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .res(crownResId).into(crownView);
            crownView.setVisibility(VISIBLE);
            borderView.setVisibility(GONE);
        } else {
            crownView.setVisibility(INVISIBLE);
            borderView.setVisibility(VISIBLE);
        }
    }

    /**
     * Apply layout settings
     */
    private void applyLayout() {
        setViewSize(avatarView, avatarSize);
        setAvatarBgColor(avatarBgColor);

        if (hideCrown) {
            setViewSize(crownView, 0);
        } else {
            setViewSize(crownView, crownSize);
        }
        if (gapSize != 0) {
            updateGap();
        }
        if (borderWidth != 0) {
            updateBorder();
        }
    }

    /**
     * Casts to FrameLayout.LayoutParams, so the view must be a direct child of this layout; sets a
     * square of size pixels, and 0 hides it by size.
     */
    private void setViewSize(View view, int size) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Reuses one drawable, so the most recent call decides the color; updateGap also goes through
     * here with gapColor.
     */
    private void setAvatarBgColor(int color) {
        avatarBgDrawable.setShape(GradientDrawable.OVAL);
        avatarBgDrawable.setColor(color);
        avatarView.setBackground(avatarBgDrawable);
    }

    /**
     * Shows a local avatar resource with a crown URL; no crown resource is passed, so an empty URL
     * falls back to the border.
     */
    public void setAvatarResAndCrownUrl(int avatarRes, String crownUrl) {
        loadImages(null, crownUrl, avatarRes, 0);
    }

    public void loadAvatar(String avatarUrl, String avatarBoxUrl) {
        setAvatarAndCrown(avatarUrl, avatarBoxUrl);
    }

    public void setAvatarAndCrown(String avatarUrl, String crownUrl) {
        loadImages(avatarUrl, crownUrl, 0, 0);
    }

    /**
     * The border disc extends borderWidth beyond the avatar on each side, e.g. a 40 px avatar and
     * 2 px border give 44 px.
     */
    public void updateBorder() {
        setViewSize(borderView, avatarSize + (borderWidth * 2));
        borderDrawable.setShape(GradientDrawable.OVAL);
        borderDrawable.setColor(borderColor);
        borderView.setBackground(borderDrawable);
    }

    /**
     * Both arguments are resource ids, resolved to a color and a pixel size before redrawing.
     */
    public void setBorderStyle(int borderColorRes, int borderWidthRes) {
        borderColor = ResourceUtils.getColor2(borderColorRes);
        borderWidth = ResourceUtils.getDimensionPixelSize2(borderWidthRes);
        updateBorder();
    }

    public int getAvatarSize() {
        return avatarSize;
    }

    /**
     * 更新被影藏的透明边框,当需要边框和Gap同时显示
     */
    public void updateGap() {
        // Padding shrinks the image inside its oval background, and repainting that oval with
        // gapColor makes the padding show as a ring; this replaces the avatarBgColor fill.
        avatarView.setPadding(gapSize, gapSize, gapSize, gapSize);
        setAvatarBgColor(gapColor);
    }

    public void setGap(int gapColorRes, int gapSizeRes) {
        gapColor = ResourceUtils.getColor2(gapColorRes);
        gapSize = ResourceUtils.getDimensionPixelSize2(gapSizeRes);
        updateGap();
    }

    public void setAvatar(String avatarUrl) {
        loadImages(avatarUrl, null, 0, 0);
    }

    /**
     * Resizes only the image view; avatarSize stays as it was, so the next load's applyLayout
     * restores the stored size and the border keeps its diameter.
     */
    public void setAvatarSize(int avatarSize) {
        setViewSize(avatarView, avatarSize);
    }

    /**
     * Takes a dimension resource id, unlike setBorderWidth, which takes pixels.
     */
    public void setBorder(int width) {
        borderWidth = ResourceUtils.getDimensionPixelSize2(width);
        updateBorder();
    }

    /**
     * Takes a resolved color value, not a resource id.
     */
    public void setBorderColor(int color) {
        borderColor = color;
        updateBorder();
    }

    public void setBorderWidth(int borderWidth) {
        // Resizes the border view without repainting it, so its color stays as last drawn.
        this.borderWidth = borderWidth;
        setViewSize(borderView, avatarSize + (borderWidth * 2));
    }

    public void setHideCrown(boolean hide) {
        // Only stored; applied at the next image load through applyLayout.
        hideCrown = hide;
    }

    public void setBorderAndGap(int borderColorRes, int bgColorRes, int borderWidthRes, int gapWidthRes) {
        // The border is applied before the gap; all four arguments are resource ids.
        setBorderStyle(borderColorRes, borderWidthRes);
        setGap(bgColorRes, gapWidthRes);
    }

    /**
     * Loads without applyLayout, hides the crown and replaces the border oval with a fixed mystery
     * border drawable; a later updateBorder paints the oval back.
     */
    public void setMysteryAvatar(String avatarUrl) {
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoadManager.getInstance().with(getContext())
                    .placeHolder(R.drawable.icon_mystery_avatar)
                    .error(R.drawable.icon_mystery_avatar)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(avatarUrl).asCircle().into(avatarView);
        } else {
            ImageLoadManager.getInstance().with(getContext())
                    .placeHolder(R.drawable.icon_mystery_avatar)
                    .error(R.drawable.icon_mystery_avatar)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .res(R.drawable.icon_mystery_avatar).asCircle().into(avatarView);
        }
        crownView.setVisibility(INVISIBLE);

        avatarView.setVisibility(VISIBLE);
        setViewSize(borderView, avatarSize + (borderWidth * 2));
        borderView.setBackgroundResource(R.drawable.bg_mystery_border);
        borderView.setVisibility(VISIBLE);
    }
}
