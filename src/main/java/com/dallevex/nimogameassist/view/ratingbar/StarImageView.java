/*
 * An ImageView that keeps its own star position and selection state in private fields; getId and
 * setId are overridden so the id is read from and written to viewId.
 */
package com.dallevex.nimogameassist.view.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class StarImageView extends ImageView {

    private int viewId;                 //五星ID
    private int state;                      //状态

    /**
     * StarRatingBar adopts this value as the new rating when a star is tapped, so it must hold the
     * star's 1-based position.
     */
    @Override
    public int getId() {
        return viewId;
    }

    @Override
    public void setId(int id) {
        this.viewId = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public StarImageView(Context context) {
        super(context);
    }

    public StarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
