/*
 * Bridges the update view and several data models: it starts requests for app updates, hot search
 * terms, game info, the daily lottery switch, activity tasks and remote log collection, then
 * pushes the results back through INiMoUpdateView. Most entry points read getView() first and
 * return early when no view is attached; several network calls are bound to the view's
 * RxActivityLifeManager so they stop at activity DESTROY. The lottery flow is two-staged: the
 * switch response decides whether a second request for lottery times is made before the view is
 * updated. Log upload zips local log data, uploads every .zip file in the data directory to S3 one
 * after another, and reports each successful upload back to the server.
 */
package com.dallevex.nimo.common.update.presenter.impl;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.duowan.NimoSailTaf.SearchUiHotRsp;
import com.dallevex.nimo.entity.transdown.ActivityTaskBean;
import com.dallevex.nimo.common.bean.LogCollectTransDownPacketRsp;
import com.dallevex.nimo.common.task.taskapi.model.ITaskModel;
import com.dallevex.nimo.common.task.taskapi.model.impl.TaskModelImpl;
import com.dallevex.nimo.common.update.model.IUpdateModel;
import com.dallevex.nimo.common.update.model.impl.UpdateModelImpl;
import com.dallevex.nimo.common.update.presenter.AbsUpdatePresenter;
import com.dallevex.nimo.common.update.serviceapi.request.ReJoinRequest;
import com.dallevex.nimo.repository.home.request.UpdateAppRequest;
import com.dallevex.nimo.common.update.serviceapi.request.UploadLogRequest;
import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;
import com.dallevex.nimo.common.update.serviceapi.response.UpdateBean;
import com.dallevex.nimo.common.update.serviceapi.response.UploadLogBean;
import com.dallevex.nimo.common.update.view.base.INiMoUpdateView;
import com.dallevex.nimo.common.utils.S3FileTransfer;
import com.dallevex.nimo.homepage.data.bean.DailyLotterySwitchBean;
import com.dallevex.nimo.homepage.data.bean.DailyLotterySwitchDataBean;
import com.dallevex.nimo.homepage.data.model.IShowGameModel;
import com.dallevex.nimo.homepage.data.model.impl.ShowGameModelImpl;
import com.dallevex.nimo.homepage.data.request.DailyLotterySwitchRequest;
import com.dallevex.nimo.homepage.data.response.GameByIdResponse;
import com.dallevex.nimo.search.api.request.SearchBaseRequest;
import com.dallevex.nimo.search.api.response.SearchHotBean;
import com.dallevex.nimo.search.model.ISearch;
import com.dallevex.nimo.search.model.impl.SearchServiceImpl;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.model.ILanguageModel;
import com.dallevex.nimo.usersystem.model.impl.LanguageModelImpl;
import com.dallevex.nimo.usersystem.model.udp.IUdbModel;
import com.dallevex.nimo.usersystem.model.udp.impl.UdbModelImpl;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.util.ZipUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.log.utils.NiMoLogUtils;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.duowan.NimoStreamer.LotteryTimesReq;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.FileUtil;
import huya.com.libcommon.utils.Md5Util;
import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.BaseObservableListener;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class UpdatePresenterImpl extends AbsUpdatePresenter {
    private static final String TAG="UpdatePresenterImpl";

    /**
     * Each model is created in the constructor and kept for the presenter's lifetime; none of them
     * are shared with other presenter instances.
     */
    private IUpdateModel updateModel;
    private IUdbModel udbModel;
    private ISearch searchModel;
    private IShowGameModel showGameModel;
    private ITaskModel taskModel;
    private ILanguageModel languageModel;

    public UpdatePresenterImpl() {
        updateModel = new UpdateModelImpl();
        udbModel = new UdbModelImpl();
        searchModel = new SearchServiceImpl();
        showGameModel = new ShowGameModelImpl();
        taskModel = new TaskModelImpl();
        languageModel = new LanguageModelImpl();
    }

    @Override
    public void checkAppUpdate(UpdateAppRequest request) {
        INiMoUpdateView mView = getView();
        if (mView == null){
            return;
        }
        if (CommonUtil.getFirstStartTime() <= 0){
            // The result reaches the view through showUpdateInfo: either the update data or an
            // explicit null when the response or its data is missing.
            updateModel.checkUpdate(mView.getRxActivityLifeManager(), request, new DefaultObservableSubscriber<UpdateBean>(new SubscriberObservableListener() {
                @Override
                public void onNext(Object o) {
                    handleUpdateBean((UpdateBean)  o);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onStart() {

                }

                public void handleUpdateBean(UpdateBean o) {
                    if (o != null && o.getData() != null) {
                        // The "should_update" flag in the "update_file" preferences defaults to
                        // true, so on a fresh install any update data is shown; when the flag is
                        // false and data exists, the view is not called at all.
                        boolean is_should_update = SharedPreferenceManager.ReadBooleanPreferences("update_file","should_update",true);
                        if(is_should_update){
                            mView.showUpdateInfo(o.getData());
                        }
                    } else {
                        // The cast to UpdateAppDataBean picks the showUpdateInfo overload when
                        // passing null, which signals "no update" to the view.
                        mView.showUpdateInfo((UpdateAppDataBean) null);
                    }
                }
            }));
        }
    }

    /**
     * Clears the cached UDB login data through the model; it does not touch the view.
     */
    public void refreshUdbData(){
        udbModel.clearLoginCache();
    }

    public void loadSearchHot() {
        if (getView() == null){
            return;
        }
        // searchHot receives two subscribers: the first handles a SearchHotBean, the second a
        // SearchUiHotRsp, and both end in showHotSearch. Errors from either are ignored, so on
        // failure the view keeps whatever it already shows.
        searchModel.searchHot(getView().getRxActivityLifeManager(),new SearchBaseRequest(), new DefaultObservableSubscriber<>(new BaseObservableListener() {
            @Override
            public void onError(int errorCode, String message) {
            }



            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Object o) {
                handleSearchHot((SearchHotBean) o);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
            public void handleSearchHot(SearchHotBean searchHotBean) {
                // The view is checked again here because the response arrives asynchronously and
                // the view may have been detached since the request started.
                if(getView() == null){
                    return;
                }
                if (searchHotBean!=null && searchHotBean.data!=null){
                    getView().showHotSearch(searchHotBean.data);
                }
            }
        }), new DefaultObservableSubscriber<>(new BaseObservableListener() {
            @Override
            public void onError(int errorCode, String message) {
            }



            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Object o) {
                handleSearchUiHot((SearchUiHotRsp) o);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
            public void handleSearchUiHot(SearchUiHotRsp searchHotBean) {
                if(getView() == null){
                    return;
                }
                // All three levels, the response, its data and data.result, must be non-null
                // because convertSearchHot dereferences data.result without checks.
                if (searchHotBean!=null && searchHotBean.data!=null){
                    if(null != searchHotBean.data.result){
                        getView().showHotSearch(convertSearchHot(searchHotBean).data);
                    }
                }
            }
        }));
    }

    /**
     * Builds a SearchHotBean from the UI response by copying only the config and statistics of
     * data.result; any other fields of the result are dropped. Callers must ensure data.result is
     * non-null.
     */
    private SearchHotBean convertSearchHot(SearchUiHotRsp searchUiHotRsp){
        SearchHotBean bean = new SearchHotBean();
        bean.data = new SearchHotBean.Data();
        bean.data.setConfig(searchUiHotRsp.data.result.getConfig());
        bean.data.setStatistics(searchUiHotRsp.data.result.getStatistics());
        return bean;
    }

    /**
     * Zips the LogManager log directory into "<filePath>/anchorLog.zip.tmp". Any exception is
     * printed and swallowed, so uploadLog continues even if this archive is not created.
     */
    private void zipLogFiles(String filePath) {
        String logPath = LogManager.getInstance().getLogPath();
        // The ".tmp" suffix means this file name ends with ".tmp", not ".zip", so the later .zip
        // filter in uploadLog skips it.
        String zipFilePath = filePath + "/anchorLog.zip.tmp";
        try {
            ZipUtils.zip(logPath, zipFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs the local logs and uploads them to the S3 bucket and directory named in the server
     * packet, then reports each successful upload to the server with its task id, MD5 and path.
     * Nothing happens if no view is attached, since the view's life manager is needed to bind the
     * chain.
     */
    public void uploadLog(LogCollectTransDownPacketRsp response) {
        if (getView() == null){
            return;
        }
        final UploadLogBean uploadLogBean = new UploadLogBean();
        uploadLogBean.setIdentityPool(response.getUserIdentityId());
        uploadLogBean.setRegion(response.getRegion());
        uploadLogBean.setUploadPath(response.getS3DirPath());
        uploadLogBean.setBucketName(response.getBucketName());
        uploadLogBean.setTaskId(response.getTaskId().intValue());
        // A user id of zero or less is normalised to 0, so the upload name still has a numeric
        // user part when nobody is logged in.
        uploadLogBean.setUdbId(UserMgr.getInstance().getUdbUserId() > 0 ? UserMgr.getInstance().getUdbUserId() : 0);
        // Name format is uploadPath/udbId_adr_versionCode_date.zip; for example path "logs", user
        // 123 and version code 45 give "logs/123_adr_45_<formatted date>.zip". Every file uploaded
        // in this call uses the same name.
        uploadLogBean.setServeName(uploadLogBean.getUploadPath() + "/" + uploadLogBean.getUdbId()+ "_adr_" + CommonViewUtil.getScreenMasterVersionCode() + "_" + CommonUtil.getFormatDate(System.currentTimeMillis()) + ".zip");
        // S3FileTransfer must be initialised with the identity pool and region before any upload
        // call in the chain below.
        S3FileTransfer.initialize(uploadLogBean.getIdentityPool(),uploadLogBean.getRegion());
        final String logZipFile = NiMoLogUtils.getLogZipFile();
        // This zip runs synchronously on the calling thread, before the Rx chain is built.
        zipLogFiles(NiMoLogUtils.getDataFilePath());
        final RxActivityLifeManager lifeManager = getView().getRxActivityLifeManager();
        Observable.just(NiMoLogUtils.getDataFilePath()).map(new Function<String, String>() {
            @Override
            public String apply(String dataPath) throws Exception {
                // Runs once for the single data path: it cleans temporary files out of the data
                // directory and packs it into logZipFile before the directory is listed.
                final File file = new File(dataPath);
                //过滤掉nimosdkmedia-trans开头、bak结尾的临时文件
                FileUtil.deleteFile(file,"nimosdkmedia-trans","bak");
                FileUtil.zipFiles(new File[]{file}, logZipFile,"Record");
                return NiMoLogUtils.getDataFilePath();
            }
        }).flatMap(new Function<String, ObservableSource<File>>() {
            @Override
            public ObservableSource<File> apply(String dataPath) throws Exception {
                final File dataDir = new File(dataPath);
                // A missing or non-directory data path turns into an error with "No Left File",
                // which ends the chain in the failure consumer without any upload.
                if (dataDir.exists()  && dataDir.isDirectory()){
                    return Observable.fromArray(dataDir.listFiles());
                }else {
                    return Observable.error(new Exception("No Left File"));
                }

            }
        }).observeOn(Schedulers.io()).filter(new Predicate<File>() {
            @Override
            public boolean test(File file) throws Exception {
                return file.getName().endsWith(".zip");
            }
        }).concatMap(new Function<File, ObservableSource<Boolean>>() {
            // concatMap subscribes to the next file's upload only after the previous inner
            // Observable completes, so files are uploaded one at a time and in listing order.
            @Override
            public ObservableSource<Boolean> apply(final File file) throws Exception {
                return Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                        // The MD5 is stored on the shared uploadLogBean, so the value read when
                        // reporting a result is whatever the most recent file set.
                        uploadLogBean.setMd5(Md5Util.getFileMD5(file));
                        S3FileTransfer.upload(file.getAbsolutePath(), uploadLogBean.getServeName(), uploadLogBean.getBucketName(), new TransferListener() {
                            @Override
                            public void onStateChanged(int id, TransferState state) {
                                // Only the terminal states COMPLETED and FAILED finish the inner
                                // Observable, emitting true or false; other transfer states are
                                // ignored and keep the stream open.
                                if (state == TransferState.COMPLETED) {
                                    emitter.onNext(true);
                                    emitter.onComplete();
                                } else if (state == TransferState.FAILED) {
                                    emitter.onNext(false);
                                    emitter.onComplete();
                                }
                            }

                            @Override
                            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

                            }

                            @Override
                            public void onError(int id, Exception ex) {
                                // An S3 error is raised as an Rx error rather than a false value,
                                // which stops all remaining uploads and goes to the failure
                                // consumer.
                                emitter.onError(ex);
                            }
                        });
                    }
                });

            }
        }).doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Runs after every upload result, true or false, and deletes all files under the
                // NiMo log path.
                FileUtil.delAllFile(NiMoLogUtils.getNiMoLogPath());
            }
        }).compose(lifeManager.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.<Boolean>applySchedulers()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Only successful uploads are reported; a false result skips the server call but
                // still reaches the log line below.
                if (aBoolean){
                    UploadLogRequest request = new UploadLogRequest();
                    request.setTaskId(uploadLogBean.getTaskId());
                    request.setMd5(uploadLogBean.getMd5());
                    request.setFullPathName(uploadLogBean.getServeName());
                    updateModel.uploadLog(lifeManager,request);
                }
                huya.com.libcommon.log.LogManager.d(TAG, "upload file success!");
            }
        }, new Consumer<Throwable>() {
            // Receives errors from any stage: a missing data directory, a failing map step or an
            // S3 onError.
            @Override
            public void accept(Throwable throwable) throws Exception {
                huya.com.libcommon.log.LogManager.d(TAG, "upload file fail!");
            }
        });
    }

    /**
     * Loads one game by id and passes the full response to the view only when the code is 200 and
     * data is present; other responses are dropped and errors are only logged. The view captured
     * here is used without a later null check.
     */
    public void loadGameById(int gameId) {
        INiMoUpdateView mView = getView();
        if (mView == null) {
            return;
        }
        showGameModel.loadGameById2(mView.getRxActivityLifeManager(), gameId, new DefaultObservableSubscriber<>(new SubscriberObservableListener() {
            @Override
            public void onNext(Object o) {
                handleGameById((GameByIdResponse) o);
            }

            @Override
            public void onError(int errorCode, String message) {
                huya.com.libcommon.log.LogManager.d(TAG, "errorMessage=%s", message);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }

            public void handleGameById(GameByIdResponse o) {
                // For example a response with code 200 but null data is silently ignored.
                if (o.code == 200 && o.getData() != null) {
                    huya.com.libcommon.log.LogManager.d(TAG, "code=%d", o.code);
                    mView.showGameInfo(o);
                }
            }
        }));
    }

    /**
     * Fetches the daily lottery switch and decides from it whether a second request for lottery
     * times is needed; the request is bound to the view's life manager until DESTROY.
     */
    @Override
    public void queryLotterySwitch() {
        INiMoUpdateView mView = getView();
        if (mView != null) {
            DailyLotterySwitchRequest request = new DailyLotterySwitchRequest();
            request.setActivityId(100007);
            DefaultObservableSubscriber<DailyLotterySwitchBean> rxSubscriber =
                    new DefaultObservableSubscriber<>(new SubscriberObservableListener() {

                        @Override
                        public void onNext(Object o) {
                            handleLotterySwitch((DailyLotterySwitchBean) o);
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            super.onError(errorCode, message);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onStart() {

                        }

                        public void handleLotterySwitch(DailyLotterySwitchBean o) {
                            if (o != null && o.getData() != null && o.getData().getLotterySwitchView() != null) {
                                DailyLotterySwitchDataBean dataBean = o.getData().getLotterySwitchView();
                                // An empty order batch id means lottery is not possible: the bean
                                // is marked canLottery=false and shown immediately, with no second
                                // request.
                                if (CommonUtil.isEmpty(dataBean.getOrderBatchId())) {
                                    dataBean.setCanLottery(false);
                                    huya.com.libcommon.log.LogManager.d(TAG, "Can Not Lottery");
                                    mView.showLotterySwitch(dataBean);
                                } else {
                                    // With a batch id the bean is marked canLottery=true, but the
                                    // view is only updated after requestLottery returns, so the
                                    // times request decides what is finally shown.
                                    dataBean.setCanLottery(true);
                                    huya.com.libcommon.log.LogManager.d(TAG, "Can Lottery");
                                    requestLottery(mView.getRxActivityLifeManager(), o.getData().getLotterySwitchView());
                                }
                            }
                        }
                    });
            updateModel.fetchDailyLotterySwitch(request)
                    .compose(mView.getRxActivityLifeManager().<DailyLotterySwitchBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(rxSubscriber);
        }
    }

    /**
     * Asks for the lottery times of the given order batch and merges the answer into the same
     * dataBean before showing it, so canLottery and the batch id set earlier are kept.
     */
    private void requestLottery(RxActivityLifeManager lifeManager, final DailyLotterySwitchDataBean dataBean) {
        final INiMoUpdateView mView = getView();
        if (mView == null) {
            return;
        }
        if (dataBean != null) {
            LotteryTimesReq request = new LotteryTimesReq();
            request.setSOrderBatchId(dataBean.getOrderBatchId());
            request.setTUser(UdbUtil.createRequestUserId());
            updateModel.fetchLotteryTimes(lifeManager, request,
                    new DefaultObservableSubscriber<DailyLotterySwitchDataBean>(new SubscriberObservableListener() {

                @Override
                public void onNext(Object o) {
                    handleLotteryTimes((DailyLotterySwitchDataBean) o);
                }

                @Override
                public void onError(int errorCode, String message) {
                    // On failure the bean is still shown, with lotteryTimes forced to 1 and
                    // shouldShowLottery false, so the view always gets an answer after an error.
                    dataBean.setLotteryTimes(1);
                    dataBean.setShouldShowLottery(false);
                    mView.showLotterySwitch(dataBean);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onStart() {

                }

                public void handleLotteryTimes(DailyLotterySwitchDataBean data) {
                    if (data != null) {
                        // Only the show flag, times and winner count are copied from the response;
                        // a null response leaves the view without an update.
                        dataBean.setShouldShowLottery(data.isShouldShowLottery());
                        dataBean.setLotteryTimes(data.getLotteryTimes());
                        dataBean.setLotteryWinnerCount(data.getLotteryWinnerCount());
                        mView.showLotterySwitch(dataBean);
                    }
                }
            }));
        }
    }

    /**
     * Sends an empty rejoin request through the task model with no view check and no result
     * handling.
     */
    public void rejoinTask() {
        ReJoinRequest request = new ReJoinRequest();
        taskModel.requestReJoin(request);
    }

    /**
     * Fetches the activity task for the given request and shows the returned bean when it is
     * non-null; errors are only logged with their code and message.
     */
    public void submitActivityTask(ActivityTaskBean request) {
        final INiMoUpdateView mView = getView();
        if (mView == null) {
            return;
        }

        DefaultObservableSubscriber<ActivityTaskBean> subscriber = new DefaultObservableSubscriber<>(
                new SubscriberObservableListener() {

                    @Override
                    public void onError(int errorCode, String message) {
                        huya.com.libcommon.log.LogManager.d(TAG, errorCode + " " + message);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleActivityTask((ActivityTaskBean) o);
                    }

                    public void handleActivityTask(ActivityTaskBean data) {
                        if (data != null) {
                            mView.showActivityTask(data);
                        }
                    }
                });
        // Unlike the other requests here, this call is not passed the view's life manager.
        taskModel.fetchActivityTask(request, subscriber);
    }

}
