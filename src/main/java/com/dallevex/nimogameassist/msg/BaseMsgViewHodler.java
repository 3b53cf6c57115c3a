package com.dallevex.nimogameassist.msg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.msg.control.BaseItemViewControl;

public abstract class BaseMsgViewHodler<T> extends RecyclerView.ViewHolder {

    private T data;
    private BaseItemViewControl control;

    public BaseMsgViewHodler(View itemView, BaseItemViewControl control) {
        super(itemView);
        // initView runs before control is assigned, so getControl() returns null during initView.
        initView(itemView);
        this.control = control;
    }

    public void setControl(BaseItemViewControl control) {
        this.control = control;
    }

    public BaseItemViewControl getControl() {
        return control;
    }

    protected abstract void initView(View itemView);

    public abstract void bind(T t, int position);

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
