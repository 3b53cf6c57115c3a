package com.dallevex.nimo.common.widget.picviewer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The picture viewer of the post image pages (personal_dynamic_image_post_view): a PictureViewer
 * whose down, drag and up touches its page reads through the OnViewDownUpListener.
 */
public class PictureViewerDrag extends PictureViewer {

    public PictureViewerDrag(Context context) {
        super(context);
    }

    public PictureViewerDrag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureViewerDrag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
