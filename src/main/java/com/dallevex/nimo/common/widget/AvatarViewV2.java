/*
 * A frame layout that shows a round avatar image with an optional crown on top, sized from styled
 * attributes. initView inflates the layout, reads sizes, padding, border, placeholder and ratio,
 * and sets the first layout params. loadAvatar loads the avatar through Glide with a
 * rounded-corner transform and, when given a crown URL, loads the crown over it. updateRootLayout
 * then sizes the outer root either to the image size or to that size times ratio. Only the
 * constructors that take attributes call initView.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.RoundedCornersTransformation;

public class AvatarViewV2 extends FrameLayout {
    private int avatarSize;
    private int crownSize;
    private ImageView avatarView;
    private ImageView crownView;
    private int borderWidth;
    /**
     * The default is fully transparent, so no border shows unless the attribute sets a colour.
     */
    private int borderColor = Color.parseColor("#00000000");
    private int avatarPadding;
    private boolean hideCrownWhenEmpty;
    private Drawable placeholderDrawable;
    private int explicitSize;
    /**
     * This is the factor from avatar size to root size. With the default of 1.5, a 40 px avatar
     * gets a 60 px root.
     */
    private float ratio = 1.5f;
    private View rootView;
    private FrameLayout avatarContainer;

    public AvatarViewV2(Context context) {
        super(context);
    }

    public AvatarViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }


    public AvatarViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        View layout = inflate(context, R.layout.nm_avatar_layout, this);
        rootView = (View) layout.findViewById(R.id.flt_root);
        avatarView = (ImageView) layout.findViewById(R.id.avatar);
        avatarContainer = (FrameLayout) layout.findViewById(R.id.flt_avatar);
        crownView = (ImageView) layout.findViewById(R.id.crown);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.avatar_view);

        // Styled attributes are read by index (0, 1, 3, 4, 6, 7, 8, 9, 12), so these indexes must
        // match the entry order in the avatar_view styleable.
        avatarSize = ta.getDimensionPixelSize(0, 0);
        crownSize = ta.getDimensionPixelSize(4, 0);
        // Without a crown size, the crown is 1.6 times the avatar size. For example, a 40 px
        // avatar gets a 64 px crown.
        if (crownSize == 0) crownSize = (int) (avatarSize * 1.6f);
        avatarPadding = ta.getDimensionPixelSize(6, 0);
        explicitSize = ta.getDimensionPixelSize(9, 0);
        hideCrownWhenEmpty = ta.getBoolean(7, false);
        placeholderDrawable = ta.getDrawable(8);

        avatarContainer.setPadding(avatarPadding, avatarPadding, avatarPadding, avatarPadding);
        borderWidth = ta.getDimensionPixelSize(3, 0);
        borderColor = ta.getColor(1, borderColor);
        ratio = ta.getFloat(12, 1.5f);

        LayoutParams avatarParams = new LayoutParams(avatarSize, avatarSize);
        avatarView.setLayoutParams(avatarParams);
        avatarView.setImageDrawable(placeholderDrawable);


        // If the crown has no params yet, they are created at size 0. Then width and height are
        // both set to crownSize and the crown is centred.
        LayoutParams crownParams = getOrCreateParams(crownView, 0);
        crownParams.gravity = Gravity.CENTER;
        crownParams.height = crownParams.width = crownSize;
        crownView.setLayoutParams(crownParams);
        updateCrownVisibility();

        ta.recycle();
    }


    public void setImageDrawable(Drawable drawable) {
        if (drawable != null && avatarView != null) {
            avatarView.setImageDrawable(drawable);
            // Clears the crown image so a drawable set here never shows with an old crown.
            crownView.setImageResource(android.R.color.transparent);
        }
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
    }

    public void setAvatar(String avatar) {
        loadAvatar(avatar, "");
    }

    private int getImageSize() {
        return explicitSize <= 0 ? avatarSize : explicitSize;
    }

    public void loadAvatar(String avatar, String avatarCrown) {

        // The radius is half the size, which gives a circle. With no crown and explicitSize set,
        // it follows explicitSize instead; for example, 48 gives 24.
        int defaultRadius = avatarSize / 2;
        int defaultBorderColor = Color.parseColor("#00000000");
        int bWidth = 0;
        // Border width and colour apply only when there is no crown. With a crown, the transform
        // gets a transparent colour and zero width.
        if (TextUtils.isEmpty(avatarCrown)) {
            bWidth = borderWidth;
            if (explicitSize > 0) defaultRadius = explicitSize / 2;
            if (borderWidth > 0) defaultBorderColor = borderColor;
        }
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(this.getContext(),
                defaultRadius, defaultBorderColor,
                bWidth);

        // A null or empty URL loads the bundled placeholder through the same transform, so it is
        // drawn round like a real avatar.
        if (avatar == null || "".equals(avatar)) {
            Glide.with(this)
                    .load(R.drawable.place_holder_avatar)
                    .apply(RequestOptions.bitmapTransform(roundedCornersTransformation))
                    .placeholder(R.drawable.place_holder_avatar_circle)
                    .error(R.drawable.place_holder_avatar_circle)
                    .into(avatarView);
        } else {
            Glide.with(this)
                    .load(avatar)
                    .apply(RequestOptions.bitmapTransform(roundedCornersTransformation))
                    .placeholder(R.drawable.place_holder_avatar_circle)
                    .error(R.drawable.place_holder_avatar_circle)
                    .into(avatarView);
        }

        LayoutParams avatarParams = getOrCreateParams(avatarView, avatarSize);
        LayoutParams crownParams = getOrCreateParams(crownView, avatarSize);

        if (!TextUtils.isEmpty(avatarCrown)) {
            Glide.with(this)
                    .load(avatarCrown)
                    .into(crownView);

            // With a crown, the avatar keeps avatarSize and ignores explicitSize.
            avatarParams.height = avatarParams.width = avatarSize;
            updateRootLayout(avatarParams, true);

            crownParams.height = crownParams.width = crownSize;

            crownView.setLayoutParams(crownParams);
            crownView.setVisibility(View.VISIBLE);

        } else {
            // Without a crown, the image uses explicitSize when it is above zero, otherwise
            // avatarSize.
            avatarParams.width = getImageSize();
            avatarParams.height = getImageSize();
            updateRootLayout(avatarParams, false);
            updateCrownVisibility();
        }
    }

    private void updateRootLayout(LayoutParams avatarParams, boolean hasCrown) {
        if (avatarParams == null || avatarView == null) return;
        avatarView.setLayoutParams(avatarParams);

        LayoutParams rootParams = (LayoutParams) rootView.getLayoutParams();

        int defaultSize = avatarParams.width;

        // The root shrinks to the image size only when there is no crown and hideCrownWhenEmpty is
        // set. Otherwise it grows by ratio to leave room for the crown; for example, 40 px and 1.5
        // give 60 px.
        if (!hasCrown && hideCrownWhenEmpty) {
            rootParams.width = defaultSize;
            rootParams.height = defaultSize;
        } else {
            rootParams.height = rootParams.width = (int) (defaultSize * ratio);
        }
        rootView.setLayoutParams(rootParams);
    }

    private void updateCrownVisibility() {
        // GONE removes the crown from the layout, while INVISIBLE keeps its space.
        crownView.setVisibility(hideCrownWhenEmpty ? GONE : INVISIBLE);
    }

    public void setSpecialMarginStart(int old) {

        // This is half of the extra root width added by ratio; for example, 40 px and 1.5 give 10
        // px. Negative margins of that size pull the view back on both sides, and old is added to
        // the start margin.
        int ratioWidth = (int) (avatarSize * (ratio - 1) / 2);

        if (ratioWidth > 0) {
            // The parent must use RelativeLayout params; any other params type throws
            // ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.getLayoutParams();
            layoutParams.setMarginEnd(0 - ratioWidth);
            layoutParams.setMarginStart(0 - ratioWidth + old);
        }
    }

    public void setAvatarMargins(int marginStart, int marginEnd) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.getLayoutParams();
        layoutParams.setMarginEnd(marginEnd);
        layoutParams.setMarginStart(marginStart);
    }

    /**
     * The size is used only when the view has no params yet. Existing params are returned
     * unchanged for the caller to edit.
     */
    private LayoutParams getOrCreateParams(ImageView imageView, int size) {
        LayoutParams avatarParams = (LayoutParams) imageView.getLayoutParams();
        if (avatarParams == null) {
            avatarParams = new LayoutParams(size, size);
        }
        return avatarParams;
    }
}
