/*
 * Describes the arrow piece of the follow guide for the guideView framework. createView builds a
 * plain ImageView with the arrow drawable, and the getters return fixed placement values, sharing
 * position 4 with ShowFollowBodyComponent.
 */
package com.dallevex.nimo.living_room.ui.widget.show.followguide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.guideView.IUiComponent;

public class ShowFollowArrowComponent implements IUiComponent {
    @Override
    public View createView(LayoutInflater inflater) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setImageResource(R.drawable.arrow_follow_guide);
        return imageView;
    }

    @Override
    public int getPosition() {
        return 4;
    }

    @Override
    public int getMarginStart() {
        return 48;
    }

    @Override
    public int getMarginTop() {
        return -12;
    }

    @Override
    public int getSize() {
        return 5;
    }
}
