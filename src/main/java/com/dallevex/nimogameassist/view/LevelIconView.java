/*
 * Composite view that inflates br_level_icon_view into itself and keeps references to its content
 * layout, level text and level icon. It exposes those references through getters and setters.
 * Under a right-to-left locale the icon is mirrored once at construction.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.CommonUtil;

public class LevelIconView extends RelativeLayout {
    private Context context;
    private RelativeLayout contentLayout;
    private TextView levelText;
    private ImageView levelImg;

    public LevelIconView(Context context) {
        super(context);
        initView(context);
    }

    public LevelIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LevelIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.br_level_icon_view, this);
        contentLayout = (RelativeLayout)findViewById(R.id.level_icon_layout);
        levelText = (TextView)findViewById(R.id.level_text);
        levelImg = (ImageView)findViewById(R.id.level_icon);
        if (CommonUtil.isRtlLocale()){
            // rotationY -180 flips the icon around its vertical axis; the check runs only at
            // construction, so a later locale change does not update it.
            levelImg.setRotationY(-180);
        }
    }

    public RelativeLayout getContentLayout() {
        return contentLayout;
    }

    /**
     * The setters only replace the stored reference and leave the view hierarchy unchanged, so a
     * getter called afterwards can return a view that is not a child of this layout.
     */
    public void setContentLayout(RelativeLayout contentLayout) {
        this.contentLayout = contentLayout;
    }

    public TextView getLevelText() {
        return levelText;
    }

    public void setLevelText(TextView levelText) {
        this.levelText = levelText;
    }

    public ImageView getLevelImg() {
        return levelImg;
    }

    public void setLevelImg(ImageView levelImg) {
        this.levelImg = levelImg;
    }
}
