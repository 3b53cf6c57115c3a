/*
 * Turns competition list responses into CompetitionBean cards for a RecyclerView and binds them as
 * either a two-team card or a multiple-teams card. setData drops entries already seen in
 * loadedItems, converts the rest, and either appends them (loadMode 1) or prepends them (other
 * modes). On a prepend of more than one card it works out todayIndex by comparing each card's
 * start date with referenceTime, so setReferenceTime should be called first. Card clicks open the
 * living room and send a tracking event. Action-button clicks go to the OnBtnClickListener, and
 * updateStatus and setSelectedCompetition change state and rebind single rows.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.repository.account.bean.CompetitionListResponse;
import com.dallevex.nimo.repository.mine.bean.CompetitionBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CompetitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Raw list of CompetitionBean, indexed by adapter position; every cast in the adapter assumes
     * that element type.
     */
    private List items;
    /**
     * 已加载的数据，用于去重
     */
    private List loadedItems;

    /**
     * The next three indices refer to positions in the batch most recently passed to setData. They
     * only match adapter positions for a prepended batch, which sits at the start of items.
     */
    private int nextMatchIndex = -1;// 下一场比赛的index
    private int previousMatchIndex = -1;// 上一场比赛的index
    private int todayIndex = -1;//进入页面今天比赛的index
    /**
     * Stays 0 until setReferenceTime is called, and 0 would put every parsed date after the
     * reference.
     */
    private long referenceTime;// 参考的机器时间戳
    /**
     * A value of -1 or any non-positive id means no card is highlighted, because binding requires
     * an id above 0.
     */
    private long selectedCompetitionId = -1;
    private LayoutInflater inflater;
    private Context context;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;

    /**
     * These three are pixel values of 8, 13 and 5.5 dp, converted once so binding does no density
     * math.
     */
    private int smallPadding;
    private int largePadding;
    private int tinyPadding;
    /**
     * 未选中时卡片的PaddingBottom
     */
    private int expandedBottomPadding;
    /**
     * 未选中时卡片的PaddingTop
     */
    private int normalTopPadding;
    private OnBtnClickListener btnClickListener;

    public CompetitionAdapter(Context context) {
        this.context = context;
        this.inflater =  LayoutInflater.from(context);
        items = new ArrayList();
        loadedItems = new ArrayList();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.ENGLISH);

        smallPadding = DensityUtil.dip2px(CommonApplication.getContext(), 8);
        largePadding = DensityUtil.dip2px(CommonApplication.getContext(), 13);
        tinyPadding = DensityUtil.dip2px(CommonApplication.getContext(), 5.5f);
        expandedBottomPadding = smallPadding + largePadding;
        normalTopPadding = tinyPadding + smallPadding;
    }

    /**
     * A ranged insert is only announced when both the old list and the batch are non-empty. In any
     * other case it falls back to a full refresh, so an empty batch still triggers
     * notifyDataSetChanged.
     */
    private void appendItems(List newItems) {
        int oldSize = items.size();
        int newSize = newItems.size();
        items.addAll(newItems);
        if (oldSize > 0 && newSize > 0) {
            notifyItemRangeInserted(oldSize, newSize);
        } else {
            notifyDataSetChanged();
        }
    }
    /**
     * Inserting at index 0 shifts every existing position, so the whole list is refreshed instead
     * of announcing a range.
     */
    private void prependItems(List newItems) {
        items.addAll(0, newItems);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 2 comes from setData, which sets it only when a response has exactly two teams.
        // Every other type, including the default 3, gets the multiple-teams layout.
        if (viewType == 2) {
            holder = new CompetitionViewHolder(inflater.inflate(com.dallevex.nimo.R.layout.item_competition_two_team, parent, false));
        } else {
            holder = new CompetitionMultipleTeamsViewHolder(inflater.inflate(com.dallevex.nimo.R.layout.item_competition_multiple_teams, parent, false));
        }
        return holder;
    }
    @Override
    public int getItemViewType(int position) {
        if(items != null) {
            // The stored itemType is returned directly, so the type passed to onCreateViewHolder
            // is always 2 or 3 for beans built by setData.
            return ((CompetitionBean)items.get(position)).itemType;
        }
        return 3;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompetitionBean data = (CompetitionBean) items.get(position);

        if (holder instanceof CompetitionMultipleTeamsViewHolder) {
            CompetitionMultipleTeamsViewHolder viewHolder = (CompetitionMultipleTeamsViewHolder) holder;
            // The multiple-teams card has no separate time view, so the start time is joined onto
            // the name after a space.
            viewHolder.competitionName.setText(data.competitionName + " " + data.startTime);
            viewHolder.eventTitle.setText(data.eventTitle);
            ImageLoadManager.getInstance().with(context).url(data.eventLogo).placeHolder(R.drawable.moren_icon).error(R.drawable.moren_icon).into(viewHolder.eventLogo);
            bindButton(viewHolder.actionButton, data);
            // The padding pairs keep the card's content in place, as the padding fields note. The
            // selected state swaps the white background for a drawable resource.
            if (selectedCompetitionId > 0 && selectedCompetitionId == data.competitionId) {
                viewHolder.itemFrame.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
                viewHolder.itemCard.setPadding(0, tinyPadding, 0, largePadding);
                viewHolder.itemCard.setBackground(context.getResources().getDrawable(2131236754));
            } else {
                viewHolder.itemFrame.setPadding(0, 0, 0, 0);
                viewHolder.itemCard.setPadding(0, normalTopPadding, 0, expandedBottomPadding);
                viewHolder.itemCard.setBackgroundColor(context.getResources().getColor(huya.com.libcommon.R.color.common_color_ffffff));
            }
        } else if (holder instanceof CompetitionViewHolder) {
            CompetitionViewHolder viewHolder = (CompetitionViewHolder) holder;
            viewHolder.startTimeText.setText(data.startTime);
            viewHolder.competitionName.setText(data.competitionName);
            viewHolder.eventTitle.setText(data.eventTitle);
            // Indexes 0 and 1 are safe only because this holder is created for itemType 2, which
            // setData assigns only when teamList has exactly two entries.
            viewHolder.teamOneName.setText(data.teamList.get(0).teamName);
            viewHolder.teamTwoName.setText(data.teamList.get(1).teamName);
            ImageLoadManager.getInstance().with(context).url(data.eventLogo).placeHolder(R.drawable.moren_icon).error(R.drawable.moren_icon).into(viewHolder.eventLogo);
            ImageLoadManager.getInstance().with(context).url(data.teamList.get(0).teamLogo).placeHolder(2131236128).error(2131236128).into(viewHolder.teamOneLogo);
            ImageLoadManager.getInstance().with(context).url(data.teamList.get(1).teamLogo).placeHolder(2131236128).error(2131236128).into(viewHolder.teamTwoLogo);
            bindButton(viewHolder.actionButton, data);
            // Statuses 3, 5 and -99 replace the start time with the two scores. Other statuses
            // hide the score row, so a recycled view never keeps scores from an earlier binding.
            if (data.competitionStatus == 3 || data.competitionStatus == 5 || data.competitionStatus == -99) {
                viewHolder.teamOneScore.setText("" + data.teamList.get(0).score);
                viewHolder.teamTwoScore.setText("" + data.teamList.get(1).score);
                viewHolder.startTimeText.setVisibility(View.GONE);
                viewHolder.scoreLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.startTimeText.setVisibility(View.VISIBLE);
                viewHolder.scoreLayout.setVisibility(View.GONE);
            }
            if (selectedCompetitionId > 0 && selectedCompetitionId == data.competitionId) {
                viewHolder.itemFrame.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
                viewHolder.itemCard.setPadding(0, tinyPadding, 0, largePadding);
                viewHolder.itemCard.setBackground(context.getResources().getDrawable(2131236754));
            } else {
                viewHolder.itemFrame.setPadding(0, 0, 0, 0);
                viewHolder.itemCard.setPadding(0, normalTopPadding, 0, expandedBottomPadding);
                viewHolder.itemCard.setBackgroundColor(context.getResources().getColor(huya.com.libcommon.R.color.common_color_ffffff));
            }
        }
        // A new listener is set on every bind and captures this position's bean, so a recycled
        // view always opens the room of the card it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The activity is chosen by class name string. The extras carry the bean's roomId
                // and anchorId, with source "esport" and templateType 1.
                intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                Bundle bundle = new Bundle();
                bundle.putString("from", "esport");
                bundle.putLong("roomId", data.roomId);
                bundle.putLong("anchorId", data.anchorId);
                bundle.putInt("templateType", 1);
                intent.putExtras(bundle);


                LivingFloatingVideoUtil.gotoLivingRoomWithRoom(context, intent, null);

                //赛程点击数据埋点
                Map stats = new HashMap();
                stats.put("name", data.competitionName);
                // Statuses are mapped to the tracked "situation" label. Any status not listed here
                // is tracked with only the name, and -99 is tracked as "video".
                switch (data.competitionStatus) {
                    case 1:
                        stats.put("situation", "sub");
                        break;
                    case -99:
                        stats.put("situation", "video");
                        break;
                    case 2:
                        stats.put("situation", "live");
                        break;
                    case 5:
                        stats.put("situation", "replay");
                        break;
                    case 4:
                        stats.put("situation", "cancelsub");
                        break;
                    case 3:
                        stats.put("situation", "end");
                        break;
                }
                DataTrackerManager.getInstance().track("usr/click/esportscenter/list", stats);
            }
        });
        // The bean is stored as the view tag so code outside the adapter can read the bound
        // competition from the row view.
        holder.itemView.setTag(data);
    }

    /**
     * 根据比赛状态设置button 文字和颜色
     */
    private void bindButton(TextView btn, CompetitionBean itemBean) {
        // Visibility, clickability and padding are reset first because the view may be recycled. A
        // previous status may have made the button invisible, and the live case adds an icon.
        btn.setVisibility(View.VISIBLE);
        btn.setClickable(true);
        btn.setPadding(DensityUtil.dip2px(context, 9),0,DensityUtil.dip2px(context, 9),0);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 已结束的比赛按钮不响应点击
                if (itemBean.competitionStatus == 3) {
                    return;
                }
                // The listener set through setOnBtnClickListener is called here without a null
                // check, so it must be registered before any tap on a button that can be handled.
                btnClickListener.onButtonClick(btn, itemBean);
            }
        });
        // Each handled status sets text, text color, background and left drawable. Only status 2
        // sets an icon, so the other cases clear the drawables to remove one a recycled view may
        // still show.
        switch (itemBean.competitionStatus) {
            case 1:
                btn.setText(context.getResources().getString(R.string.esports_button1));
                btn.setTextColor(context.getResources().getColor(huya.com.libcommon.R.color.text_color_white_to_brown));
                btn.setBackground(context.getResources().getDrawable(2131232293));
                btn.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                break;
            case 4:
                btn.setText(context.getResources().getString(R.string.esports_button2));
                btn.setTextColor(context.getResources().getColor(huya.com.libcommon.R.color.text_color_white_to_white));
                btn.setTextColor(context.getResources().getColor(huya.com.libcommon.R.color.common_btn_color_grey));
                btn.setBackground(context.getResources().getDrawable(2131232265));
                btn.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                break;
            case 2:
                btn.setText(context.getResources().getString(R.string.esports_button3));
                btn.setTextColor(context.getResources().getColor(huya.com.libcommon.R.color.text_color_white_to_white));
                btn.setPadding(DensityUtil.dip2px(context, 9),0,DensityUtil.dip2px(context, 9),0);
                btn.setBackground(context.getResources().getDrawable(2131232281));
                btn.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_bird_play), null,null,null);
                break;
            case 3:
                btn.setText(context.getResources().getString(R.string.esports_button4));
                btn.setTextColor(context.getResources().getColor(huya.com.libcommon.R.color.text_color_white_to_white));
                btn.setBackground(context.getResources().getDrawable(2131232264));
                btn.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                break;
            case 5:
                btn.setText(context.getResources().getString(R.string.esports_button5));
                btn.setTextColor(context.getResources().getColor(huya.com.libcommon.R.color.text_color_white_to_white));
                btn.setBackground(context.getResources().getDrawable(2131232238));
                btn.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                break;
            case -99:
                btn.setText(context.getResources().getString(R.string.js_main_match_watchvideo));
                btn.setTextColor(context.getResources().getColor(huya.com.libcommon.R.color.text_color_white_to_white));
                btn.setBackground(context.getResources().getDrawable(2131232238));
                btn.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                break;
            // Unknown statuses keep the button's space in the layout but hide it, so card height
            // stays the same across statuses.
            default:
                btn.setVisibility(View.INVISIBLE);
                break;
        }

    }

    /**
     * 修改状态
     */
    public void updateStatus(long scheduleId, int status) {
        // Only the first bean with a matching id is changed and rebound. If no bean matches,
        // nothing happens and no notification is sent.
        for (int i=0; i<this.items.size(); i++) {
            if (((CompetitionBean) items.get(i)).competitionId == scheduleId) {
                ((CompetitionBean) items.get(i)).competitionStatus = status;
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list is created in the constructor, so the null branch gives 0 only if the field is
        // cleared some other way.
        return items != null ? items.size() : 0;
    }


    /**
     * Looks up the views of item_competition_two_team once per holder, so binding can reuse them
     * across recycles.
     */
    public static class CompetitionViewHolder extends RecyclerView.ViewHolder {
        ImageView teamOneLogo;
        ImageView teamTwoLogo;
        ImageView eventLogo;
        TextView eventTitle;
        TextView teamOneName;
        TextView teamTwoName;
        TextView  startTimeText;
        TextView competitionName;
        TextView actionButton;
        TextView teamTwoScore;
        TextView teamOneScore;
        LinearLayout scoreLayout;
        FrameLayout itemFrame;
        RelativeLayout itemCard;

        public CompetitionViewHolder(View itemView) {
            super(itemView);
            teamOneLogo = (ImageView) itemView.findViewById(com.dallevex.nimo.R.id.imv_left_team_logo);
            teamTwoLogo = (ImageView) itemView.findViewById(com.dallevex.nimo.R.id.imv_right_team_logo);
            eventLogo = (ImageView) itemView.findViewById(com.dallevex.nimo.R.id.imv_event_logo);
            eventTitle = (TextView) itemView.findViewById(com.dallevex.nimo.R.id.txt_event_title);
            teamOneName = (TextView) itemView.findViewById(com.dallevex.nimo.R.id.txt_left_team_name);
            teamTwoName = (TextView) itemView.findViewById(com.dallevex.nimo.R.id.txt_right_team_name);
            startTimeText = (TextView) itemView.findViewById(com.dallevex.nimo.R.id.txt_competition_time);
            competitionName = (TextView) itemView.findViewById(com.dallevex.nimo.R.id.txt_competition_title);
            actionButton = (TextView) itemView.findViewById(com.dallevex.nimo.R.id.txt_btn_action);
            teamTwoScore = (TextView) itemView.findViewById(com.dallevex.nimo.R.id.txt_right_score);
            teamOneScore = (TextView) itemView.findViewById(com.dallevex.nimo.R.id.txt_left_score);
            scoreLayout = (LinearLayout) itemView.findViewById(com.dallevex.nimo.R.id.llt_score);
            itemFrame = (FrameLayout) itemView.findViewById(com.dallevex.nimo.R.id.flt_item);
            itemCard = (RelativeLayout) itemView.findViewById(com.dallevex.nimo.R.id.rlt_item);
        }
    }


    /**
     * Holds the views of item_competition_multiple_teams. Its card is a LinearLayout, unlike the
     * two-team RelativeLayout, but it receives the same padding and background changes.
     */
    public static class CompetitionMultipleTeamsViewHolder extends RecyclerView.ViewHolder {
        ImageView eventLogo;
        TextView eventTitle;
        TextView competitionName;
        TextView actionButton;
        FrameLayout itemFrame;
        LinearLayout itemCard;

        public CompetitionMultipleTeamsViewHolder(View itemView) {
            super(itemView);
            eventLogo = (ImageView) itemView.findViewById(com.dallevex.nimo.R.id.imv_event_logo);
            eventTitle = (TextView) itemView.findViewById(com.dallevex.nimo.R.id.txt_event_title);
            competitionName = (TextView) itemView.findViewById(com.dallevex.nimo.R.id.txt_competition_title);
            actionButton = (TextView) itemView.findViewById(com.dallevex.nimo.R.id.txt_btn_action);
            itemFrame = (FrameLayout) itemView.findViewById(com.dallevex.nimo.R.id.flt_item);
            itemCard = (LinearLayout) itemView.findViewById(com.dallevex.nimo.R.id.llt_item);
        }
    }

    /**
     * Clearing loadedItems as well lets setData accept entries that were shown before the clear.
     */
    public void clear() {
        items.clear();
        loadedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns null for any position outside the list instead of throwing.
     */
    public CompetitionBean getItem(int position) {
        if(position >= 0 && position < items.size()) {
            return (CompetitionBean) items.get(position);
        }
        return null;
    }
    /**
     * Returns the index of the first bean with the id, or 0 when none matches, so a missing id
     * cannot be told apart from the first row.
     */
    public int findPositionById(long scheduleId) {
        Iterator it = items.iterator();
        while(it.hasNext()) {
            CompetitionBean item = (CompetitionBean) it.next();
            if(item.competitionId == scheduleId) {
                return items.indexOf(item);
            }
        }
        return 0;
    }
    public int getTodayIndex() {
        return todayIndex;
    }

    /**
     * Side effect: duplicates are removed from the caller's contentList itself. A null or empty
     * list returns before any state changes, so todayIndex keeps its previous value.
     */
    public void setData(List contentList, int loadMode) {
        List tempList = new ArrayList<CompetitionBean>();
        long nowTime = System.currentTimeMillis();
        if (contentList == null || contentList.size() <= 0) {
            return;
        }
        Iterator it = contentList.iterator();
        while (it.hasNext()) {
            CompetitionListResponse.Content content = (CompetitionListResponse.Content) it.next();
            // Duplicates are found with List.contains, which uses Content.equals and scans
            // loadedItems one entry at a time for each incoming entry.
            if(loadedItems.contains(content)) {
                it.remove();// 已加载过的item需去掉，防止item重复
                continue;
            }

            CompetitionBean bean = new CompetitionBean();
            bean.competitionId = content.scheduleId;
            bean.competitionName = content.scheduleName;
            bean.competitionStatus = content.scheduleStatus;
            bean.eventLogo = content.eventLogo;
            bean.eventTitle = content.eventTitle;
            bean.roomId = content.roomId;
            bean.anchorId = content.anchorId;
            bean.lcid = content.lcid;
            bean.endDate = content.endDate;
            bean.videoId = content.videoId;
            // One normalised timestamp feeds two formats: a "yyyy-MM-dd" date used for the day
            // comparison and a "MM-dd HH:mm" time used for display.
            String timeStamp = TimeUtils.formatDefaultTime(content.startDate);
            bean.startDate = TimeUtils.reformatIfParsable(timeStamp, dateFormat);
            bean.startTime = TimeUtils.reformatIfParsable(timeStamp, timeFormat);
            bean.itemType = 3;
            //结束或回放状态的赛程有视频，且赛程已结束的，按视频来展示
            if ((bean.competitionStatus == 3 || bean.competitionStatus == 5) && !TextUtils.isEmpty(bean.videoId) && bean.endDate < nowTime) {
                bean.competitionStatus = -99;
            }
            // The type defaults to 3, the multiple-teams card. A null teamList leaves it at 3 and
            // adds no teams.
            if (null != content.teamList) {
                if (content.teamList.size() == 2) {
                    bean.itemType = 2;
                }
                bean.teamList.addAll(content.teamList);
            }
            //设置为今日
            if (TimeUtils.isParsedToday(bean.startDate, dateFormat)) {
                bean.startDate = ResourceUtils.getString2(R.string.today);
            }

            tempList.add(bean);
        }
        // Only entries that survived the duplicate check are left in contentList, so loadedItems
        // gains each new Content exactly once.
        loadedItems.addAll(contentList);
        if(loadMode == 1) {// 上拉加载
            appendItems(tempList);
        } else {// 下拉刷新
            prependItems(tempList);
        }
        //定位至当天比赛卡片位置
        if (loadMode == 0 && tempList.size() > 1) {
            todayIndex = -1;
            previousMatchIndex = -1;
            nextMatchIndex = -1;
            String today = ResourceUtils.getString2(R.string.today);
            long preDiff = 0;//前一个比赛与参考时间差值
            long diff = 0;//下一个比赛与参考时间差值
            // Dates are assumed to be in ascending order. The loop keeps moving previousMatchIndex
            // forward while cards start before referenceTime, and it stops at the first card that
            // is today, equal to the reference, or after it.
            for (int i = 0; i < tempList.size(); i++) {
                // A startDate already replaced by "today" is matched by the equals check below
                // before its diff matters.
                long startDate = TimeUtils.parseToMillis(((CompetitionBean) tempList.get(i)).startDate, dateFormat);
                long currentDiff = (referenceTime - startDate);
                if (today.equals(((CompetitionBean) tempList.get(i)).startDate)) {
                    todayIndex = i;
                    break;
                } else if (currentDiff > 0) {
                    previousMatchIndex = i;
                    preDiff = currentDiff;
                } else if (currentDiff < 0) {
                    nextMatchIndex = i;
                    diff = currentDiff;
                    break;
                } else {
                    todayIndex = i;
                    break;
                }
            }
            // With no exact match, the nearer neighbour wins. Worked example: reference 1000 and
            // starts 400, 700, 1300 give preDiff 300 and diff -300. The values are equal, so the
            // else branch picks nextMatchIndex 2, and ties always go to the later card.
            if (todayIndex == -1) {
                // If only one side was found, that side is used. If neither side was found, both
                // diffs are 0 and the else branch leaves todayIndex at -1.
                if (diff == 0 && preDiff != 0) {
                    todayIndex = previousMatchIndex;
                } else if (diff != 0 && preDiff == 0) {
                    todayIndex = nextMatchIndex;
                } else if (Math.abs(diff) > Math.abs(preDiff)) {
                    todayIndex = previousMatchIndex;
                } else {
                    todayIndex = nextMatchIndex;
                }
            }
        } else {
            todayIndex = 0;
        }
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.btnClickListener = listener;
    }

    public interface OnBtnClickListener {
        void onButtonClick(TextView btnView, CompetitionBean data);
    }

    /**
     * The id is stored and only the given position is rebound, so the highlight appears on that
     * row once it is bound again.
     */
    public void setSelectedCompetition(int position, long competitionId) {
        this.selectedCompetitionId = competitionId;
        notifyItemChanged(position);
    }

    /**
     * Must be set before a refreshing setData call, because the today search measures each card's
     * date against this value.
     */
    public void setReferenceTime(long referenceTime) {
        this.referenceTime = referenceTime;
    }
}
