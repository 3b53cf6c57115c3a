/*
 * Builds the floating chat panel: a two-tab pager whose first tab is a MessageToolContainer and
 * whose second is a MessageDimonToolContainer, both of which write to one shared ChatSigTextView.
 * initView inflates the layout, creates both containers, links their presenters, and builds the
 * pager with tab listeners that toggle the input row, restyle tabs and report statistics.
 * setExpandMode switches between the full chat view and the single chat line. releaseViews
 * releases both containers.
 */
package com.dallevex.nimogameassist.ui.floattools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.base.BaseView;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.rtmp.util.LiveToolHelper;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.ChatSigTextView;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.floatscreen.MessageDimonToolContainer;
import com.dallevex.nimogameassist.utils.UiUtils;
import com.dallevex.nimogameassist.view.tabViewPager.LivePublicMessageTabPagerData;
import com.dallevex.nimogameassist.view.tabViewPager.TabViewPager;

public class MessageToolView extends BaseView {
    /**
     * These are public statics shared by every instance; setOrientation overwrites
     * orientationLandscape for all of them.
     */
    public static int orientationLandscape = LiveToolHelper.maxWidth;
    public static int orientationPortrait = LiveToolHelper.maxWidth;
    public static int widthLandscape = LiveToolHelper.buttonHeight;
    public static int widthPortrait = LiveToolHelper.panelHeight;
    private View normalChatView;
    private LinearLayout chatLine;
    private LinearLayout chatInputLayout;
    private ChatSigTextView sigTextView;
    private TabViewPager viewPager;
    private LivePublicMessageTabPagerData<MessageToolContainer> messageTabData;
    private LivePublicMessageTabPagerData<MessageDimonToolContainer> dimonTabData;
    private MessageToolContainer messageToolContainer;
    private MessageDimonToolContainer dimonToolContainer;

    /**
     * Landscape restores LiveToolHelper.maxWidth. Portrait copies orientationPortrait, which
     * starts as that same maxWidth unless other code has changed it.
     */
    public void setOrientation(boolean isLanscape){
        if(isLanscape){
            orientationLandscape = LiveToolHelper.maxWidth;
        }else {
            orientationLandscape = orientationPortrait;
        }
    }

    public MessageToolView(Context context) {
        super(context);
    }

    public MessageToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageToolView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void initView() {
        UiUtils.inflateLayout(getContext(), R.layout.br_pub_tool_message_board, this, true);
        initViews();
    }

    private void initViews() {
        sigTextView = findViewById(R.id.sig_text_view);
        normalChatView = findViewById(R.id.chat_normal);
        chatLine = findViewById(R.id.chat_line);
        chatInputLayout = findViewById(R.id.chat_input_layout);
        viewPager = findViewById(R.id.channel_chat_view_pager);
        // Both containers are created here rather than inflated, and each is handed the same
        // sigTextView, so messages from either tab appear on the one signature line.
        messageToolContainer = new MessageToolContainer(getContext());
        messageToolContainer.setSigTextView(sigTextView);
        dimonToolContainer = new MessageDimonToolContainer(getContext());
        dimonToolContainer.setSigTextView(sigTextView);
        LogUtils.b("jdoe MessageToolView presenter1 : "+messageToolContainer.getMessagePresenter() +"      2 : "+dimonToolContainer.getMessagePresenter());
        // The presenters are linked, and both are given config id 2, only when each container
        // already has a presenter. If either one is null, the tabs still show but remain unlinked.
        if(messageToolContainer.getMessagePresenter() != null && dimonToolContainer.getMessagePresenter() != null){
            messageToolContainer.getMessagePresenter().addDimon(dimonToolContainer.getMessagePresenter());
            LogUtils.b("jdoe MessageToolView presenter2");
            messageToolContainer.getMessagePresenter().setConfigId(2);
            dimonToolContainer.getMessagePresenter().setConfigId(2);
        }

        messageTabData = new LivePublicMessageTabPagerData<>(getContext().getResources().getString(R.string.br_floatingwindow_chat_interactive_message), messageToolContainer);
        dimonTabData = new LivePublicMessageTabPagerData<>(getContext().getResources().getString(R.string.br_liveroom_chat_gift_record), dimonToolContainer);
        // Tabs are added in order, so position 0 is the message container and position 1 is the
        // other container. Swiping is disabled, and the pager opens on tab 0.
        viewPager.addTab(messageTabData)
                .addTab(dimonTabData)
                .setScrollable(false)
                .setCustomTabLayout(R.layout.br_float_tab_layout, R.id.float_message_tab_text)
                .setChangeListener(new TabViewPager.ITabViewPagerChangeListener() {

                    @Override
                    public void onPageSelected2(int position, View tabView) {
                        // Both lists get handleTouchUp on every page change, whichever tab is left
                        // or entered.
                        if (messageToolContainer != null && messageToolContainer.getPubScreenListView() != null) {
                            messageToolContainer.getPubScreenListView().handleTouchUp();
                        }
                        if (dimonToolContainer != null && dimonToolContainer.getPubScreenListView() != null) {
                            dimonToolContainer.getPubScreenListView().handleTouchUp();
                        }
                        // The chat input row is visible only on tab 0 and is hidden for any other
                        // position.
                        if (position == 0 && chatInputLayout != null) {
                            chatInputLayout.setVisibility(VISIBLE);
                        } else if (chatInputLayout != null) {
                            chatInputLayout.setVisibility(GONE);
                        }

                        if (position == 0) {
                            // The reported type string equals the tab position, and only positions
                            // 0 and 1 are reported.
                            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "floating/massage/area/show", "", "type", "0");
                        } else if (position == 1) {
                            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "floating/massage/area/show", "", "type", "1");
                        }

                    }

                    @Override
                    public void onPageUnselected(int position, View tabView) {

                    }

                    @Override
                    public void onPageScrolled2(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged2(int state) {

                    }
                })
                .setTabClickListener(new TabViewPager.ITabViewPagerTabClickListener() {
                    @Override
                    public void onTabClicked(int position, View tabView) {
                        // Only LinearLayout tab views are restyled. If the text view is missing,
                        // the method returns before the click statistic is reported.
                        if(tabView instanceof LinearLayout){
                            TextView tab = ((LinearLayout)tabView).findViewById(R.id.float_message_tab_text);
                            if(tab == null){
                                return;
                            }
                            tab.setTextColor(getContext().getResources().getColor(R.color.white));
                            tab.setBackground(getContext().getResources().getDrawable(R.drawable.br_corners_purple_6f00ed_bg));
                        }


                        if (position == 0) {
                            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "floating/massage/area/tab/click", "", "type", "0");
                        } else if (position == 1) {
                            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "floating/massage/area/tab/click", "", "type", "1");
                        }
                    }

                    @Override
                    public void onTabUnselected(int position, View tabView) {
                        // Restores the unselected look, undoing the colours and background applied
                        // in onTabClicked.
                        if(tabView instanceof LinearLayout){
                            TextView tab = ((LinearLayout)tabView).findViewById(R.id.float_message_tab_text);
                            if(tab == null){
                                return;
                            }
                            tab.setTextColor(getContext().getResources().getColor(R.color.br_b3fffffff));
                            tab.setBackground(getContext().getResources().getDrawable(R.drawable.br_float_tab_bg));

                        }
                    }
                })
                .setCurrentIndex(0)
                .build();
    }

    @Override
    protected void releaseViews() {
        if (messageToolContainer != null) {
            messageToolContainer.release();
        }
        if(dimonToolContainer != null){
            dimonToolContainer.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * The full chat view and the single chat line are mutually exclusive: exactly one of them is
     * visible after each call.
     */
    public void setExpandMode(boolean isExpand){
        if(isExpand){
            normalChatView.setVisibility(VISIBLE);
            chatLine.setVisibility(GONE);
        }else {
            normalChatView.setVisibility(GONE);
            chatLine.setVisibility(VISIBLE);
        }
    }

    /**
     * Drops the panel's child views once it has been released.
     */
    public void clear() {
        removeAllViews();
    }

    public boolean isExpandMode(){
        // Reads the state back from visibility, so it reflects the last setExpandMode call or the
        // inflated default.
        return normalChatView.getVisibility() == VISIBLE;
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
