/*
 * Base list adapter holding VideoTagInfo items, whose selected flag it reads and writes for the
 * selection interface it implements; subclasses supply the views. Items can be inserted at a
 * position or appended, and removed by index. Every change notifies the adapter, except a removal
 * with refresh false. The Context is held only through a weak reference.
 */
package com.dallevex.live.common.speech;

import android.content.Context;
import android.widget.BaseAdapter;

import com.duowan.live.common.widget.flowtag.OnInitSelectedPosition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseTagAdapter extends BaseAdapter implements OnInitSelectedPosition {
    protected final WeakReference contextRef;
    protected final List tags;

    @Override
    public void setItemSelected(int position, boolean state) {
        ((VideoTagInfo) tags.get(position)).selected = state;
    }

    @Override
    public boolean isItemSelected(int position) {
        return ((VideoTagInfo) tags.get(position)).selected;
    }

    public BaseTagAdapter(Context context) {
        contextRef = new WeakReference<>(context);
        tags = new ArrayList();
    }

    public void insertTag(VideoTagInfo tag, int position) {
        // A position equal to the size still inserts, at the end; -1 also appends, and a position
        // above the size is ignored.
        if (position > tags.size()) {
            return;
        }
        if (tag != null) {
            if (position != -1) {
                tags.add(position, tag);
            } else {
                tags.add(tag);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public VideoTagInfo getItem(int position) {
        return (VideoTagInfo) tags.get(position);
    }

    public void addTags(List tags) {
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    public void removeTag(int position, boolean refresh) {
        // An index at or past the end is ignored. With refresh false the list changes but the view
        // is not told until a later notify.
        if (position >= tags.size()) {
            return;
        }
        tags.remove(position);
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }
}
