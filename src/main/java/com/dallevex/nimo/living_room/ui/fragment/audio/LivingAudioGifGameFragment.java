/*
 * Shows a six-column grid of voice-room emoji games and reports taps to a listener set from
 * outside. `setGifList` copies items into the fragment's own list, which the adapter reads on
 * every bind. Data set before `initViews()` creates the adapter is kept and drawn once the adapter
 * is attached. Three known emoji codes map to bundled drawables; any other item's image is loaded
 * from its URL. No presenter, event bus or data loading is used; the lifecycle hooks are left
 * empty.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.view.GifGameItemClickListener;
import com.calnorel.wup.useremoticon.VoiceRoomEmojiConfig;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;

public class LivingAudioGifGameFragment extends BaseFragment {


    @BindView(R.id.rlv_gif)
    RecyclerView rlv_gif;

    private GifAdapter gifAdapter;

    /**
     * Raw list. `onBindViewHolder` casts each element to `VoiceRoomEmojiConfig`, so elements must
     * be that type or null, or binding throws `ClassCastException`.
     */
    private List gifList = new ArrayList();

    private GifGameItemClickListener clickListener;

    /**
     * The arguments bundle is empty; nothing in this class reads arguments.
     */
    public static LivingAudioGifGameFragment newInstance() {

        Bundle args = new Bundle();
        LivingAudioGifGameFragment fragment = new LivingAudioGifGameFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void initRecyclerView() {

        gifAdapter = new GifAdapter();
        rlv_gif.setAdapter(gifAdapter);
        // Six columns, vertical scroll: for example, 14 items fill two full rows and a third row
        // with two items.
        rlv_gif.setLayoutManager( new GridLayoutManager(getContext(), 6, GridLayoutManager.VERTICAL, false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i_fragment_voice_living_game;
    }

    @Override
    protected View getLoadingTargetView() {
        // Returning null gives the base class no view for a loading overlay.
        return null;
    }

    @Override
    protected void initViews() {
        initRecyclerView();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }


    /**
     * A null list is ignored and keeps the current items, while an empty list clears them. The
     * adapter is refreshed only when it exists; before `initViews()` the items are stored and
     * shown once the adapter is created.
     */
    public void setGifList(List list) {
        if (list != null) {
            gifList.clear();
            gifList.addAll(list);
            if (gifAdapter != null) {
                gifAdapter.notifyDataSetChanged();
            }
        }
    }

    class GifAdapter extends RecyclerView.Adapter<VH> {

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_layout_voice_gif_item,parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // A null entry still takes a cell. Its image and listener are cleared so a recycled
            // holder shows nothing from its previous item and does not fire.
            VoiceRoomEmojiConfig config = (VoiceRoomEmojiConfig) gifList.get(position);
            if(config == null){
                holder.emojiImageView.setImageDrawable(null);
                holder.emojiImageView.setOnClickListener(null);
                return;
            }

            // Checks the three codes with the literal first, so a null `sEmojiCode` falls through
            // to the URL load instead of throwing.
            if ("emoji_dice_code".equals(config.sEmojiCode)) {
                holder.emojiImageView.setImageResource(R.drawable.icon_dice_game);
            }else if("emoji_boxing_code".equals(config.sEmojiCode)){
                holder.emojiImageView.setImageResource(R.drawable.icon_boxing_game);
            }else if("emoji_num_code".equals(config.sEmojiCode)){
                holder.emojiImageView.setImageResource(R.drawable.icon_num_game);
            }else{


                // Loads from `sAppUrl` and shows the loading drawable both while waiting and on
                // failure.
                ImageLoadManager.getInstance().with(getContext()).url(config.sAppUrl)
                        .placeHolder(huya.com.libcommon.R.drawable.ic_expression_loading)
                        .error(huya.com.libcommon.R.drawable.ic_expression_loading)
                        .into(holder.emojiImageView);
            }

            // `config` is captured per bind, and `clickListener` is read at tap time. A listener
            // set after binding still receives taps, and with no listener a tap does nothing.
            holder.emojiImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null){
                        clickListener.onGifGameItemClick(config);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return gifList != null ? gifList.size() : 0;
        }

    }

    class VH extends RecyclerView.ViewHolder {

        ImageView emojiImageView;

        VH(@NonNull View itemView) {
            super(itemView);
            emojiImageView = (ImageView)itemView.findViewById(R.id.imv_gif_game);
        }
    }

    /**
     * May be called at any time, including with null to stop delivery of taps.
     */
    public void setClickListener(GifGameItemClickListener listener) {
        this.clickListener = listener;
    }
}
