/*
 * Base class for tool views: each constructor calls initView, which has the subclass build its
 * content through setupContent and supply a listener through createClickListener. The listener
 * then receives clicks anywhere on this view. Because these hooks run inside the superclass
 * constructor, a subclass field with an initializer would be reset after setupContent assigned it.
 */
package com.dallevex.nimogameassist.view.liveRoomTools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseLiveRoomToolsView extends RelativeLayout implements ILiveRoomTools {

    private IOnClickListener clickListener;

    public BaseLiveRoomToolsView(Context context) {
        super(context);
        initView();
    }

    public BaseLiveRoomToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseLiveRoomToolsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setupContent();
        clickListener = createClickListener();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // createClickListener may return null, in which case clicks are ignored.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void setToolsBg(Drawable drawable) {

    }

    @Override
    public void setVisible(boolean visible) {
        setVisible(visible);
    }

    /**
     * Tools are not toggleable by default; subclasses override this.
     */
    @Override
    public boolean isToggleable() {
        return false;
    }

    public abstract void setupContent();

    public abstract IOnClickListener createClickListener();

    public interface IOnClickListener {
        void onClick(View view);
    }


}
