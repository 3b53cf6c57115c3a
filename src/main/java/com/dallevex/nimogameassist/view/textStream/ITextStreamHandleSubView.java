/*
 * Callbacks an overlay's handler receives; each passes the overlay itself plus its model id, so
 * one handler can serve many overlays. TextStreamView passes the view's x and y after each move
 * has been applied, not the finger position.
 */
package com.dallevex.nimogameassist.view.textStream;

public interface ITextStreamHandleSubView {

    public void onStreamDeselected(long modelId,IOnTextStream stream);

    public void onTouchDown(IOnTextStream subView,long modelId,float x,float y);

    public void onRelease(IOnTextStream subView, long modelId);

    public void onTouchMove(IOnTextStream subView,long modelId,float x,float y);

    public void onTouchUp(IOnTextStream subView, long modelId, float x, float y);

    public void onTextClick(IOnTextStream subView, long modelId);

    void onCloseClick(IOnTextStream subView, long modelId);
}
