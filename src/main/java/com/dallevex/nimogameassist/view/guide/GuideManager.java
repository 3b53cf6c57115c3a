/*
 * Runs a multi-page first-use guide as an overlay on the activity's content FrameLayout. start
 * adds the GuideView with a scale layout transition and gives it the shared listener with index 0.
 * Later pages are swapped inside the GuideView's parent view whenever a page calls onNext: the
 * page at the given index is removed and the next one is added. Going past the last page, a skip
 * or any failure leads to dismiss, which releases every page, removes the views, nulls all
 * references and posts a GuideClose event. After dismiss the manager cannot be reused, as its page
 * list is null.
 */
package com.dallevex.nimogameassist.view.guide;

import android.animation.LayoutTransition;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.guide.GuideViewPage;
import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.AnimatorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Usage :
 *     guideManager = GuideManager.create(activity).addPages(pages).start();
 * 注意：page页实现IOnGuidePageListener接口，记得要判空，page的每页都必须setGuideListener
 *
 * */
public class GuideManager {

    /**
     * The fields below are nulled by dismiss; later calls find them null and do nothing, dismiss,
     * or throw in the add methods.
     */
    private BaseAppCompatActivity activity;
    private List<GuideViewPage> pages;
    private IOnGuideListener listener;
    private boolean showing = false;
    private FrameLayout decorView;
    private GuideView guideView;
    private ViewGroup currentContainer;

    public GuideManager(BaseAppCompatActivity liveActivity) {
        this.activity = liveActivity;
        pages = null;
        pages = new ArrayList<>();
        decorView = (FrameLayout) liveActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        guideView = new GuideView(liveActivity);
        initListener();
    }

    /**
     * Stores false under "guide_first" in shared config before building the manager.
     */
    public static GuideManager create(BaseAppCompatActivity liveActivity){
        SharedConfig.getInstance(liveActivity).commitBoolean("guide_first",false);
        return new GuideManager(liveActivity); }

    private void initListener() {
        listener = new IOnGuideListener() {
            @Override
            public void onNext(final View view, int pageIndex) {

                if(guideView ==null || guideView.getParentView() ==null){
                    return;
                }
                if(pageIndex>=0){
                    onPageHidden(guideView.getParentView(),pageIndex);
                    onPageShown(guideView.getParentView(),pageIndex+1);
                }else if(pageIndex==-1){
                    onPageShown(guideView.getParentView(),pageIndex+1);
                }

            }

            @Override
            public void onSkip(boolean immediately) {
                if(immediately){
                    if(currentContainer!=null){
                        if(currentContainer instanceof GuideView){
                            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "guide_skip_click","","position","hello");
                            LogUtils.b("huehn onClosePage hello");
                        }else if(currentContainer instanceof GuideSpeedView){
                            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "guide_skip_click","","position","connecting");
                            LogUtils.b("huehn onClosePage connecting");
                        }else if(currentContainer instanceof GuideGameView){
                            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "guide_skip_click","","position","game");
                            LogUtils.b("huehn onClosePage game");
                        }
                    }
                }
                dismiss();
            }

            @Override
            public void onPageShown(ViewGroup pageView, int pageIndex) {
                showPage(pageIndex, pageView);
            }

            @Override
            public void onPageHidden(ViewGroup pageView, int pageIndex) {
                hidePage(pageIndex, pageView);
            }

            @Override
            public void onDescriptionSet(DesBean description, DesBean description2, int pageIndex) {
                // Updates from an index at or past the page count, or after dismiss, are ignored.
                if (pages != null && pageIndex < pages.size()) {
                    setDescription(description, description2);
                }


            }

            @Override
            public void onHeadImage(boolean showAnimation, Drawable drawable) {
                if(guideView!=null){
                    // The animation takes priority, so the drawable is ignored when showAnimation
                    // is true.
                    if(showAnimation){
                        guideView.showAnimation();
                    }else if(drawable!=null){
                        guideView.showHeadImage(drawable);
                    }
                }
            }

            @Override
            public void onGameSelected(GameListSettingRsp.GameList.GameDetailListBean result, boolean isGuidePage, boolean agreen) {
                // Posted as sticky, so a subscriber that registers after the guide closes still
                // gets the chosen game.
                EventBusUtil.postSticky(new EBMessage.GuideToStartLive(result,isGuidePage,agreen));
            }
        };
    }

    /**
     * The new page's position is the list size before adding, e.g. 2 for the third page. Throws
     * once dismiss has nulled the list.
     */
    public GuideManager addPage(GuideViewPage page) throws NullPointerException {
        if (pages == null || page ==null)
            throw new NullPointerException("method addPage : GuideManager pageList is Null");
        page.setPosition(pages.size());
        pages.add(page);
        return this;
    }

    /**
     * Replaces any pages already added and numbers the given ones 0 upwards; the positions are set
     * on the caller's page objects.
     */
    public GuideManager addPages(List<GuideViewPage> pages) throws NullPointerException {
        if (this.pages == null || pages ==null)
            throw new NullPointerException("method addPages : GuideManager pageList is null");
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setPosition(i);
        }
        this.pages.clear();
        this.pages.addAll(pages);
        return this;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Any exception while attaching is printed and swallowed, so start still leaves showing true.
     */
    private void showGuide(){
        try{
            if (activity != null && guideView!=null && decorView!=null) {
                guideView.setGuideListener(listener,0);
                AnimatorUtils.setScaleLayoutTransition(decorView, new LayoutTransition.TransitionListener() {
                    @Override
                    public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                        LogUtils.b("huehn guide decorView startTransition");
                    }

                    @Override
                    public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                        LogUtils.b("huehn guide decorView endTransition");
                    }
                });
                decorView.addView(guideView);
                currentContainer = guideView;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void removeGuideView(){
        if(guideView!=null && decorView!=null){
            try{
                decorView.removeView(guideView);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Does nothing without pages; showing is set before the view is attached.
     */
    public void start() {
        if (pages == null || pages.size() <= 0 || guideView ==null) {
            return;
        }
        this.showing = true;
        showGuide();

    }

    /**
     * An index at or past the page count ends the guide, so the step after the last page
     * dismisses. Each shown page gets the listener and its own index, and becomes the current
     * container that onSkip uses for its report.
     */
    private void showPage(int index,ViewGroup container){
        if (index >= pages.size()) {
            dismiss();
            return;
        }
        if (activity!= null){
            if(pages!=null && index>=0 && listener!=null){
                pages.get(index).getPage().setGuideListener(listener, index);
                container.addView(pages.get(index).getPage().getContainer(), pages.get(index).getLayoutParams());
                currentContainer = pages.get(index).getPage().getContainer();
                return;
            }
        }
        dismiss();
    }

    /**
     * An index out of range, or a call after dismiss, dismisses instead.
     */
    private void hidePage(int index,ViewGroup container){
        if(activity != null){
            if(pages!=null && index<pages.size() && index >=0){
                container.removeView(pages.get(index).getPage().getContainer());
                return;
            }
        }
        dismiss();
    }

    /**
     * Newlines become "<br />" because Html.fromHtml treats raw newlines as plain spaces. A
     * missing or empty description gives an empty line. A size of 0 or less keeps the previous
     * text size.
     */
    private void setDescription(DesBean description, DesBean description2) {
        if(activity == null || guideView ==null)
            return;
        String text1 = "";
        String text2 = "";
        if(description !=null && !TextUtils.isEmpty(description.getText())){
            if(description.getText().contains("\n")){
                text1 = description.getText().replace("\n","<br />");
            }else{
                text1 = description.getText();
            }
        }

        if(description2 !=null && !TextUtils.isEmpty(description2.getText())){
            if(description2.getText().contains("\n")){
                text2 = description2.getText().replace("\n","<br />");
            }else{
                text2 = description2.getText();
            }
        }
        guideView.getDesText().setText(Html.fromHtml(text1));
        if(description !=null && description.getTextSize()>0)
            guideView.getDesText().setTextSize( TypedValue.COMPLEX_UNIT_SP, description.getTextSize());
        guideView.getDes2Text().setText(Html.fromHtml(text2));
        if(description2 !=null && description2.getTextSize()>0)
            guideView.getDes2Text().setTextSize(TypedValue.COMPLEX_UNIT_SP,description2.getTextSize());
    }

    private ViewGroup getCurrentContainer(){
        return currentContainer;
    }

    /**
     * Each page is released and the guide's parent view is emptied before the guide itself is
     * removed from the content view. If any step throws, the catch still nulls the references.
     * GuideClose is posted in both cases.
     */
    public void dismiss() {
        try{
            showing = false;
            if(this.pages!=null){
                for(int i = 0;i < pages.size(); i++){
                    GuideViewPage guideViewPage = this.pages.get(i);
                    guideViewPage.getPage().release();
                }
                pages.clear();
                pages = null;
            }
            if(guideView!=null){
                guideView.getParentView().removeAllViews();
                removeGuideView();
                guideView = null;
                decorView = null;
            }
            currentContainer = null;
            activity = null;
        }catch (Exception e){
            activity = null;
            guideView = null;
            pages = null;
            currentContainer = null;
            e.printStackTrace();
        }
        EventBusUtil.post(new EBMessage.GuideClose());
    }


}
