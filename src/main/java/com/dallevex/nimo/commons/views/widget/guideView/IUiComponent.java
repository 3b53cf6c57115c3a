package com.dallevex.nimo.commons.views.widget.guideView;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view that a guide shows beside its target view. getAnchor says on which side of the target it
 * sits (1 left, 2 above, 3 right, 4 below, 5 over the target), getFitPosition how it lines up
 * along that side (16 start, 32 end, 48 centre), and the offsets move it further, in dp.
 */
public interface IUiComponent {

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
