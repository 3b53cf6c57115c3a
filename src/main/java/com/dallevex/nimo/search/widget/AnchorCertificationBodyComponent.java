/*
 * Supplies a guide-overlay component that inflates the anchor certification layout and places it
 * with a fixed anchor, fit position and padding, while the x and y offsets depend on mode.
 */
package com.dallevex.nimo.search.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.guideView.IUiComponent;
import com.dallevex.nimo.utils.CommonUtil;

public class AnchorCertificationBodyComponent implements IUiComponent {

    private int mode;

    public AnchorCertificationBodyComponent() {
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        // In mode 4 the 16 and 48 values follow the locale direction one way, and in every other
        // mode they are swapped, so mode 4 with an RTL locale gives 16 and any other mode with RTL
        // gives 48.
        if (mode == 4) {
            return CommonUtil.isRtlLocale() ? 16 : 48;

        } else {
            return !CommonUtil.isRtlLocale() ? 16 : 48;

        }

    }

    @Override
    public int getYOffset() {
        // Mode 3 lifts the view twice as far as mode 2, by 174 against 87; any other mode gives no
        // vertical offset.
        if (mode == 2) {
            return -87;
        } else if (mode == 3) {
            return -174;
        }
        return 0;
    }

    public int getPadding() {
        return 14;
    }

    @Override
    public View getView(final LayoutInflater inflater) {
        // Inflating with a null root means layout params from the XML root are not applied to the
        // returned view.
        FrameLayout res = (FrameLayout) inflater.inflate(
                R.layout.anchorcertification_layout, null);
        return res;
    }
}
