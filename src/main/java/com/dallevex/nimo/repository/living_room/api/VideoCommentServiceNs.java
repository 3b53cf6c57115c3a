/*
 * Declares the video comment calls on the "nimojavaui" servant: top-level and nested comment
 * lists, adding and deleting comments, and adding and removing likes on a comment. Each method
 * sends one request body and returns an Observable of its response, and each Java name matches its
 * remote function name exactly. The request and response classes are Nimo comment types from
 * nimo_buss, with no "Video" in their names.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.NimoAddCommentLikeReq;
import com.calnorel.wup.nimo_buss.NimoAddCommentLikeRsp;
import com.calnorel.wup.nimo_buss.NimoAddCommentReq;
import com.calnorel.wup.nimo_buss.NimoAddCommentRsp;
import com.calnorel.wup.nimo_buss.NimoDelCommentLikeReq;
import com.calnorel.wup.nimo_buss.NimoDelCommentLikeRsp;
import com.calnorel.wup.nimo_buss.NimoDelCommentReq;
import com.calnorel.wup.nimo_buss.NimoDelCommentRsp;
import com.calnorel.wup.nimo_buss.NimoGetCommentListReq;
import com.calnorel.wup.nimo_buss.NimoGetCommentListRsp;
import com.calnorel.wup.nimo_buss.NimoGetSubCommentListReq;
import com.calnorel.wup.nimo_buss.NimoGetSubCommentListRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Shares the "nimojavaui" servant with RedDotNotice, unlike the "nimoui" interfaces in this
 * package.
 */
@NSApi(WupProtocol.class)
@WupServant("nimojavaui")
public interface VideoCommentServiceNs {

    /**
     * 获取列表评论
     */
    @WupFunc("getVideoCommentList")
    Observable<NimoGetCommentListRsp> getVideoCommentList(@Body NimoGetCommentListReq req);


    /**
     * 获取列表内层评论
     */
    @WupFunc("getVideoSubCommentList")
    Observable<NimoGetSubCommentListRsp> getVideoSubCommentList(@Body NimoGetSubCommentListReq req);

    /**
     * 增加评论
     */
    @WupFunc("addVideoComment")
    Observable<NimoAddCommentRsp> addVideoComment(@Body NimoAddCommentReq req);


    /**
     * 删除评论
     */
    @WupFunc("delVideoComment")
    Observable<NimoDelCommentRsp> delVideoComment(@Body NimoDelCommentReq req);


    /**
     * 增加评论点赞
     */
    @WupFunc("addVideoCommentLike")
    Observable<NimoAddCommentLikeRsp> addVideoCommentLike(@Body NimoAddCommentLikeReq req);


    /**
     * 取消评论点赞
     */
    @WupFunc("delVideoCommentLike")
    Observable<NimoDelCommentLikeRsp> delVideoCommentLike(@Body NimoDelCommentLikeReq req);


}
