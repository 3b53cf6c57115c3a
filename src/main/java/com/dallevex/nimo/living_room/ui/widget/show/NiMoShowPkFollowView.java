/*
 * A bar that shows an anchor name and a follow button from living_show_pk_follow_view. ButterKnife
 * binds both text views after inflation. Clicks on either are sent to the matching Callback method
 * by view id. Clicks are dropped while no callback is set.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

public class NiMoShowPkFollowView extends LinearLayout {

    @BindView(R.id.txt_right_anchor_name)
    TextView txt_right_anchor_name;
    @BindView(R.id.txt_right_follow)
    TextView txt_right_follow;

    /**
     * May stay null; clicks then do nothing.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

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

    private void initView(Context context) {
        // The layout is attached to this view, so inflate returns this view. Binding it fills the
        // @BindView fields, which the next lines need to be non-null.
        View view = LayoutInflater.from(context).cloneInContext(context).inflate(com.dallevex.nimo.R.layout.living_show_pk_follow_view, this, true);
        ButterKnife.bind(view);
        txt_right_follow.setOnClickListener(clickListener);
        txt_right_anchor_name.setOnClickListener(clickListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initView registers it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int objectId = v.getId();
            // Dispatch is by view id, and ids other than the two bound views are ignored.
            switch (objectId) {
                case R.id.txt_right_anchor_name:
                    if(callback!=null){
                        callback.onAnchorNameClick(v);
                    }
                    break;
                case R.id.txt_right_follow:
                    if(callback!=null){
                        callback.onFollowClick(v);
                    }
                    break;
            }
        }
    };

    /**
     * GONE also removes the button's space, so the layout closes the gap.
     */
    public void setFolowVisible(boolean visible) {
        txt_right_follow.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAnchorName(String name) {
        txt_right_anchor_name.setText(name);
    }

    /**
     * Callers subclass this and implement both protected hooks.
     */
    public abstract static class Callback {
        protected abstract void onAnchorNameClick(View v);

        protected abstract void onFollowClick(View v);

    }
}
