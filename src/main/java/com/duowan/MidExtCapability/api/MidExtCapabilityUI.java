/*
 * Declares the client calls of the servant named midExtCapabilityUI. They cover room messages by
 * unionId, showing and closing an entrance, key-value storage (set, get one, get all, delete) and
 * upload policies for pictures and general files. Each of the nine methods takes one request
 * struct, bound to the key tReq by @WupReq. Each returns an NSCall typed to its response struct,
 * which @WupRsp ties to the key tRsp and the class to decode. No call order between the methods is
 * shown.
 */
package com.duowan.MidExtCapability.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(value = WupProtocol.class)
@WupServant(value = "midExtCapabilityUI")
public interface MidExtCapabilityUI {


    /**
     * 通过unionId向房间内推送消息
     * @param req 请求的参数
     * @return 返回值
     */
    @WupRsp(keys = "tRsp", classes = com.duowan.MidExtCapability.DeliverRoomMsgByUnionIdResp.class)
    NSCall<com.duowan.MidExtCapability.DeliverRoomMsgByUnionIdResp>  deliverRoomMsgByUnionId(@WupReq(value = "tReq") com.duowan.MidExtCapability.DeliverRoomMsgByUnionIdReq req);

    /**
     * 显示入口
     * @param req 请求的参数
     * @return 返回值
     */
    @WupRsp(keys = "tRsp", classes = com.duowan.MidExtCapability.ShowEntranceResp.class)
    NSCall<com.duowan.MidExtCapability.ShowEntranceResp>  showEntrance(@WupReq(value = "tReq") com.duowan.MidExtCapability.ShowEntranceReq req);

    /**
     * 关闭入口
     * @param req 请求的参数
     * @return 返回值
     */
    @WupRsp(keys = "tRsp", classes = com.duowan.MidExtCapability.CloseEntranceResp.class)
    NSCall<com.duowan.MidExtCapability.CloseEntranceResp>  closeEntrance(@WupReq(value = "tReq") com.duowan.MidExtCapability.CloseEntranceReq req);

    /**
     * 删除存储数据
     * @param req 请求的参数
     * @return 返回值
     */
    @WupRsp(keys = "tRsp", classes = com.duowan.MidExtCapability.DelStorageKeyResp.class)
    NSCall<com.duowan.MidExtCapability.DelStorageKeyResp>  delStorageKey(@WupReq(value = "tReq") com.duowan.MidExtCapability.DelStorageKeyReq req);

    /**
     * 获取存储数据
     * @param req 请求的参数
     * @return 返回值
     */
    @WupRsp(keys = "tRsp", classes = com.duowan.MidExtCapability.GetStorageKeyResp.class)
    NSCall<com.duowan.MidExtCapability.GetStorageKeyResp>  getStorageKey(@WupReq(value = "tReq") com.duowan.MidExtCapability.GetStorageKeyReq req);

    /**
     * 获取所有存储数据
     * @param req 请求的参数
     * @return 返回值
     */
    @WupRsp(keys = "tRsp", classes = com.duowan.MidExtCapability.GetStorageAllKeysResp.class)
    NSCall<com.duowan.MidExtCapability.GetStorageAllKeysResp>  getStorageAllKeys(@WupReq(value = "tReq") com.duowan.MidExtCapability.GetStorageAllKeysReq req);

    /**
     * 设置存储数据
     * @param req 请求的参数
     * @return 返回值
     */
    @WupRsp(keys = "tRsp", classes = com.duowan.MidExtCapability.SetStorageResp.class)
    NSCall<com.duowan.MidExtCapability.SetStorageResp>  setStorage(@WupReq(value = "tReq") com.duowan.MidExtCapability.SetStorageReq req);

    /**
     * 获取上传图片凭证
     * @param req 请求的参数
     * @return 返回值
     */
    @WupRsp(keys = "tRsp", classes = com.duowan.MidExtCapability.GetPicUploadPolicyResp.class)
    NSCall<com.duowan.MidExtCapability.GetPicUploadPolicyResp>  getPicUploadPolicy(@WupReq(value = "tReq") com.duowan.MidExtCapability.GetPicUploadPolicyReq req);

    /**
     * 获取文件上传凭证
     * @param req 请求的参数
     * @return 返回值
     */
    @WupRsp(keys = "tRsp", classes = com.duowan.MidExtCapability.GetCommonFileUploadPolicyResp.class)
    NSCall<com.duowan.MidExtCapability.GetCommonFileUploadPolicyResp>  getCommonFileUploadPolicy(@WupReq(value = "tReq") com.duowan.MidExtCapability.GetCommonFileUploadPolicyReq req);

}
