package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.adapter.dialog.InterractiveEmojiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice room's interactive emoji panel, opened from the tools at the bottom of the screen: a
 * grid of the emojis in items, closed when one is picked. No emoji set ships in the tree, so the
 * grid starts empty.
 */
public class InterractiveEmojiDialog<E> extends BaseDialog<E> {

    private static final int COLUMNS = 4;

    private final List<InterractiveEmojiAdapter.EmojiItemInfo> items = new ArrayList<>();

    public InterractiveEmojiDialog(Context context, DialogBuild.DialogInfo info) {
        super(context, info);
    }

    @Override
    protected void initView() {
        RecyclerView grid = new RecyclerView(getContext());
        grid.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        InterractiveEmojiAdapter adapter = new InterractiveEmojiAdapter(items);
        adapter.setOnItemClickListener(new InterractiveEmojiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InterractiveEmojiAdapter.EmojiItemInfo itemInfo) {
                dismiss();
            }
        });
        grid.setAdapter(adapter);
        setContentView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
