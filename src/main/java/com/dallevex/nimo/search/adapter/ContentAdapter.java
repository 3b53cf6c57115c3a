/*
 * Turns one search result into a single RecyclerView list that mixes schedules, games, streamers,
 * related videos, also-watch rows and live rooms. updateContent flattens the sections into the
 * items list, adds a CateTitle header before each section when viewMode is 1, and records where
 * the special streamer, the regular streamers and the rooms begin. getItemViewType maps each row's
 * bean class to a numeric code, and for users it also uses position and live status.
 * onCreateViewHolder builds the holder for that code, and onBindViewHolder uses the recorded
 * indices to work out ranks, grid margins and report positions. The update methods patch one bean
 * in place and notify only its row.
 */
package com.dallevex.nimo.search.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.soltatia.keyboard.DisplayUtil;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.widget.videocard.VideoCardSmallListView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LivingScheduleStatusEvent;
import com.dallevex.nimo.event.SearchEvent;
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure;
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener;
import com.dallevex.nimo.homepage.viewholer.LiveGameViewHolder;
import com.dallevex.nimo.repository.search.bean.AllContentBean;
import com.dallevex.nimo.repository.search.bean.BaseSearchBean;
import com.dallevex.nimo.repository.search.bean.ScheduleListBean;
import com.dallevex.nimo.repository.search.bean.SearchAlsoWatchBean;
import com.dallevex.nimo.repository.search.bean.SearchGamesBean;
import com.dallevex.nimo.repository.search.bean.SearchLiveRoomBean;
import com.dallevex.nimo.repository.search.bean.SearchLiveVideoListBean;
import com.dallevex.nimo.repository.search.bean.SearchScheduleBean;
import com.dallevex.nimo.repository.search.bean.SearchScheduleVideoBean;
import com.dallevex.nimo.repository.search.bean.SearchUserBean;
import com.dallevex.nimo.repository.search.manager.SearchManager;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.search.SearchUserFragment;
import com.dallevex.nimo.search.adapter.viewholder.AlsoWatchViewHolder;
import com.dallevex.nimo.search.adapter.viewholder.AuthedUserOfflineViewHolder;
import com.dallevex.nimo.search.adapter.viewholder.GameViewHolder;
import com.dallevex.nimo.search.adapter.viewholder.OnUserClickListener;
import com.dallevex.nimo.search.adapter.viewholder.ScheduleVideoHorizontalListViewHolder;
import com.dallevex.nimo.search.adapter.viewholder.ScheduleViewHolder;
import com.dallevex.nimo.search.adapter.viewholder.UserCommonViewHolder;
import com.dallevex.nimo.search.adapter.viewholder.UserOnlineViewHolder;
import com.dallevex.nimo.search.adapter.viewholder.VideoHorizontalListViewHolder;
import com.dallevex.nimo.search.utils.SearchDataReporter;
import com.dallevex.nimo.search.widget.AnchorLiveListHorizontalView;
import com.dallevex.nimo.search.widget.ScheduleListHorizontalView;
import com.dallevex.nimo.search.widget.ScheduleVideoHorizontalListView;
import com.dallevex.nimo.tracker.LiveCardReporter;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.LiveRoomView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Each list element is cast to BaseSearchBean when read, so only such beans may be put in items.
 */
public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is raw and public, and getItems returns the same reference, so any outside change
     * must be followed by a notify call to keep RecyclerView in step.
     */
    public List items;
    Fragment fragment;
    AllContentBean contentBean;
    private Context context;
    private final LayoutInflater inflater;

    private float cornerRadius = CommonApplication.getContext().getResources().getDimension(R.dimen.dp4);
    private int halfPadding = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp2_half);
    private float[] cornerRadii;

    /**
     * Holds the position of the one authenticated streamer shown ahead of the streamer section, or
     * -1 when there is none. Type selection and rank numbering both compare against it.
     */
    private int specialUserIndex = -1;
    /**
     * Holds the position of the first regular streamer row, so position minus this value gives a
     * zero-based rank.
     */
    private int anchorsStartIndex = 0;
    /**
     * Holds the position of the first live room. The parity of the offset from here picks the grid
     * column, and the offset is also the reported index.
     */
    private int roomsStartIndex;
    /**
     * Reset on every update. A special streamer is picked only when no games section was added.
     */
    private boolean hasGames = false;

    private ScheduleListHorizontalView.OnUserFollowListener userFollowListener;
    private OnUserClickListener userClickListener;
    private OnLiveItemClickListener liveItemClickListener;
    /**
     * True only when the schedule's user is live and is added as the first row. It forces type 5
     * at position 0 and compact margins on the online holder.
     */
    private boolean firstUserOnline = false;
    /**
     * Stays null until setItemExposure is called, and is passed unchanged to every live room
     * binding.
     */
    private HomeLiveItemExposure itemExposure = null;
    /**
     * One replacer is configured in the constructor and shared by all live room bindings.
     */
    private final ImageRequestUrlReplaceImpl imageUrlReplacer;

    // 1 shows all result sections with their titles
    private int viewMode = 1;

    /**
     * Holds the header row views inflated from search_layout_cate_title.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;// 标题
        TextView moreView;// 查看更多
        View divider;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            moreView = (TextView) itemView.findViewById(R.id.more);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    /**
     * A synthetic header row that exists only inside this adapter. It never comes from the search
     * result.
     */
    private class CateTitle extends BaseSearchBean{
        /**
         * Records the section being headed: 3 games, 2 streamers, 10 videos, 7 also-watch, 4
         * rooms. openCateTitleMore branches on it.
         */
        int type;
        String title;
        /**
         * Decides whether the "see more" link is shown and wired.
         */
        boolean more;

        public CateTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public boolean isMore() {
            return more;
        }

        public void setMore(boolean more) {
            this.more = more;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * context and inflater are both read from the fragment once, here. The fragment must already
     * have a context, and later context changes are not picked up.
     */
    public ContentAdapter(Fragment fragment) {
        this.fragment = fragment;
        items = new ArrayList();
        context = fragment.getContext();
        inflater = LayoutInflater.from(fragment.getContext());
        // In right-to-left locales the rounded and square corner pairs trade places, so the
        // rounding moves to the mirrored corners.
        if (CommonUtil.isRtlLocale()) {
            cornerRadii = new float[]{0, 0, cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius};
        } else {
            cornerRadii = new float[]{cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius, 0, 0};
        }
        imageUrlReplacer = new ImageRequestUrlReplaceImpl();
        imageUrlReplacer.setAlphaFlag(true);
    }

    /**
     * Any mode other than 1 drops all section headers, counts ranks from position 0, and switches
     * report labels to "streamer" or "live" and the game report type to 1.
     */
    public ContentAdapter(Fragment fragment, int viewMode) {
        this(fragment);
        this.viewMode = viewMode;
    }

    public void setLiveItemClickListener(OnLiveItemClickListener liveItemClickListener) {
        this.liveItemClickListener = liveItemClickListener;
    }

    public void setUserFollowListener(ScheduleListHorizontalView.OnUserFollowListener userFollowListener) {
        this.userFollowListener = userFollowListener;
    }

    public void setUserClickListener(OnUserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    /**
     * Walks the rows in order and updates the first user row, or schedule row whose user, with a
     * matching id. break stops after that match, so later rows for the same id keep their old
     * status.
     */
    public void updateUserFollowStatus(long udbUserId, int status){
        if(items != null){
            for(int i = 0; i < items.size(); i++){
                BaseSearchBean baseBean = (BaseSearchBean) items.get(i);
                if(baseBean instanceof SearchUserBean){
                    SearchUserBean bean = (SearchUserBean) baseBean;
                    if(bean.getUdbUserId() == udbUserId){
                        bean.setUserFollowStatus(status);
                        // The non-null payload marks a partial change, so RecyclerView can rebind
                        // the existing holder instead of swapping it.
                        notifyItemChanged(i, true);
                        break;
                    }
                }else if(baseBean instanceof SearchScheduleBean){
                    SearchScheduleBean scheduleBean = (SearchScheduleBean) baseBean;
                    if(scheduleBean.scheduleUser != null){
                        if(scheduleBean.scheduleUser.getUdbUserId() == udbUserId){
                            scheduleBean.scheduleUser.setUserFollowStatus(status);
                            notifyItemChanged(i, true);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * The schedule bean can only sit at position 0, or at 1 when the live schedule user was put
     * before it. Other positions are never checked.
     */
    public void updateScheduleList(ScheduleListBean scheduleListBean){
        if(items == null) return;

        if(items.size() > 0 && items.get(0) instanceof SearchScheduleBean){
            SearchScheduleBean bean = (SearchScheduleBean) items.get(0);
            bean.scheduleListBean = scheduleListBean;
            notifyItemChanged(0);
        }else if(items.size() > 1 && items.get(1) instanceof SearchScheduleBean){
            SearchScheduleBean bean = (SearchScheduleBean) items.get(1);
            bean.scheduleListBean = scheduleListBean;
            notifyItemChanged(1);
        }
    }

    @Override
    public int getItemCount() {
        return itemListSize();
    }

    private int itemListSize() {
        // Counts a null list as empty so the adapter reports zero rows instead of failing.
        return items != null ? items.size() : 0;
    }

    /**
     * The order of the checks matters. CateTitle comes first, and position 0 with firstUserOnline
     * wins over specialUserIndex. For example, a special streamer at index 0 with liveStatus 1
     * gives 5 (online layout), and any other status gives 6. Unmatched beans such as
     * SearchLiveRoomBean fall through to 4.
     */
    @Override
    public int getItemViewType(int position) {
        BaseSearchBean baseBean = (BaseSearchBean) items.get(position);
        if (baseBean instanceof CateTitle) {
            return 1;
        } else if (baseBean instanceof SearchUserBean) {
            if(position == 0 && firstUserOnline){
                return 5;
            }else if(position == specialUserIndex) {
                SearchUserBean user = (SearchUserBean) baseBean;
                return user.getLiveStatus() == 1 ? 5 : 6;
            }
            return 2;
        } else if (baseBean instanceof SearchGamesBean) {
            return 3;
        } else if (baseBean instanceof SearchAlsoWatchBean) {
            return 7;
        } else if (baseBean instanceof SearchScheduleBean){
            return 8;
        } else if(baseBean instanceof SearchScheduleVideoBean){
            return  9;
        } else if(baseBean instanceof SearchLiveVideoListBean){
            return 10;
        } else {
            return 4;
        }
    }

    /**
     * One user bean class can be shown by three layouts, so user branches are chosen by holder
     * class as well as bean class. Other branches cast the holder, which relies on
     * onCreateViewHolder matching the type codes.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BaseSearchBean item = (BaseSearchBean) items.get(position);
        if (item instanceof CateTitle) {
            final TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.titleView.setText(((CateTitle) item).getTitle());
            if (position == 0) {
                titleViewHolder.divider.setVisibility(View.GONE);
            } else {
                titleViewHolder.divider.setVisibility(View.GONE);
            }

            if (((CateTitle) item).isMore()) {
                titleViewHolder.moreView.setVisibility(View.VISIBLE);
                // Holders are recycled, so the listener is set again on every bind to capture the
                // current row's header.
                titleViewHolder.moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCateTitleMore((CateTitle) item);
                    }
                });
            } else {
                titleViewHolder.moreView.setVisibility(View.GONE);
            }
        } else if(item instanceof SearchUserBean && holder instanceof UserOnlineViewHolder){
            UserOnlineViewHolder onlineViewHolder = (UserOnlineViewHolder) holder;
            onlineViewHolder.setUserClickListener(userClickListener);
            onlineViewHolder.setCompactMargin(firstUserOnline);
            onlineViewHolder.bind((SearchUserBean) item);
        } else if(item instanceof SearchUserBean && holder instanceof AuthedUserOfflineViewHolder) {
            AuthedUserOfflineViewHolder offlineHolder = (AuthedUserOfflineViewHolder) holder;
            // Binds only at the special index, with rank 0 and source "hot_offline". A holder of
            // this type at any other position is left with its previous content.
            if(position == specialUserIndex) {
                offlineHolder.bind((SearchUserBean) item, 0, "hot_offline", "all");
                offlineHolder.setClickListener(userClickListener);
            }
        }else if(item instanceof SearchUserBean && holder instanceof UserCommonViewHolder){
            UserCommonViewHolder viewHolder = (UserCommonViewHolder) holder;
            // The special streamer takes rank 0, so the others shift up by one. For example,
            // special at 0, header at 1 and anchorsStartIndex 2 makes position 2 rank 1. Without a
            // special streamer, position 2 would be rank 0.
            if(position != specialUserIndex){
                if(specialUserIndex != -1){
                    viewHolder.bind((SearchUserBean) item, position - anchorsStartIndex + 1, "normal", "all");
                }else{
                    viewHolder.bind((SearchUserBean) item, position - anchorsStartIndex, "normal",
                            viewMode == 1 ? "all" : "streamer");
                }
            }
            viewHolder.setClickListener(userClickListener);
        } else if (item instanceof SearchGamesBean) {
            GameViewHolder gameHolder = (GameViewHolder) holder;
            gameHolder.titleText.setText(((SearchGamesBean) item).getName());
            // Shows the room count followed by the literal " Live".
            gameHolder.subtitleText.setText(((SearchGamesBean) item).getLiveRoomsNum() + " Live");

            ImageLoadManager
                    .getInstance()
                    .with(context)
                    .placeHolder(com.dallevex.nimo.libpayment.R.drawable.place_holder_game)
                    .url(((SearchGamesBean) item).getAppLogo())
                    .into(gameHolder.gameIcon);

            gameHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchDataReporter.reportResultClick("game", ((SearchGamesBean) item).getgameId() + "", SearchManager.getInstance().getKeyword(), SearchManager.getInstance().getSearchTypeName());
                    // In default mode one is subtracted for the games header. For example, a
                    // header at 0 and a first game at 1 report index 0. The last argument is 0 in
                    // default mode and 1 otherwise.
                    SearchDataReporter.reportGameClick(viewMode == 1 ? position - 1 : position, ((SearchGamesBean) item).getgameId(), viewMode == 1 ? 0 : 1);
                    Bundle args = new Bundle();
                    // Passes the game id as a string, plus name, business type and sub-games, to
                    // the category list screen opened by class name.
                    args.putString("categoryId", String.valueOf(((SearchGamesBean) item).getgameId()));
                    args.putInt("from", 1);
                    args.putString("gameName", ((SearchGamesBean) item).getName());
                    args.putInt("businessType", ((SearchGamesBean) item).getBusinessType());
                    args.putParcelableArrayList("subGameItemList",((SearchGamesBean) item).getSubGameItemList());
                    PageFly.startPageWithExtras(context, "com.dallevex.nimo.room_list.ui.CategoriesListActivity", args);
                }
            });
        } else if (item instanceof SearchAlsoWatchBean) {
            AlsoWatchViewHolder alsoWatchViewHolder = (AlsoWatchViewHolder) holder;
            SearchAlsoWatchBean searchAlsoBean = (SearchAlsoWatchBean) item;
            alsoWatchViewHolder.bind(searchAlsoBean.viewType, searchAlsoBean.alsoWatchRooms);
        } else if(item instanceof SearchLiveVideoListBean){
            VideoHorizontalListViewHolder viewHolder = (VideoHorizontalListViewHolder) holder;
            viewHolder.bindVideos(((SearchLiveVideoListBean) item).getLiveVideoViews());
        }else if(item instanceof SearchScheduleBean){
            ScheduleViewHolder scheduleViewHolder = (ScheduleViewHolder) holder;
            scheduleViewHolder.setFollowListener(userFollowListener);
            scheduleViewHolder.bindData((SearchScheduleBean) item);
        }else if(item instanceof SearchScheduleVideoBean){
            ScheduleVideoHorizontalListViewHolder viewHolder = (ScheduleVideoHorizontalListViewHolder) holder;
            viewHolder.bindData((SearchScheduleVideoBean) item);
        }else if(item instanceof SearchLiveRoomBean){
            LiveRoomView roomView = ((SearchLiveRoomBean) item).getLiveRoomView();
            if(holder instanceof LiveGameViewHolder){
                LiveGameViewHolder liveGameViewHolder = (LiveGameViewHolder) holder;
                liveGameViewHolder.updateLiveGameItem(context, position, roomView, imageUrlReplacer, liveItemClickListener, itemExposure, false);

                int itemHorzontalSpaces = DisplayUtil.a(context, 9.0F);
                int leftMargin = DisplayUtil.a(context, 11.0F);
                int bottomMargin = DisplayUtil.a(context, 14.0F);
                // Rooms are laid out two per row. For example, with roomsStartIndex 5, position 5
                // has an even offset and counts as left, and position 6 counts as right.
                boolean isLeft = ((position - roomsStartIndex) % 2 == 0);
                // The margins are written into the existing layout params object in place rather
                // than replaced.
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                // setMargins takes absolute left and right values. In right-to-left locales the
                // two cases swap, so the even-offset room gets its wide margin on the right edge
                // instead of the left.
                if(!CommonUtil.isRtlLocale()){
                    if(isLeft){
                        layoutParams.setMargins(leftMargin, 0, itemHorzontalSpaces / 2, bottomMargin);
                    }else{
                        layoutParams.setMargins(itemHorzontalSpaces / 2, 0, leftMargin, bottomMargin);
                    }
                }else{
                    if(isLeft){
                        layoutParams.setMargins(itemHorzontalSpaces / 2, 0, leftMargin, bottomMargin);
                    }else{
                        layoutParams.setMargins(leftMargin, 0, itemHorzontalSpaces / 2, bottomMargin);
                    }
                }
                // The show event fires on every bind, so a room scrolled back into view is
                // reported again. Its index is the offset inside the rooms section.
                SearchDataReporter.reportLiveShow(SearchManager.getInstance().getKeyword(), position - roomsStartIndex, roomView.getAnchorId(), viewMode == 1 ? "all" : "live");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if(viewType == 1){
            viewHolder = new TitleViewHolder(inflater.inflate(R.layout.search_layout_cate_title, parent, false));
        } else if(viewType == 2){
            viewHolder = new UserCommonViewHolder(inflater.inflate(R.layout.search_layout_item_user, parent, false));
        } else if(viewType == 6){
            viewHolder = new AuthedUserOfflineViewHolder(inflater.inflate(R.layout.search_layout_item_user_offline, parent, false));
        } else if(viewType == 5){
            viewHolder = new UserOnlineViewHolder(inflater.inflate(R.layout.search_layout_item_user_online, parent, false));
        }else if (viewType == 3) {
            viewHolder = new GameViewHolder(inflater.inflate(R.layout.search_layout_item_game, parent, false));
        } else if (viewType == 7) {
            // Horizontal list rows are built as views in code, not inflated, and get the parent's
            // context.
            viewHolder = new AlsoWatchViewHolder(new AnchorLiveListHorizontalView(parent.getContext()));
        } else if(viewType == 10){
            viewHolder = new VideoHorizontalListViewHolder(new VideoCardSmallListView(parent.getContext()));
        }else if(viewType == 8){
            viewHolder = new ScheduleViewHolder(new ScheduleListHorizontalView(parent.getContext()));
        }else if(viewType == 9){
            viewHolder = new ScheduleVideoHorizontalListViewHolder(new ScheduleVideoHorizontalListView(parent.getContext()));
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.home_game_item_layout, parent
                    , false);
            viewHolder = new LiveGameViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Unlike the update methods, this has no null check on items.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    /**
     * Returns null for any position outside the list instead of throwing.
     */
    public BaseSearchBean getItem(int position) {
        if (position > -1 && position < items.size()) {
            return (BaseSearchBean) items.get(position);
        }
        return null;
    }

    public boolean isDefaultMode() {
        return viewMode == 1;
    }

    /**
     * Matches the event's scheduleId against each user row's udbUserId. Only the first match that
     * also has schedule info is updated and notified.
     */
    public void onLivingScheduleStatusChanged(LivingScheduleStatusEvent event){
        if(items != null){
            for(int i = 0; i < items.size(); i++){
                BaseSearchBean baseBean = (BaseSearchBean) items.get(i);
                if(baseBean instanceof SearchUserBean){
                    SearchUserBean bean = (SearchUserBean) baseBean;
                    if(bean.getUdbUserId() == event.scheduleId && bean.getScheduleInfo() != null){
                        bean.getScheduleInfo().bookStatus = event.status;
                        notifyItemChanged(i, true);
                        break;
                    }
                }
            }
        }
    }

    public void setContent(AllContentBean bean) {
        updateContent(bean, false);
    }

    /**
     * Sections are appended in a fixed order: schedule, games, streamers, videos, also-watch,
     * rooms. With isLoadMore the old rows stay, and each start index is taken from the list's size
     * at the moment its section is appended.
     */
    public void updateContent(AllContentBean bean, boolean isLoadMore) {
        contentBean = bean;
        specialUserIndex = -1;
        hasGames = false;
        if(!isLoadMore){
            items.clear();
        }

        firstUserOnline = false;
        // A live schedule user goes first as its own row, followed by the schedule bean and then
        // any schedule videos.
        if(bean.getSearchScheduleBean() != null){
            if(bean.getSearchScheduleBean().scheduleUser != null && bean.getSearchScheduleBean().scheduleUser.getLiveStatus() == 1){
                items.add(bean.getSearchScheduleBean().scheduleUser);
                firstUserOnline = true;
            }

            items.add(bean.getSearchScheduleBean());

            if(bean.getSearchScheduleVideoSize() > 0){
                items.addAll(bean.getScheduleVideoListBean());
            }
        }

        if (bean.getGames() != null && bean.getGames().size() > 0) {
            if (viewMode == 1) {
                CateTitle divider = new CateTitle(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.search_game));
                divider.setMore(bean.isMoreGames());
                divider.setType(3);
                items.add(divider);
            }
            items.addAll(bean.getGames());
            // Only the first game's also-watch rows are shown, placed right after the games.
            if (bean.getGames().get(0).getAlsoWatchBean() != null && bean.getGames().get(0).getAlsoWatchBean().getAlsoWatchRooms().size() > 0) {
                items.add(bean.getGames().get(0).getAlsoWatchBean());
            }
            hasGames = true;
        }

        if (bean.getAnchors() != null && bean.getAnchors().size() > 0) {
            if (viewMode == 1) {
                // The special streamer is chosen only in default mode with no schedule and no
                // games, and only when the first anchor has authed equal to 1. remove(0) takes it
                // out of the bean's own list, so it is not repeated in the section. With an empty
                // list it lands at index 0.
                if(bean.getSearchScheduleBean() == null && !hasGames &&  bean.getAnchors().get(0).getAuthed()==1){
                    specialUserIndex = items.size();
                    items.add(bean.getAnchors().remove(0));
                }

                // If the special streamer was the only anchor, no header is added and the section
                // is empty.
                if (bean.getAnchors().size() > 0) {
                    CateTitle divider = new CateTitle(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.search_user));
                    divider.setMore(bean.isMoreAnchors());
                    divider.setType(2);
                    items.add(divider);
                }

                // Recorded after the optional header, so it points to the first regular streamer
                // row.
                anchorsStartIndex = items.size();
            }else{
                anchorsStartIndex = 0;
            }

            items.addAll(bean.getAnchors());
        }

        if(bean.getLiveVideoSize() > 0){
            if(viewMode == 1){
                CateTitle divider = new CateTitle(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.search_related_video));
                divider.setMore(false);
                divider.setType(10);
                items.add(divider);
            }
            items.add(bean.getSearchLiveVideoListBean());
        }

        if (bean.getAlsoWatchBean() != null && bean.getAlsoWatchRoomsSize() > 0) {
            if (viewMode == 1) {
                CateTitle divider = null;
                // A null keyword is formatted into the title as an empty string.
                if(SearchManager.getInstance().getKeyword()!=null) {
                    divider = new CateTitle(String.format(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.search_result_watch), SearchManager.getInstance().getKeyword()));
                }else{
                    divider = new CateTitle(String.format(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.search_result_watch),""));
                }
                divider.setMore(false);
                divider.setType(7);
                items.add(divider);

            }
            items.add(bean.getAlsoWatchBean());
        }

        if (bean.getRooms() != null && bean.getRooms().size() > 0) {
            if (viewMode == 1) {
                CateTitle divider = new CateTitle(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.search_live));
                divider.setMore(bean.isMoreRooms());
                divider.setType(4);
                items.add(divider);
                // Recorded after the header, so a room's offset starts at 0 for the first room.
                roomsStartIndex = items.size();
            }else{
                roomsStartIndex = 0;
            }

            items.addAll(bean.getRooms());

            // The tag-show report runs once per room on each update call, not on each bind.
            for (SearchLiveRoomBean liveRoomBean : bean.getRooms()) {
                LiveCardReporter.getReporter().reportTagShow(liveRoomBean.getLiveRoomView().getAnchorId(), liveRoomBean.getLiveRoomView().getRoomType(), "search");
            }
        }

        notifyDataSetChanged();
    }


    /**
     * Only game, streamer and room headers can show the link, because video and also-watch headers
     * set more to false. Type 3 opens games, type 2 opens streamers, and any other type opens
     * rooms. The chosen name is posted in a SearchEvent with code 3000.
     */
    private void openCateTitleMore(CateTitle title) {
        String fragmentClass = "";
        if (title.getType() == 3) {
            fragmentClass = "SearchGamesFragment";
            DataTrackerManager.getInstance().track("search_game_all_click", null);
        } else if (title.getType() == 2) {
            fragmentClass = SearchUserFragment.TAG;
            DataTrackerManager.getInstance().track("search_streamer_all_click", null);
        } else {
            fragmentClass = "SearchRoomFragment";
            DataTrackerManager.getInstance().track("search_live_all_click", null);
        }

        if (!fragmentClass.equals("")) {
            EventBusManager.postIfHasSubscriber(new SearchEvent(3000, fragmentClass));
        }
    }

    public void setItemExposure(HomeLiveItemExposure itemExposure){
        this.itemExposure = itemExposure;
    }
}
