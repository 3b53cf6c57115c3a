/*
 * Holder that pairs one overlay stream with its id, a selection flag and an optional model. It has
 * no logic of its own; every field is mutable through its setter.
 */
package com.dallevex.nimogameassist.view.textStream;

import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;

public class TextStreamData {

    private long streamId;
    //选中状态
    private boolean selected = false;

    /**
     * Not set by the constructor, so it stays null until setModel is called.
     */
    private TextStreamModel model;

    /**
     * The overlay this entry describes, given at construction and replaceable later.
     */
    private IOnTextStream stream;

    public TextStreamData(long streamId, IOnTextStream stream, boolean selected) {
        this.streamId = streamId;
        this.stream = stream;
        this.selected = selected;
    }

    public long getStreamId() {
        return streamId;
    }

    public void setStreamId(long streamId) {
        this.streamId = streamId;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public TextStreamModel getModel() {
        return model;
    }

    public void setModel(TextStreamModel model) {
        this.model = model;
    }

    public IOnTextStream getStream() {
        return stream;
    }

    public void setStream(IOnTextStream stream) {
        this.stream = stream;
    }
}
