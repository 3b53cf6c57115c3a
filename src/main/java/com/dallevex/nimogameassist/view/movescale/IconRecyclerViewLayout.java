package com.dallevex.nimogameassist.view.movescale;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.NimoStreamer.LiveStickerGroup;
import com.duowan.NimoStreamer.LiveStickerItem;
import com.dallevex.nimogameassist.adapter.movescale.IconRecyclerAdapter;
import com.dallevex.nimogameassist.adapter.movescale.LiveStickerItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the sticker panel: the stickers of one group in a grid. The group's category picks
 * the row look (1 = text stickers, 2 = icons); a tap is handed on with the group's id.
 */
public class IconRecyclerViewLayout extends FrameLayout {
    private static final int ICON_COLUMNS = 4;
    private static final int TEXT_COLUMNS = 3;

    private final IconRecyclerAdapter adapter;

    public IconRecyclerViewLayout(Context context, int category) {
        super(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, category == 1 ? TEXT_COLUMNS : ICON_COLUMNS));
        adapter = new IconRecyclerAdapter(category);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setInitData(LiveStickerGroup group) {
        if (group == null) {
            return;
        }
        adapter.setExtraType(group.iGroupID);
        List<LiveStickerItemData> items = new ArrayList<>();
        if (group.vItems != null) {
            for (LiveStickerItem item : group.vItems) {
                items.add(new LiveStickerItemData(item.getSMD5(), item, false));
            }
        }
        adapter.setItems(items);
    }

    public void setiIconListener(IconRecyclerAdapter.IIconListener listener) {
        adapter.setListener(listener);
    }

    public void updateItem(LiveStickerItemData itemData) {
        adapter.updateItem(itemData);
    }
}
