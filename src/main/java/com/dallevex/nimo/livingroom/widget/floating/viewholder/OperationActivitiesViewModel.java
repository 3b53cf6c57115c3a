/*
 * Loads the operation activities for an anchor over Retrofit and exposes them to the floating
 * widget, together with two UI flags for whether the widget is visible and whether it is expanded.
 * The request runs on the io scheduler and delivers on the main thread, where the result is set on
 * activitiesLiveData; onCleared disposes the pending request.
 */
package com.dallevex.nimo.livingroom.widget.floating.viewholder;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.livingroom.bean.OperationActivitiesBean;
import com.dallevex.nimo.livingroom.serviceapi.api.OperationActivitiesService;
import com.dallevex.nimo.livingroom.serviceapi.request.OperationActivitiesRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class OperationActivitiesViewModel extends ViewModel {
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Public so views can observe it directly; it keeps its last value when a response or its data
     * is null.
     */
    public MutableLiveData<OperationActivitiesBean> activitiesLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> expandedLiveData;
    public OperationActivitiesViewModel(){
        // Visibility starts as true, while expanded has no value until setExpanded is first
        // called, so its observers receive nothing before that.
        visibleLiveData.setValue(true);
        expandedLiveData = new MutableLiveData<>();
    }
    /**
     * Each call adds another request without cancelling the previous one, so after two quick calls
     * the response that arrives last is the one shown.
     */
    public void loadActivities(long anchorId, String regionId, String languageId, String finalLan){
        OperationActivitiesRequest request = new OperationActivitiesRequest(anchorId);
        disposables.add(
         RetrofitManager.getInstance().get(OperationActivitiesService.class)
                 .getOperationActivities(request, regionId, languageId, finalLan)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Consumer<CommonResponseBean<OperationActivitiesBean>>() {
                     @Override
                     public void accept(CommonResponseBean<OperationActivitiesBean> tCommonResponseBean) throws Exception {
                         onActivitiesResult(tCommonResponseBean);
                     }

                     public void onActivitiesResult(CommonResponseBean<OperationActivitiesBean> tCommonResponseBean) throws Exception {
                         if(tCommonResponseBean != null && tCommonResponseBean.getData() != null){
                             activitiesLiveData.setValue(tCommonResponseBean.getData());
                         }
                     }
                 }));
    }

    public MutableLiveData<Boolean> getExpandedLiveData() {
        return expandedLiveData;
    }

    public MutableLiveData<Boolean> getVisibleLiveData() {
        return visibleLiveData;
    }

    public void setExpanded(boolean expanded){
        expandedLiveData.setValue(expanded);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once disposed, the composite disposes anything added to it afterwards, so a later
        // loadActivities call would deliver nothing.
        if(!disposables.isDisposed()){
            disposables.dispose();
        }
    }

}
