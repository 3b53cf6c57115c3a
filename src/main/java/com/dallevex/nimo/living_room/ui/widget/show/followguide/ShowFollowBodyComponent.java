/*
 * Describes the body piece of the follow guide. createView inflates show_follow_guide without a
 * parent, and the getters return fixed placement values that share position 4 with
 * ShowFollowArrowComponent.
 */
package com.dallevex.nimo.living_room.ui.widget.show.followguide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dallevex.nimo.commons.views.widget.guideView.IUiComponent;
import com.dallevex.nimo.living_room.R;

public class ShowFollowBodyComponent implements IUiComponent {
    @Override
    public View createView(LayoutInflater inflater) {
        // The cast requires the layout's root view to be a LinearLayout.
        return (LinearLayout) inflater.inflate(R.layout.show_follow_guide, null);
    }

    @Override
    public int getPosition() {
        return 4;
    }

    @Override
    public int getMarginStart() {
        return 16;
    }

    @Override
    public int getMarginTop() {
        return 0;
    }

    @Override
    public int getSize() {
        return 74;
    }
}
