/*
 * Base RecyclerView holder that keeps the item it last received and the item view control that
 * created it; subclasses find their views in initViews and fill them in bindData.
 */
package com.dallevex.nimogameassist.msg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.msg.control.BaseItemViewControl;

public abstract class BaseMsgViewHodler<T> extends RecyclerView.ViewHolder {

    private T data;
    private BaseItemViewControl control;

    public BaseMsgViewHodler(View itemView, BaseItemViewControl control) {
        super(itemView);
        // initViews runs before control is assigned, so getControl() returns null during initViews.
        initViews(itemView);
        this.control = control;
    }

    /**
     * Lets a control be set or replaced after construction.
     */
    public void setControl(BaseItemViewControl control) {
        this.control = control;
    }

    public BaseItemViewControl getControl() {
        return control;
    }

    protected abstract void initViews(View itemView);

    public abstract void bindData(T t, int position);

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
