/*
 * Turns batches of competition schedule entries into list rows, each using either a two-team
 * layout or a multiple-teams layout, with an action button whose look depends on the row's status.
 * updateContents skips entries already recorded in contents and converts the rest into
 * CompetitionBean rows with formatted dates. It then appends them to beans (orientation 1) or
 * prepends them (any other value), and beans backs every adapter callback. When a prepended batch
 * has more than one row, it also picks todayPosition, the row closest to selectedTime, so
 * setSelectedTime must be called first. highlightedId styles one row, and button clicks go to the
 * listener set through setOnBtnClickListener.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.usersystem.bean.CompetitionBean;
import com.dallevex.nimo.usersystem.serviceapi.response.CompetitionListResponse;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CompetitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read when a click happens, not when the row is bound, so it must be set before the user can
     * tap any action button.
     */
    private OnBtnClickListener btnClickListener;

    private Context context;

    private LayoutInflater inflater;

    /**
     * Rows in display order; every position-based callback indexes this list.
     */
    private List<CompetitionBean> beans;
    /**
     * Every content entry accepted so far. updateContents drops incoming entries that this list
     * already contains, as judged by Content's equals, and clear empties it so those entries are
     * accepted again.
     */
    private List<CompetitionListResponse.Content> contents;

    /**
     * Both formats use the English locale, so digits and fields do not follow the device language;
     * dateFormat gives the day used for today matching, and timeFormat gives the label shown on
     * the row.
     */
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;

    /**
     * inset is the highlight frame padding in pixels; the normal paddings are the selected ones
     * plus inset, so a row keeps the same height whether it is highlighted or not.
     */
    private int inset;
    private int selectedTopPadding;
    private int selectedBottomPadding;
    private int normalTopPadding;
    private int normalBottomPadding;

    /**
     * Results of the last prepend scan in updateContents, where -1 means not found; callers read
     * todayPosition through getTodayPosition.
     */
    private int firstUpcomingIndex = -1;
    private int lastPastIndex = -1;
    private int todayPosition = -1;

    /**
     * Reference instant the prepend scan subtracts each row's parsed start date from, so it must
     * use the same units as TimeUtils.parseDate returns.
     */
    private long selectedTime;

    /**
     * Only values greater than 0 are highlighted when binding, so the initial -1 means no row is
     * highlighted.
     */
    private long highlightedId = -1;

    public int getTodayPosition() {
        return todayPosition;
    }

    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
    }

    public CompetitionAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.beans =  new ArrayList<>();
        this.contents = new ArrayList<>();
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        this.timeFormat = new SimpleDateFormat("MM-dd HH:mm",Locale.ENGLISH);

        inset = DensityUtil.dip2px(NiMoApplication.getContext(),8f);
        selectedBottomPadding = DensityUtil.dip2px(NiMoApplication.getContext(),13f);
        selectedTopPadding = DensityUtil.dip2px(NiMoApplication.getContext(),5.5f);
        // With an 8dp inset, a highlighted row has 8 + 5.5 = 13.5dp above its content (frame plus
        // container) and an ordinary row has 0 + 13.5dp; below, both get 8 + 13 = 21dp.
        normalBottomPadding = selectedBottomPadding + inset;
        normalTopPadding = selectedTopPadding + inset;
    }

    /**
     * Orientation 1 appends and any other value prepends. Entries already seen are removed from
     * the passed list itself through its iterator, so that list must support remove and the caller
     * sees it shortened. A null or empty batch leaves everything unchanged, including
     * todayPosition.
     */
    public void updateContents(List<CompetitionListResponse.Content> list, int orientation) {
        List<CompetitionBean> resultList = new ArrayList<>();

        List<CompetitionListResponse.Content> contentList = list;
        // Taken once so every entry in the batch is compared with the same moment.
        long currentTime = System.currentTimeMillis();

        if(null != contentList && contentList.size() > 0) {
            Iterator<CompetitionListResponse.Content> it = contentList.iterator();
            while (it.hasNext()) {
                CompetitionListResponse.Content content = it.next();
                if (contents.contains(content)) {
                    it.remove();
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

                // startDate and startTime are both derived from one converted string, so they
                // describe the same moment.
                String dateTime = TimeUtils.getDateTimeString(content.startDate);
                bean.startDate = TimeUtils.formatDate(dateTime, dateFormat);
                bean.startTime = TimeUtils.formatDate(dateTime, timeFormat);

                // The multiple-teams layout is the default; only a list of exactly two teams
                // switches to 2, and onBindViewHolder relies on that when it reads team entries 0
                // and 1.
                bean.itemType = 3;
                // finished schedules with a recorded video get the replay status
                if((bean.competitionStatus == 3 || bean.competitionStatus == 5) && !TextUtils.isEmpty(bean.videoId) && bean.endDate < currentTime){
                    // Rows with -99 show their scores like rows with 3 and 5, and get their own
                    // button case in bindActionButton.
                    bean.competitionStatus = -99;
                }

                if (content.teamList != null) {
                    if (content.teamList.size() == 2) {
                        bean.itemType = 2;
                    }
                    bean.teamList.addAll(content.teamList);
                }

                // From here on startDate holds either a yyyy-MM-dd string or the localized today
                // label, and the prepend scan below matches that label to find today's row.
                if(TimeUtils.isToday(bean.startDate,dateFormat)){
                    bean.startDate = ResourceUtils.getString(R.string.today);
                }
                resultList.add(bean);
            }

            // Adds the already filtered list, so only entries new in this batch are recorded.
            this.contents.addAll(list);

            if(orientation == 1){
                appendBeans(resultList);
            } else {
                prependBeans(resultList);
            }

            // resultList indexes equal adapter positions here only because the batch was just
            // placed at the front of beans. A single-row batch or an appended batch skips the
            // search and sets todayPosition to 0.
            if(orientation == 0 && resultList.size() > 1){
                todayPosition = -1;
                lastPastIndex = -1;
                firstUpcomingIndex = -1;
                long diff = 0;
                long previousDiff = 0;
                String todayStr = ResourceUtils.getString(R.string.today);

                for (int i = 0;i < resultList.size(); i++) {
                    long date = TimeUtils.parseDate(resultList.get(i).startDate,dateFormat);
                    // A positive value means the row starts before selectedTime and a negative
                    // value means after; the loop stops at the first later row, so rows are
                    // expected in ascending start order.
                    long currentDiff = selectedTime - date;
                    if(todayStr.equals(resultList.get(i).startDate)){ //today
                        todayPosition = i;
                        break;
                    }else{
                        if(currentDiff > 0){
                            lastPastIndex = i;
                            previousDiff = currentDiff;
                        }else if(currentDiff < 0){
                            firstUpcomingIndex = i;
                            diff = currentDiff;
                            break;
                        }else {
                            todayPosition = i;
                            break;
                        }
                    }
                }

                // With no exact or today match, the nearer neighbour wins. For example, if
                // previousDiff is two days and diff is minus one day, 1 day is not greater than 2,
                // so the first upcoming row is chosen; equal distances also go to the upcoming
                // row. If only past rows were seen, diff stays 0 and the last past row is chosen;
                // if only later rows were seen, previousDiff stays 0 and the first upcoming row is
                // chosen.
                if(todayPosition == -1){
                    if(diff == 0 && previousDiff != 0){
                        todayPosition = lastPastIndex;
                    }else if(diff != 0 && previousDiff == 0){
                        todayPosition = firstUpcomingIndex;
                    }else{
                        long absDiff = Math.abs(diff);
                        long absPreviousDiff = Math.abs(previousDiff);
                        if(absDiff > absPreviousDiff){
                            todayPosition = lastPastIndex;
                        }else {
                            todayPosition = firstUpcomingIndex;
                        }
                    }
                }
            }else {
                todayPosition = 0;
            }
        }
    }

    /**
     * Updates the first row with this id in place and rebinds only that row. The status is stored
     * exactly as given, so the -99 mapping from updateContents is not applied, and an unknown id
     * changes nothing.
     */
    public void updateCompetitionStatus(long scheduleId, int status){
        for (int i = 0; i < beans.size(); i++){
            if(beans.get(i).competitionId == scheduleId){
                beans.get(i).competitionStatus = status;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Because contents is emptied as well, entries seen before are accepted again by the next
     * updateContents.
     */
    public void clear(){
        this.beans.clear();
        this.contents.clear();
        notifyDataSetChanged();
    }

    /**
     * A range insert is reported only when rows already existed and some were added; an empty
     * adapter or an empty batch (for example one made only of duplicates) falls back to a full
     * refresh.
     */
    private void appendBeans(List<CompetitionBean> list) {
        int originSize = beans.size();
        int newSize = list.size();
        beans.addAll(list);
        if (originSize > 0 && newSize > 0) {
            notifyItemRangeInserted(originSize, newSize);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * A full refresh is used because every existing row moves down by the size of the batch.
     */
    private void prependBeans(List<CompetitionBean> list) {
       this.beans.addAll(0,list);
       notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing for an out-of-range index.
     */
    public CompetitionBean getBean(int index){
        if(index >= 0 && index < beans.size()){
            return beans.get(index);
        }else{
            return null;
        }
    }

    /**
     * Returns 0 both for the first row and for an id that is not present, so callers cannot tell
     * those two cases apart.
     */
    public int indexOfCompetition(long competitionId){
        for(CompetitionBean bean : beans){
            if(bean.competitionId == competitionId){
                return beans.indexOf(bean);
            }
        }
        return 0;
    }

    /**
     * Stores the id and rebinds only index, so a row highlighted earlier keeps its frame until it
     * is bound again; index is expected to be the position of competitionId.
     */
    public void highlightCompetition(int index,long competitionId){
        highlightedId = competitionId;
        notifyItemChanged(index);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 selects the two-team layout in onCreateViewHolder, and any other value gets the
        // multiple-teams layout.
        return beans != null ? beans.get(position).itemType : 3;
    }

    @Override
    public int getItemCount() {
        return beans != null? beans.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType == 2){
            View twoTeams = inflater.inflate(R.layout.item_competition_two_team,parent,false);
            holder = new CompetitionViewHolder(twoTeams);
        }else {
            View multipleTeams = inflater.inflate(R.layout.item_competition_multiple_teams,parent,false);
            holder = new CompetitionMultipleTeamsViewHolder(multipleTeams);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CompetitionBean competitionBean = beans.get(position);

        if(holder instanceof CompetitionMultipleTeamsViewHolder){
            CompetitionMultipleTeamsViewHolder multipleTeamsViewHolder = (CompetitionMultipleTeamsViewHolder)holder;
            // The multiple-teams layout has no separate time view, so the start time is appended
            // to the name.
            multipleTeamsViewHolder.competitionTitle.setText(competitionBean.competitionName + " " + competitionBean.startTime);
            multipleTeamsViewHolder.eventTitle.setText(competitionBean.eventTitle);

            ImageLoadManager.getInstance().with(context).url(competitionBean.eventLogo).placeHolder(R.drawable.moren_icon).error(R.drawable.moren_icon).into(multipleTeamsViewHolder.eventLogo);

            bindActionButton(multipleTeamsViewHolder.actionButton, competitionBean);

            // Padding and background are set in both branches because holders are recycled and
            // would otherwise keep another row's highlight.
            if (highlightedId > 0 && highlightedId == competitionBean.competitionId) {
                multipleTeamsViewHolder.itemFrame.setPadding(inset, inset, inset, inset);
                multipleTeamsViewHolder.itemContainer.setPadding(0, selectedTopPadding, 0, selectedBottomPadding);

                multipleTeamsViewHolder.itemContainer.setBackground(context.getResources().getDrawable(R.drawable.yellow_square_white_bg_radius4));
            } else {
                multipleTeamsViewHolder.itemFrame.setPadding(0, 0, 0, 0);
                multipleTeamsViewHolder.itemContainer.setPadding(0, normalTopPadding, 0, normalBottomPadding);
                multipleTeamsViewHolder.itemContainer.setBackgroundColor(context.getResources().getColor(R.color.common_color_ffffff));
            }
        }else if(holder instanceof CompetitionViewHolder){
            CompetitionViewHolder competitionViewHolder = (CompetitionViewHolder)holder;
            competitionViewHolder.competitionTime.setText(competitionBean.startTime);
            competitionViewHolder.competitionTitle.setText(competitionBean.competitionName);
            competitionViewHolder.eventTitle.setText(competitionBean.eventTitle);

            // Reading two teams works because this holder type is created only for itemType 2,
            // which updateContents sets only when teamList has exactly two entries.
            competitionViewHolder.leftTeamName.setText(competitionBean.teamList.get(0).teamName);
            competitionViewHolder.rightTeamName.setText(competitionBean.teamList.get(1).teamName);

            ImageLoadManager.getInstance().with(context).url(competitionBean.eventLogo).placeHolder(R.drawable.moren_icon).error(R.drawable.moren_icon).into(competitionViewHolder.eventLogo);
            ImageLoadManager.getInstance().with(context).url(competitionBean.teamList.get(0).teamLogo).placeHolder(R.drawable.team_logo_default).error(R.drawable.team_logo_default).into(competitionViewHolder.leftTeamLogo);
            ImageLoadManager.getInstance().with(context).url(competitionBean.teamList.get(1).teamLogo).placeHolder(R.drawable.team_logo_default).error(R.drawable.team_logo_default).into(competitionViewHolder.rightTeamLogo);

            bindActionButton(competitionViewHolder.actionButton, competitionBean);
            // Statuses 3, 5 and -99 replace the time with the scores; any other status hides the
            // score layout.
            if (competitionBean.competitionStatus == 3
                    || competitionBean.competitionStatus == 5
                    || competitionBean.competitionStatus == -99) {
                competitionViewHolder.leftScore.setText("" + competitionBean.teamList.get(0).score);
                competitionViewHolder.rightScore.setText("" + competitionBean.teamList.get(1).score);

                competitionViewHolder.competitionTime.setVisibility(View.GONE);
                competitionViewHolder.scoreLayout.setVisibility(View.VISIBLE);
            } else {
                competitionViewHolder.competitionTime.setVisibility(View.VISIBLE);
                competitionViewHolder.scoreLayout.setVisibility(View.GONE);
            }

            if (highlightedId > 0 && highlightedId == competitionBean.competitionId) {
                competitionViewHolder.itemFrame.setPadding(inset, inset, inset, inset);
                competitionViewHolder.itemLayout.setPadding(0, selectedTopPadding, 0, selectedBottomPadding);

                competitionViewHolder.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.yellow_square_white_bg_radius4));
            } else {
                competitionViewHolder.itemFrame.setPadding(0, 0, 0, 0);
                competitionViewHolder.itemLayout.setPadding(0, normalTopPadding, 0, normalBottomPadding);
                competitionViewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.common_color_ffffff));
            }
        }

        // The bean is stored as the row view's tag, so code that only has the view can reach the
        // bean.
        holder.itemView.setTag(competitionBean);
    }

    /**
     * Visibility, clickability and padding are reset first because a recycled button may carry
     * another row's state; each status case then sets the text, colours, background and left icon.
     * An unknown status makes the button INVISIBLE, so it still takes up space.
     */
    private void bindActionButton(final TextView button, final CompetitionBean competitionBean) {
        button.setVisibility(View.VISIBLE);
        button.setClickable(true);
        button.setPadding(DensityUtil.dip2px(context, 9f), 0, DensityUtil.dip2px(context, 9f), 0);

        // setOnClickListener makes the view clickable again, so status 3's non-clickable state
        // only sticks because it is applied after this call.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClickListener.onBtnClick(button, competitionBean);
            }
        });

        int status = competitionBean.competitionStatus;
        switch (status) {
            case 1:
                button.setText(this.context.getResources().getString(R.string.esports_button1));
                button.setTextColor(this.context.getResources().getColor(R.color.text_color_white_to_brown));
                button.setBackground(this.context.getResources().getDrawable(R.drawable.btn_yellow_radius16));
                button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case 2:
                button.setText(this.context.getResources().getString(R.string.esports_button3));
                button.setTextColor(this.context.getResources().getColor(R.color.text_color_white_to_white));
                button.setPadding(DensityUtil.dip2px(context, 9f), 0, DensityUtil.dip2px(context, 9f), 0);
                button.setBackground(this.context.getResources().getDrawable(R.drawable.btn_red_radius16));
                button.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(R.drawable.ic_bird_play), null, null, null);
                break;
            case 3:
                button.setText(this.context.getResources().getString(R.string.esports_button4));
                button.setTextColor(this.context.getResources().getColor(R.color.text_color_white_to_white));
                button.setBackground(this.context.getResources().getDrawable(R.drawable.btn_gray_radius16));
                button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                button.setClickable(false);
                break;
            case 4:
                button.setText(this.context.getResources().getString(R.string.esports_button2));
                button.setTextColor(this.context.getResources().getColor(R.color.text_color_white_to_white));
                button.setTextColor(this.context.getResources().getColor(R.color.common_btn_color_grey));
                button.setBackground(this.context.getResources().getDrawable(R.drawable.btn_gray_square_radius16));
                button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case 5:
                button.setText(this.context.getResources().getString(R.string.esports_button5));
                button.setTextColor(this.context.getResources().getColor(R.color.text_color_white_to_white));
                button.setBackground(this.context.getResources().getDrawable(R.drawable.btn_blue_radius16));
                button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case -99: //视频回放
                button.setText(this.context.getResources().getString(R.string.js_main_match_watchvideo));
                button.setTextColor(this.context.getResources().getColor(R.color.text_color_white_to_white));
                button.setBackground(this.context.getResources().getDrawable(R.drawable.btn_blue_radius16));
                button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            default:
                button.setVisibility(View.INVISIBLE);
                break;
        }
    }

    public void setOnBtnClickListener(OnBtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    public interface OnBtnClickListener {
        void onBtnClick(TextView button,CompetitionBean competitionBean);
    }

    /**
     * Caches the views of the two-team layout; itemFrame carries the highlight inset, and
     * itemLayout carries the inner padding and background.
     */
    public static class CompetitionViewHolder  extends RecyclerView.ViewHolder {
        ImageView leftTeamLogo;
        ImageView rightTeamLogo;
        ImageView eventLogo;

        TextView eventTitle;
        TextView competitionTime;
        TextView leftTeamName;
        TextView rightTeamName;
        TextView competitionTitle;

        TextView actionButton;

        TextView rightScore;
        TextView leftScore;
        LinearLayout scoreLayout;

        FrameLayout itemFrame;
        RelativeLayout itemLayout;

        public CompetitionViewHolder(View itemView) {
            super(itemView);

            leftTeamLogo = (ImageView) itemView.findViewById(R.id.imv_left_team_logo);
            rightTeamLogo = (ImageView) itemView.findViewById(R.id.imv_right_team_logo);
            eventLogo = (ImageView) itemView.findViewById(R.id.imv_event_logo);

            eventTitle = (TextView) itemView.findViewById(R.id.txt_event_title);
            competitionTime = (TextView) itemView.findViewById(R.id.txt_competition_time);
            leftTeamName = (TextView) itemView.findViewById(R.id.txt_left_team_name);
            rightTeamName = (TextView) itemView.findViewById(R.id.txt_right_team_name);
            competitionTitle = (TextView) itemView.findViewById(R.id.txt_competition_title);

            actionButton = (TextView) itemView.findViewById(R.id.txt_btn_action);

            rightScore = (TextView) itemView.findViewById(R.id.txt_right_score);
            leftScore = (TextView) itemView.findViewById(R.id.txt_left_score);

            scoreLayout = (LinearLayout) itemView.findViewById(R.id.llt_score);

            itemFrame = (FrameLayout) itemView.findViewById(R.id.flt_item);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rlt_item);
        }
    }

    /**
     * Caches the views of the multiple-teams layout, which has no team or score views;
     * itemContainer takes the padding and background that itemLayout takes in the two-team layout.
     */
    public static class CompetitionMultipleTeamsViewHolder extends RecyclerView.ViewHolder {
        ImageView eventLogo;

        TextView eventTitle;
        TextView competitionTitle;

        TextView actionButton;

        FrameLayout itemFrame;
        LinearLayout itemContainer;

        public CompetitionMultipleTeamsViewHolder(View itemView) {
            super(itemView);

            eventLogo = (ImageView) itemView.findViewById(R.id.imv_event_logo);
            eventTitle = (TextView) itemView.findViewById(R.id.txt_event_title);
            competitionTitle = (TextView) itemView.findViewById(R.id.txt_competition_title);

            actionButton = (TextView) itemView.findViewById(R.id.txt_btn_action);

            itemFrame = (FrameLayout) itemView.findViewById(R.id.flt_item);
            itemContainer = (LinearLayout) itemView.findViewById(R.id.llt_item);
        }
    }
}
