/*
 * Follow prompt shown during a PK: it inflates its layout into itself, binds the anchor name text,
 * the follow button and the close icon, and offers setters for the name and for the follow
 * button's visibility. A follow tap is passed to the optional Callback, while the close icon hides
 * the whole view without telling anyone.
 */
package com.dallevex.nimo.livingroom.widget.show;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.R;

public class NiMoShowPkFollowView extends LinearLayout {


    @BindView(R.id.txt_right_anchor_name)
    TextView txt_right_anchor_name;
    @BindView(R.id.txt_right_follow)
    TextView txt_right_follow;
    @BindView(R.id.imv_close_follow)
    ImageView imv_close_follow;


    private Callback callback;


    public NiMoShowPkFollowView(@NonNull Context context) {
        this(context, null);
    }

    public NiMoShowPkFollowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoShowPkFollowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NiMoShowPkFollowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void initView(Context context) {
        // inflate with this as root adds the layout as children and returns the root, which
        // ButterKnife binds, so the fields are set before the listeners below are attached.
        ButterKnife.bind(inflate(context, R.layout.living_show_pk_follow_view, this));
        txt_right_follow.setOnClickListener(clickListener);
        imv_close_follow.setOnClickListener(clickListener);
    }


    public void setAnchorName(String name) {
        txt_right_anchor_name.setText(name);
    }

    public void setFolowVisible(boolean visible) {
        // GONE also removes the button's space from the row.
        txt_right_follow.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Field initializers run right after the superclass constructor and before initView, so this
     * listener is already set when initView attaches it.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.txt_right_follow:
                    // Without a callback the follow tap does nothing.
                    if (callback != null) {
                        callback.onFollowClick(v);
                    }
                    break;
                case R.id.imv_close_follow:
                    setVisibility(GONE);
                    break;
            }
        }
    };

    /**
     * A class with an empty default rather than an interface, so callers override only
     * onFollowClick.
     */
    public static class Callback {

        protected void onFollowClick(View v) {
        }
    }

}
