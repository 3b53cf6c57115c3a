/*
 * Tab item built on a constraint layout that holds a title and an icon. Every constructor inflates
 * left_icon_tab_item, so each creation path finds the same child views. The icon is set either
 * from a drawable resource or by loading a URL through ImageLoadManager, and the title from any
 * CharSequence.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.libpayment.R;

import huya.com.image.manager.ImageLoadManager;

public class FloatingIconTabView extends ConstraintLayout{

    private TextView titleView;
    private ImageView iconView;
    private View redPointView;
    private TextView redPointCountView;


    public FloatingIconTabView(Context context) {
        super(context);
        initViews();
    }

    public FloatingIconTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FloatingIconTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        inflate(getContext(), R.layout.left_icon_tab_item,this);
        titleView = findViewById(butterknife.R.id.title);
        iconView = findViewById(huya.com.network.R.id.iv_icon);
        redPointView = findViewById(R.id.red_point);
        redPointCountView = findViewById(R.id.red_point_count);
    }

    /**
     * Sets the background, not the image, so an image later loaded by setIconUrl draws on top of
     * it.
     */
    public void setIconResId(int resId){
        iconView.setBackgroundResource(resId);
    }

    public void setIconUrl(String url){
        ImageLoadManager.getInstance().with(getContext()).url(url).into(iconView);
    }

    public void setTitle(CharSequence text){
        titleView.setText(text);
    }
}
