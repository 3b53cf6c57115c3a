/*
 * A title bar that inflates its own layout, with back, save, second-left and second-right text
 * views. All four forward clicks to a single CustomTitleBarClickAction, and clicks made before one
 * is set are ignored. Text, icons and visibility come from the VeVideoTitleBar XML attributes read
 * by applyAttributes, and the getters expose the views for changes at runtime.
 */
package com.duowan.live.anchor.uploadvideo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.live.anchor.videoedit.impl.R;

public class VideoTitleBar extends RelativeLayout {

    private TextView titleView;
    private TextView rightMenuView;
    private TextView left2View;
    private TextView right2View;
    private Drawable titleRightIcon;
    private CustomTitleBarClickAction clickAction;

    public interface CustomTitleBarClickAction {
        void onBackClick();

        void onSaveClick();

        void onRight2Click();

        void onLeft2Click();
    }

    public VideoTitleBar(Context context) {
        super(context);
        initView(context, null);
    }

    public VideoTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public VideoTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setBackgroundColor(getResources().getColor(R.color.hyzs_color_323457));
        // Attaching to this view makes the inflated children its own, so the findViewById calls
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.video_title_bar_layout, this, true);
        View back = findViewById(R.id.tv_back);
        // Each view is null-checked so a layout without it still works; listeners read clickAction
        // at click time, so the setter can be called at any point after construction.
        if (back != null) {
            back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickAction != null) {
                        clickAction.onBackClick();
                    }
                }
            });
        }
        rightMenuView = (TextView) findViewById(R.id.tv_save);
        if (rightMenuView != null) {
            rightMenuView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickAction != null) {
                        clickAction.onSaveClick();
                    }
                }
            });
        }

        right2View = (TextView) findViewById(R.id.tv_right_2);
        if (right2View != null) {
            right2View.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickAction != null) {
                        clickAction.onRight2Click();
                    }
                }
            });
        }

        left2View = (TextView) findViewById(R.id.tv_left_2);
        if (left2View != null) {
            left2View.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickAction != null) {
                        clickAction.onLeft2Click();
                    }
                }
            });
        }

        titleView = (TextView) findViewById(R.id.tv_title);
        // Runs after every view is looked up; with null attrs from the one-argument constructor
        // none of the hasValue checks pass.
        applyAttributes(context, attrs);
    }

    /**
     * Each block acts only when its attribute is present, so views keep their layout defaults
     * otherwise.
     */
    public void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VeVideoTitleBar);
        if (null == a) {
            return;
        }

        if (a.hasValue(R.styleable.VeVideoTitleBar_title)) {
            TextView titleView = (TextView) findViewById(R.id.tv_title);
            titleView.setText(a.getString(R.styleable.VeVideoTitleBar_title));
        }

        // Kept even when not shown, so that setTitleRightIcon(true) can show it later.
        if (a.hasValue(R.styleable.VeVideoTitleBar_titleRightIcon)) {
            titleRightIcon = a.getDrawable(R.styleable.VeVideoTitleBar_titleRightIcon);
        }

        if (a.hasValue(R.styleable.VeVideoTitleBar_titleRightIconShow) && titleRightIcon != null
                && a.getBoolean(R.styleable.VeVideoTitleBar_titleRightIconShow, false)) {//标头右边的图标
            ((TextView) findViewById(R.id.tv_title)).setCompoundDrawablesWithIntrinsicBounds(null, null, titleRightIcon, null);
        }

        // Hiding uses INVISIBLE, so the view keeps its space in the bar.
        if (a.hasValue(R.styleable.VeVideoTitleBar_exitShow)) {
            findViewById(R.id.tv_back).setVisibility(a.getBoolean(R.styleable.VeVideoTitleBar_exitShow, true)
                    ? View.VISIBLE : INVISIBLE);
        }

        if (a.hasValue(R.styleable.VeVideoTitleBar_rightShow)) {
            findViewById(R.id.tv_save).setVisibility(a.getBoolean(R.styleable.VeVideoTitleBar_rightShow, true) ? View.VISIBLE : View.INVISIBLE);
        }

        if (a.hasValue(R.styleable.VeVideoTitleBar_rightIcon)) {
            Drawable rightIcon = a.getDrawable(R.styleable.VeVideoTitleBar_rightIcon);
            TextView textView = (TextView) findViewById(R.id.tv_save);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null);
        }

        if (a.hasValue(R.styleable.VeVideoTitleBar_rightText)) {
            TextView textView = (TextView) findViewById(R.id.tv_save);
            textView.setText(a.getString(R.styleable.VeVideoTitleBar_rightText));
        }

        // Only the presence of right2Show is checked, not its value, so the view becomes visible
        // whenever the attribute is set.
        if (a.hasValue(R.styleable.VeVideoTitleBar_right2Show)) {
            findViewById(R.id.tv_right_2).setVisibility(VISIBLE);
        }

        if (a.hasValue(R.styleable.VeVideoTitleBar_right2Icon)) {
            Drawable right2Icon = a.getDrawable(R.styleable.VeVideoTitleBar_right2Icon);
            TextView textView = (TextView) findViewById(R.id.tv_right_2);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, right2Icon, null);
        }

        if (a.hasValue(R.styleable.VeVideoTitleBar_left2Text)) {
            TextView textView = (TextView) findViewById(R.id.tv_left_2);
            textView.setText(a.getString(R.styleable.VeVideoTitleBar_left2Text));
        }

        // As with right2Show, presence alone makes the view visible.
        if (a.hasValue(R.styleable.VeVideoTitleBar_left2Show)) {
            findViewById(R.id.tv_left_2).setVisibility(VISIBLE);
        }

        if (a.hasValue(R.styleable.VeVideoTitleBar_left2Icon)) {
            Drawable left2Icon = a.getDrawable(R.styleable.VeVideoTitleBar_left2Icon);
            TextView textView = (TextView) findViewById(R.id.tv_left_2);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, left2Icon, null);
        }

        if (a.hasValue(R.styleable.VeVideoTitleBar_left2Text)) {
            TextView textView = (TextView) findViewById(R.id.tv_left_2);
            textView.setText(a.getString(R.styleable.VeVideoTitleBar_left2Text));
        }

        // Returns the array to the system; no reads may follow.
        a.recycle();
    }


    public TextView getLeft2() {
        return left2View;
    }

    public TextView getRight2() {
        return right2View;
    }

    public TextView getRightMenu() {
        return rightMenuView;
    }

    public TextView getTitle() {
        return titleView;
    }

    public void setCustomTitleBarClickAction(CustomTitleBarClickAction customTitleBarClickAction) {
        this.clickAction = customTitleBarClickAction;
    }

    /**
     * Does nothing if no titleRightIcon attribute was given; hiding clears every compound drawable
     * on the title.
     */
    public void setTitleRightIcon(boolean visible) {
        if (titleRightIcon == null) {
            return;
        }
        if (visible) {
            ((TextView) findViewById(R.id.tv_title)).setCompoundDrawablesWithIntrinsicBounds(null, null, titleRightIcon, null);
        } else {
            ((TextView) findViewById(R.id.tv_title)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

}
