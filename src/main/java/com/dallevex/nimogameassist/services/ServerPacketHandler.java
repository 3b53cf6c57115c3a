/*
 * Turns server packets routed by HandlerMessage into response beans and acts on two kinds of them.
 * distribute stores the request id in a field and then calls handlePacket, which reads that id, so
 * distribute must run first for the id to match the packet. handlePacket picks the bean class from
 * the packet's protocol name and fills it from the packet's JSON data. It passes every bean to
 * sendOnMain. A TransDownPacketRsp then has its highest-ranked content item sent on its own, and a
 * LogCollectTransDownPacketRsp starts a log upload to S3 on a worker thread.
 */
package com.dallevex.nimogameassist.services;

import android.util.Log;

import com.duowan.NimoStreamer.WS_JServerPacket;
import com.google.gson.Gson;
import com.dallevex.nimogameassist.bean.response.AddS3LogRsp;
import com.dallevex.nimogameassist.bean.transparent.BaseTransDownPacketRsp;
import com.dallevex.nimogameassist.bean.transparent.LogCollectTransDownPacketRsp;
import com.dallevex.nimogameassist.bean.transparent.TransDownPacketRsp;
import com.dallevex.nimogameassist.bean.transparent.TransDownPacketRspContent;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.log.ReportLogManager;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.Md5Util;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.httpapi.AddS3LogApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;
import com.dallevex.nimogameassist.websocket.handler.handlerpacket.BaseHandler;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ServerPacketHandler extends BaseHandler<WS_JServerPacket> implements IDistribute{
    /**
     * Set only by distribute. Until the first call it is 0, and a direct call to handlePacket
     * reuses whatever id the last call stored.
     */
    private long requestId;

    public ServerPacketHandler() {
        // Every new instance registers itself, so a second instance also registers for the same
        // packet class.
        HandlerMessage.register(WS_JServerPacket.class,this);
    }

    @Override
    public void distribute(long l, Object o, Result result) {
        // A null payload returns before requestId is updated, so the previous id is kept.
        if(o == null) return;
        requestId = l;
        WS_JServerPacket wsPacket = (WS_JServerPacket) o;
        handlePacket(wsPacket);
    }

    @Override
    public void handlePacket(WS_JServerPacket serverPacket) {
        if(serverPacket != null){
            String type = serverPacket.getSProtocolName();
            try {
                // the protocol name is the simple name of the response bean class
                Class cls = Class.forName("com.dallevex.nimogameassist.bean.transparent."+ type);
                String content = serverPacket.getSData();
                // An unknown protocol name throws ClassNotFoundException, and a class that is not
                // a BaseTransDownPacketRsp throws ClassCastException. Both are caught below.
                BaseTransDownPacketRsp base = (BaseTransDownPacketRsp)new Gson().fromJson(content,cls);
                // The protocol name is stored on the bean so that receivers of sendOnMain can tell
                // which packet produced it.
                base.setTransType(type);
                // The whole bean is sent first, whatever its subtype, before any subtype-specific
                // work.
                sendOnMain(requestId,base);
                if(base instanceof TransDownPacketRsp){
                    dispatchContents((TransDownPacketRsp) base);
                }else if(base instanceof LogCollectTransDownPacketRsp){
                    uploadLogs((LogCollectTransDownPacketRsp) base);
                }
            }catch (Exception e){
                // Any failure is logged and the packet is dropped. If Gson returns null for absent
                // data, setTransType throws a NullPointerException that also ends here.
                Log.e("ServerPacketHandler", "failed to handle server packet " + type, e);
            }
        }

    }

    private static final int LARGE_THRESHOLD = 100 * 1000;

    /**
     * Does nothing when isNimoApp is true. Otherwise it uploads the directory at LogManager's log
     * path, using the credentials identity, region, bucket and folder given in rsp. It then
     * registers the uploaded object with AddS3LogApi, on RunThreadPool and then Schedulers.io.
     */
    private void uploadLogs(final LogCollectTransDownPacketRsp rsp) {
        if(NimoAppUtil.getInstance().isNimoApp()) return;
        RunThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String userId = String.valueOf(UserMgr.getInstance().getUdbUserId());
                ReportLogManager reportLogManager = new ReportLogManager(App.getContext(),rsp.getUserIdentityId(),rsp.getRegion());
                ReportLogManager.AWSReportResult result = reportLogManager.upload(userId, LogManager.getInstance().getLogPath(),rsp.getS3DirPath(),rsp.getBucketName());
                // A null result means there is nothing to register, so no API call is made.
                if(result != null) {
                    // The checksum is the MD5 of the key followed by the task id. For example, key
                    // "logs/a.zip" and task id 7 sign "logs/a.zip7".
                    String signText = result.getKey() + rsp.getTaskId();
                    String checkSum = Md5Util.md5(signText);
                    // intValue narrows the task id for the API. The same id goes into the signed
                    // text in full decimal form.
                    AddS3LogApi.addS3Log(rsp.getTaskId().intValue(),result.getKey(),result.getETag(),result.getBucket(),checkSum)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new Consumer<AddS3LogRsp>() {
                                @Override
                                public void accept(AddS3LogRsp addS3LogRsp) throws Exception {
                                    // A successful response is only logged. A failure is printed,
                                    // and neither case retries.
                                    Log.e("aa","aa");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            });
                }

            }
        });

    }

    /**
     * Sorts the list in place by ascending priority and sends only the first item, with request id
     * 0. For priorities [3, 1, 2], the item with priority 1 is sent. A null priority throws inside
     * compare, and that exception is caught in handlePacket.
     */
    private void dispatchContents(TransDownPacketRsp base) {
        List<TransDownPacketRspContent> contentList = base.getTransDownPacketRspContent();
        if(contentList == null) return;
        Collections.sort(contentList, new Comparator<TransDownPacketRspContent>() {
            @Override
            public int compare(TransDownPacketRspContent transDownPacketRspContent, TransDownPacketRspContent t1) {
                return transDownPacketRspContent.getPriority().compareTo(t1.getPriority());
            }
        });
        // An empty list sends nothing.
        if(contentList.size() > 0){
            sendOnMain(0L,contentList.get(0));
        }
    }

    @Override
    public void registerMessageClasses(Map<Integer, Class> map) {
    }

    @Override
    public int getPriority(String s) {
        // Returns 1000 for every input string.
        return 1000;
    }
}
