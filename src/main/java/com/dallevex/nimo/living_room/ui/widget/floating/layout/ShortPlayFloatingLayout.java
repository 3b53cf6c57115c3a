/*
 * Shows a fixed-size floating entry on BaseFloatingLayout with an image, a title, a subtitle and a
 * play badge, using one layout for both orientations. Constructors inflate at once and load the
 * badge. bindData then fills the texts and loads the image from a URL, or falls back to a
 * placeholder. Every view is null-checked, so a layout lacking one of the ids still binds the
 * rest.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;

public class ShortPlayFloatingLayout extends BaseFloatingLayout {


    public ShortPlayFloatingLayout(@NonNull Context context) {
        super(context);

        inflateVertical();
    }

    @Override
    protected int getLandLayoutId() {
        return R.layout.floating_layout_shortplay;
    }

    @Override
    protected int getVerticalLayoutID() {return R.layout.floating_layout_shortplay;}


    private ImageView avatarView;
    private TextView titleText;
    private TextView subtitleText;
    private ImageView badgeIcon;


    @Override
    public void inflateVertical() {
        super.inflateVertical();

        avatarView = contentView.findViewById(R.id.new_light_icon);
        titleText = contentView.findViewById(R.id.short_play_title);
        subtitleText = contentView.findViewById(R.id.short_play_subtitle);
        badgeIcon = contentView.findViewById(R.id.new_light_icon_badge);

        // The badge image is loaded from a drawable through ImageLoadManager, and only when the
        // layout has a badge view.
        if (badgeIcon != null) {
            ImageLoadManager.getInstance()
                    .with(getContext())
                    .res(R.drawable.ic_shortpaly_play)
                    .into(badgeIcon);
        }

        // Replaces any existing layout params with a fixed dp48 by dp44 size on every inflate.
        setLayoutParams(new FrameLayout.LayoutParams(
                ResourceUtils.getDimensionPixelSize(R.dimen.dp48),
                ResourceUtils.getDimensionPixelSize(R.dimen.dp44)
        ));
    }

    public void bindData(String url, String namePage, String text) {
        if (titleText != null) {
            // The title falls back to text when namePage is null or empty. For example,
            // bindData(url, "", "Episode 3") shows that text as both title and subtitle.
            titleText.setText(TextUtils.isEmpty(namePage) ? text: namePage);
        }

        if (subtitleText != null) {
            subtitleText.setText(text);
        }

        // A null or empty URL sets the placeholder directly without starting a load; otherwise the
        // loader receives the URL along with the same placeholder.
        if (avatarView != null && !TextUtils.isEmpty(url)) {
            ImageLoadManager.getInstance().with(getContext())
                    .url(url)
                    .placeHolder(R.drawable.place_holder_avatar)
                    .into(avatarView);
        } else if (avatarView != null) {
            avatarView.setImageResource(R.drawable.place_holder_avatar);
        }
    }

    public ShortPlayFloatingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflateVertical();
    }

    public ShortPlayFloatingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateVertical();
    }
}
