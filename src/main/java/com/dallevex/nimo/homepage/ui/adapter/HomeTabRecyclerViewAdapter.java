/*
 * Binds a list of rooms into cards of two layouts, using the show layout for rooms whose type is
 * 185 and the game layout for all others. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching layout into its holder, and onBindViewHolder fills the cover, texts,
 * corner tag and AI label, then sends clicks to the inherited item click listener. The margin,
 * corner radius and layout direction are read once when the adapter is built and are shared by
 * every bind.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.widget.tagview.ContentTag;
import com.dallevex.nimo.common.widget.tagview.NewAITagLayout;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.CommonUtil;

import java.util.List;

public class HomeTabRecyclerViewAdapter  extends BaseRcvAdapter<RoomBean, RecyclerView.ViewHolder> {

	/**
	 * Room type that selects the show layout in getItemViewType; any other value falls back to the
	 * game layout.
	 */
	private static final int ROOM_TYPE_SHOW = 185;
	public static final int VIEW_TYPE_GAME = 0;
	public static final int VIEW_TYPE_SHOW = 1; //秀场
	
	private Context context;
	/**
	 * Read from the application's resources at construction, so every tag drawn by this adapter
	 * uses the same radius.
	 */
	private float cornerRadius = NiMoApplication.getContext().getResources().getDimension(R.dimen.dp3);
	/**
	 * Pixel size of the dp5 dimension cast to int; half of it goes on one side of each card and
	 * all of it below.
	 */
	private int itemMargin = (int)NiMoApplication.getContext().getResources().getDimension(R.dimen.dp5);
	/**
	 * Read once, so a layout direction change after the adapter is built is not seen by later
	 * binds.
	 */
	private boolean isLayoutRtl = CommonUtil.isLayoutRTL();
	private float[] cornerRadii = new float[]{0F, 0F, 0F, 0F, cornerRadius, cornerRadius, cornerRadius, cornerRadius};


	public HomeTabRecyclerViewAdapter(Context context)
	{
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		// getItemViewType returns only these two constants, and each gets its own layout and
		// holder class.
		if (viewType == VIEW_TYPE_GAME) {
			View view = LayoutInflater.from(context).inflate(R.layout.home_tab_recyclerview_item_layout, parent, false);
			holder = new GameItemViewHolder(view);
		}else if(viewType == VIEW_TYPE_SHOW){
			View view = LayoutInflater.from(context).inflate(R.layout.home_tab_recyclerview_show_item, parent, false);
			holder = new ShowItemViewHolder(view);
		}
		
		return holder;
	}



	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder h, @SuppressLint("RecyclerView") int position) {
		final RoomBean room = items.get(position);

		if (null != room && h instanceof  GameItemViewHolder)
		{
			GameItemViewHolder holder = (GameItemViewHolder)h;
			// evenFlag is 1 for even positions and 0 for odd ones. Even items get a right margin
			// of itemMargin/2 and no left margin, odd items the reverse, and all get itemMargin
			// below. With itemMargin 10, position 0 gets right 5 and position 1 gets left 5, which
			// leaves a 10 pixel gap when they sit side by side.
			int evenFlag = position % 2 == 0 ? 1 : 0;
			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)h.itemView.getLayoutParams();
			layoutParams.setMargins(evenFlag == 0 ? itemMargin/2 : 0
					,0
					,evenFlag == 0 ? 0 : itemMargin/2
					,itemMargin);


			List<HomeRoomScreenShotBean> roomScreenshots = room.getRoomScreenshots();
			// Clears the picture left by a recycled holder, so a room without a matching
			// screenshot shows no stale cover.
			holder.coverImage.setImageDrawable(null);
			if (roomScreenshots != null) {
				for (HomeRoomScreenShotBean screenShotBean : roomScreenshots) {
					// Only the first screenshot whose key is 2 is loaded; the loop breaks after it
					// and ignores other keys.
					if (screenShotBean.getKey() == 2) {
						// Here the placeholder is set as the view's background before loading,
						// whereas the show branch hands it to the loader.
						holder.coverImage.setBackground(context.getResources().getDrawable(R.drawable.place_holder_list));
						ImageLoadManager.getInstance().with(context)
								.setAnimationType(1)
								.imageRequestUrlReplace(new ImageRequestUrlReplaceImpl())
								.url(screenShotBean.getUrl())
								.into(holder.coverImage);
						break;
					}
				}
			}
			
			holder.anchorNameView.setText(room.getAnchorName());
			holder.roomNameView.setText(room.getRoomTheme());
            //右上角标签
			if (!TextUtils.isEmpty(room.getSuperscriptText())){
				holder.contentTag.setVisibility(View.VISIBLE);
				holder.contentTag.setContentText(room.getSuperscriptText());

				// The radius goes in the fourth argument for left-to-right layouts and in the
				// third for right-to-left, so the rounded corner follows the layout direction.
				if(!isLayoutRtl) {
					holder.contentTag.setCornerRadius(0,0,0,cornerRadius);
				}
				else{
					holder.contentTag.setCornerRadius(0,0,cornerRadius,0);
				}

			}else{
				holder.contentTag.setVisibility(View.GONE);
			}

			holder.viewerCountView.setText(NumberConvertUtil.formatNumber(room.getViewerNum()));

			//封面AI标签
			if (room.getCoverLabels()!=null&& room.getCoverLabels().size()>0&& "B".equals(((CoverLabelBean) room.getCoverLabels().get(0)).getLabelType())){
				holder.aiTagLayout.setVisibility(View.VISIBLE);
				holder.aiTagLayout.setAiLabel((CoverLabelBean) room.getCoverLabels().get(0));
				if(!isLayoutRtl) {
					holder.aiTagLayout.setCornerRadius(0,0,0,cornerRadius);
				}
				else{
					holder.aiTagLayout.setCornerRadius(0,0,cornerRadius,0);
				}

			}else{
				holder.aiTagLayout.setVisibility(View.GONE);
			}

			// Captures the room and position of this bind, and does nothing while no item click
			// listener is set.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (itemClickListener != null){
						itemClickListener.onItemClick(view,room, position);
					}
				}
			});
		}else if (null != room && h instanceof  ShowItemViewHolder) {
			ShowItemViewHolder holder = (ShowItemViewHolder)h;
			int evenFlag = position % 2 == 0 ? 1 : 0;
			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)h.itemView.getLayoutParams();
			layoutParams.setMargins(evenFlag == 0 ? itemMargin/2 : 0
					,0
					,evenFlag == 0 ? 0 : itemMargin/2
					,itemMargin);

			List<HomeRoomScreenShotBean> roomScreenshots = room.getRoomScreenshots();
			holder.coverImage.setImageDrawable(null);
			if (roomScreenshots != null) {
				for (HomeRoomScreenShotBean screenShotBean : roomScreenshots) {
					if (screenShotBean.getKey() == 2) {
						ImageLoadManager.getInstance().with(context)
								.setAnimationType(3)
								.imageRequestUrlReplace(new ImageRequestUrlReplaceImpl())
								.url(screenShotBean.getUrl())
								.placeHolder(R.drawable.place_holder_list)
								.into(holder.coverImage);
						break;
					}
				}
			}
			holder.roomNameView.setText(room.getRoomTheme());
			if (!TextUtils.isEmpty(room.getSuperscriptText())){
				holder.contentTag.setVisibility(View.VISIBLE);
				holder.contentTag.setContentText(room.getSuperscriptText());
				// Unlike the game card, both corner arguments get the radius here and the layout
				// direction is not checked.
				holder.contentTag.setCornerRadius(0,0,cornerRadius,cornerRadius);
			}else{
				holder.contentTag.setVisibility(View.GONE);
			}
			holder.viewerCountView.setText(NumberConvertUtil.formatNumber(room.getViewerNum()));

			if (room.getCoverLabels()!=null&& room.getCoverLabels().size()>0&& "B".equals(((CoverLabelBean) room.getCoverLabels().get(0)).getLabelType())){
				holder.aiTagLayout.setVisibility(View.VISIBLE);
				holder.aiTagLayout.setAiLabel((CoverLabelBean) room.getCoverLabels().get(0));
				if(!isLayoutRtl) {
					holder.aiTagLayout.setCornerRadius(0,0,0,cornerRadius);
				}
				else{
					holder.aiTagLayout.setCornerRadius(0,0,cornerRadius,0);
				}

			}else{
				holder.aiTagLayout.setVisibility(View.GONE);
			}
			holder.itemView.setOnClickListener(v -> {
				notifyItemClick(room,position,v);
			});


		}
	}

	/**
	 * Passes a click with the bound room and position to the inherited listener, if one is set.
	 */
	private void notifyItemClick(RoomBean room,@SuppressLint("RecyclerView")  final int position,View v) {
		if (itemClickListener != null){
            itemClickListener.onItemClick(v,room, position);
		}
	}


	@Override
	public int getItemViewType(int position) {
        // For example, a room of type 185 gets VIEW_TYPE_SHOW and a room of any other type gets
        // VIEW_TYPE_GAME.
        return getRoomAt(position).getRoomType() == ROOM_TYPE_SHOW ? VIEW_TYPE_SHOW : VIEW_TYPE_GAME ;
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}
	
	/**
	 * Returns the room at the index, or null when the list is unset or the index is negative or
	 * not below the size.
	 */
	public RoomBean getRoomAt(int postion)
	{
		if (items != null && postion >= 0 && postion < items.size()) return items.get(postion);
		else return null;
	}



	static class GameItemViewHolder extends RecyclerView.ViewHolder {
		ImageView coverImage;
		TextView roomNameView;

		TextView anchorNameView;
		TextView viewerCountView;
		NewAITagLayout aiTagLayout;
		ContentTag contentTag;

		View maskView;
		
		GameItemViewHolder(View itemView) {
			super(itemView);
			maskView = itemView.findViewById(R.id.mask);
			coverImage = (ImageView) itemView.findViewById(R.id.cover);
			roomNameView = (TextView) itemView.findViewById(R.id.room_name);
			anchorNameView = (TextView) itemView.findViewById(R.id.anchor);
			viewerCountView = (TextView) itemView.findViewById(R.id.viewer_count);
			aiTagLayout = itemView.findViewById(R.id.tv_ai_tag);
			contentTag =itemView.findViewById(R.id.content_tag);
		}
	}

	/**
	 * Holds the show card's child views; it has no anchor name field, and the show bind sets none.
	 */
	static class ShowItemViewHolder extends RecyclerView.ViewHolder {
		ImageView coverImage;
		TextView roomNameView;
		TextView viewerCountView;
		NewAITagLayout aiTagLayout;
		ContentTag contentTag;
		View maskView;

		ShowItemViewHolder(View itemView) {
			super(itemView);
			maskView = itemView.findViewById(R.id.mask);
			coverImage = (ImageView) itemView.findViewById(R.id.cover);
			roomNameView = (TextView) itemView.findViewById(R.id.room_name);
			viewerCountView = (TextView) itemView.findViewById(R.id.viewer_count);
			aiTagLayout = itemView.findViewById(R.id.tv_ai_tag);
			contentTag =itemView.findViewById(R.id.content_tag);
		}
	}

}
