/*
 * Lists local songs with an add button on each row so the user can put them on the play list.
 * Binding reads each LocalMusicInfo's isInPlayList flag to enable or disable the button. It reads
 * the item's status to choose between a numbered row and a highlighted playing row. bindAddClick
 * then attaches a listener that forwards taps to the IMusicItemAddClick set through
 * setAddListener. The adapter never changes an item itself, so a row's add state only changes
 * after updateMusicList pushes new data and redraws.
 */
package com.dallevex.nimo.component.music_impl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.utils.FP;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.music_impl.R;
import com.dallevex.nimo.component.music_impl.bean.LocalMusicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MusicLocalListAdapter extends RecyclerView.Adapter<MusicLocalListAdapter.MusicViewHolder>{
    private Context context;
    private List musicList = new ArrayList();
    private IMusicItemAddClick addListener;

    public MusicLocalListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return musicList != null ? musicList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MusicViewHolder holder, int position) {
        // Position indexes musicList directly. There is no placeholder row, so an empty list gives
        // zero rows and this is never called.
        LocalMusicInfo musicInfo = (LocalMusicInfo) musicList.get(position);
        if(musicInfo == null){
            return;
        }
        holder.nameText.setText(musicInfo.musicName);
        if (musicInfo.authorName.equals("unknown_player")) {
            holder.anchorText.setText(context.getResources().getString(R.string.music_unknown_player));
        } else
            holder.anchorText.setText(musicInfo.authorName);

        // Held as final so the click listener keeps the value from this bind.
        final boolean inPlayList = musicInfo.isInPlayList;
        if(inPlayList){
            // Rows already added show the added label with the button disabled; the others show
            // the add label with the button enabled.
            holder.addText.setEnabled(false);
            holder.addText.setText(context.getResources().getText(R.string.music_added));
        }else{
            holder.addText.setEnabled(true);
            holder.addText.setText(context.getResources().getText(R.string.music_add));
        }
        // Only Default counts as idle; any other status gets the playing icon and purple text.
        // Background and text are set in both branches because holders are recycled: a row reused
        // after showing the playing icon needs its background cleared.
        if (musicInfo.status == LocalMusicInfo.Status.Default) {
            holder.iconText.setBackground(null);
            // The number is 1-based, so position 4 shows "5".
            holder.iconText.setText(String.format(Locale.US, "%s", position + 1));
            holder.iconText.setTextColor(ContextCompat.getColor(NiMoAppApi.getApplication(), R.color.color_1e1e1e));
            holder.nameText.setTextColor(ContextCompat.getColor(NiMoAppApi.getApplication(), R.color.color_1e1e1e));
            holder.anchorText.setTextColor(ContextCompat.getColor(NiMoAppApi.getApplication(), R.color.color_b4b4b4));
        } else {
            holder.iconText.setText("");
            holder.iconText.setBackground(context.getDrawable(R.drawable.music_playing_icon));
            holder.nameText.setTextColor(ContextCompat.getColor(NiMoAppApi.getApplication(), R.color.color_6f00ed));
            holder.anchorText.setTextColor(ContextCompat.getColor(NiMoAppApi.getApplication(), R.color.color_6f00ed));
        }

        bindAddClick(inPlayList, holder, position);
    }

    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.local_list_music_item, parent, false);
        return new MusicViewHolder(itemview);
    }

    public LocalMusicInfo getMusicItem(int position){
        // Returns null only for an empty list; an out-of-range position otherwise throws from
        // List.get.
        return FP.empty(musicList)?null:(LocalMusicInfo) musicList.get(position);
    }

    public void updateMusicList(List datalist) {
        // A null list is ignored and the old rows stay. Otherwise the elements are copied into the
        // adapter's list and all rows are redrawn.
        if (datalist != null) {
            musicList.clear();
            musicList.addAll(datalist);
            notifyDataSetChanged();
        }
    }

    public void setAddListener(IMusicItemAddClick listener) {
        this.addListener = listener;
    }

    /**
     * Replaces the button's listener on every bind, so a recycled holder only acts for its latest
     * row.
     */
    private void bindAddClick(final boolean inPlayList, MusicViewHolder pvh, final int position) {
        pvh.addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on a row already in the play list are dropped here as well as by the
                // disabled button.
                if(inPlayList){
                    return;
                }
                if (addListener != null) {
                    // The item is fetched by the bind-time position at tap time, so it is whatever
                    // musicList holds at that index then.
                    addListener.onAddClick((LocalMusicInfo) musicList.get(position), position);
                }
            }
        });
    }

    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView anchorText;
        private TextView iconText;
        private TextView addText;

        public MusicViewHolder(@NonNull View itemView) {
            super(itemView);
            this.iconText = (TextView) itemView.findViewById(R.id.music_item_icon_text);
            this.nameText = (TextView) itemView.findViewById(R.id.music_item_name);
            this.anchorText = (TextView) itemView.findViewById(R.id.music_item_anchor);
            this.addText = (TextView)itemView.findViewById(R.id.music_item_add);
        }
    }

    public interface IMusicItemAddClick {
        void onAddClick(LocalMusicInfo musicInfo, int position);
    }

}
