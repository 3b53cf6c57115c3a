/*
 * Lists local tracks with an add button that shows whether each one is already in the play list.
 * Track status decides whether a row shows its 1-based number or a playing icon with highlight
 * colours. A tap on the add button is passed to the listener only for tracks not yet added. The
 * adapter never changes a track's flags itself.
 */
package com.dallevex.nimogameassist.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.view.music.bean.LocalMusicInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class MusicLocalListAdapter extends RecyclerView.Adapter {

    /**
     * Refilled by setMusicList; it holds the caller's track objects, not copies.
     */
    private List<LocalMusicInfo> musicList = new ArrayList<>();
    private Context context;
    private IMusicItemAddClick addClickListener;

    public MusicLocalListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored and the current rows stay.
     */
    public void setMusicList(List<LocalMusicInfo> musicList) {
        if (musicList == null) {
            return;
        }
        this.musicList.clear();
        this.musicList.addAll(musicList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createMusicViewHolder(viewGroup, i);
    }

    public MusicViewHolder createMusicViewHolder(ViewGroup viewGroup, int i) {
        // Inflates the local-list row layout, which has an add button instead of a remove icon.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.br_local_list_music_item, viewGroup, false);
        return new MusicViewHolder(view);
    }

    public void setAddClickListener(IMusicItemAddClick listener) {
        this.addClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindMusicViewHolder((MusicViewHolder) holder, i);
    }

    public void bindMusicViewHolder(MusicViewHolder holder, final int i) {
        // A null entry is skipped, and its add button gets no new listener.
        LocalMusicInfo musicInfo = musicList.get(i);
        if (musicInfo == null) {
            return;
        }

        holder.nameText.setText(musicInfo.musicName);
        // The placeholder author name is shown as a localised string; authorName must not be null.
        if (musicInfo.authorName.equals("unknown_player")) {
            holder.anchorText.setText(context.getResources().getString(R.string.br_music_unknown_player));
        } else {
            holder.anchorText.setText(musicInfo.authorName);
        }
        // Added tracks show grey "added" text with no background. Others show white "add" text on
        // a drawn background. The button stays visible in both cases.
        boolean isAdded = musicInfo.isInPlayList;
        if (isAdded) {
            holder.addText.setBackground(null);
            holder.addText.setVisibility(View.VISIBLE);
            holder.addText.setTextColor(context.getResources().getColor(R.color.br_b4b4b4));
            holder.addText.setText(context.getResources().getText(R.string.br_music_added));
        } else {
            holder.addText.setBackground(App.getAppContext().getDrawable(R.drawable.br_5f00cc_corner4_bg));
            holder.addText.setVisibility(View.VISIBLE);
            holder.addText.setTextColor(context.getResources().getColor(R.color.white));
            holder.addText.setText(context.getResources().getText(R.string.br_music_add));
        }
        // Only Default shows the number. Any other status, playing or paused, shows the playing
        // icon and highlight colours.
        if (musicInfo.status == LocalMusicInfo.Status.Default) {
            holder.iconText.setBackground(null);
            holder.iconText.setText(String.format(Locale.US, "%s", i + 1));
            holder.iconText.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.br_1e1e1e));
            holder.nameText.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.br_1e1e1e));
            holder.anchorText.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.br_b4b4b4));
        } else {
            holder.iconText.setText("");
            holder.iconText.setBackground(context.getDrawable(R.drawable.br_music_playing_icon));
            holder.nameText.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.br_6f00ed));
            holder.anchorText.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.br_6f00ed));
        }
        bindAddClick(isAdded, holder, i);

    }

    /**
     * isAdded is fixed at bind time, so a row keeps accepting taps until isInPlayList is set and
     * the row is bound again.
     */
    private void bindAddClick(final boolean isAdded, MusicViewHolder holder, final int i) {
        holder.addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAdded) {
                    return;
                }
                if (addClickListener != null) {
                    // The track is looked up by position when tapped. Marking it added and
                    // refreshing the row are left to the listener.
                    addClickListener.onAddClick(musicList.get(i), i);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return musicList == null ? 0 : musicList.size();

    }

    /**
     * Returns null only when the list is empty. Otherwise an out-of-range position still throws.
     */
    public LocalMusicInfo getMusicInfo(int position) {
        return FP.isEmpty((Collection) musicList) ? null : musicList.get(position);
    }


    /**
     * Called only for tracks that were not yet in the play list when their row was bound.
     */
    public interface IMusicItemAddClick {
        void onAddClick(LocalMusicInfo info, int postion);
    }

    /**
     * Static, so it keeps no reference to the adapter; it looks up its four views once per
     * inflated row.
     */
    public static class MusicViewHolder extends RecyclerView.ViewHolder {

        private TextView addText;
        private TextView nameText;
        private TextView anchorText;
        private TextView iconText;

        public MusicViewHolder(View itemView) {
            super(itemView);
            iconText = itemView.findViewById(R.id.music_item_icon_text);
            nameText = itemView.findViewById(R.id.music_item_name);
            addText = itemView.findViewById(R.id.music_item_add);
            anchorText = itemView.findViewById(R.id.music_item_anchor);
        }
    }
}
