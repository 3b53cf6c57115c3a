package com.dallevex.nimogameassist.view.swipeview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The streamer's swipe-to-delete row: the app's row, which also remembers the one row that is open,
 * so that opening another row, or the screen, can close it.
 */
public class NimoSwipeDeleteLayout extends com.dallevex.nimo.im.widget.NimoSwipeDeleteLayout {

    private static NimoSwipeDeleteLayout viewCache;
    private IOnSwipeListener outerListener;

    public NimoSwipeDeleteLayout(Context context) {
        this(context, null);
    }

    public NimoSwipeDeleteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setiOnSwipeListener(new IOnSwipeListener() {
            @Override
            public void onOpen(com.dallevex.nimo.im.widget.NimoSwipeDeleteLayout layout) {
                if (viewCache != null && viewCache != NimoSwipeDeleteLayout.this) {
                    viewCache.close();
                }
                viewCache = NimoSwipeDeleteLayout.this;
                if (outerListener != null) {
                    outerListener.onOpen(layout);
                }
            }

            @Override
            public void onClose(com.dallevex.nimo.im.widget.NimoSwipeDeleteLayout layout) {
                if (viewCache == NimoSwipeDeleteLayout.this) {
                    viewCache = null;
                }
                if (outerListener != null) {
                    outerListener.onClose(layout);
                }
            }
        });
    }

    @Override
    public void setiOnSwipeListener(IOnSwipeListener listener) {
        outerListener = listener;
    }

    public static NimoSwipeDeleteLayout getViewCache() {
        return viewCache;
    }

    public void close() {
        smoothClose();
    }
}
