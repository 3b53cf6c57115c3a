package com.dallevex.nimo.fileupload

/**
 * Callbacks for one upload flow. fid identifies the uploaded file and vid the video being
 * transcoded. Stop and finish are keyed by fid; cancel and transcoding progress are keyed by vid.
 */
interface IOnUploadListener {
    /**
     * 初始化完成
     */
    fun onUploadInit(fid: String?, vid: String?)

    /**
     * 上传进度
     */
    fun onProgress(fid: String?, progress: Int)

    /**
     * 查询指定vid视频转码进度
     *
     * @param vid       视频转码的vid
     * @param progress  进度
     */
    fun onQueryProgress(vid: String?, progress: Int)

    /**
     * 任务停止
     */
    fun onStop(fid: String?)

    /**
     * 任务取消
     */
    fun onCancel(vid: String?)

    /**
     * 任务完成
     */
    fun onFinish(fid: String?, value: Int, domain: String?)

    /**
     * 任务出错
     *
     * @param fid         -UploadFile唯一id，用于标识UploadFile
     * @param code        -优先返回此错误码，code = 0 表示未设置，不需要处理
     *                    ConstError.UPLOAD_FILE_NOT_EXIST          上传文件不存在
     *                    ConstError.UPLOAD_REQUIRE_PARAM_MISSING   缺少必须参数
     *                    ConstError.UPLOAD_ENTER_EXCEPTION         进入上传异常
     *                    ConstError.UPLOAD_SYSTEM_ERROR            系统错误
     *                    ConstError.UPLOAD_ROUTE_ERROR             上传路由获取失败
     *                    ConstError.UPLOAD_BUSY                    上传任务数量超限
     *                    ConstError.UPLOAD_PROXY_LOGIN_ERROR       上传代理登录失败
     *                    ConstError.UPLOAD_LOGIN_ERROR             登录错误
     *                    ConstError.UPLOAD_NETWORK_ERROR           网络错误
     *                    ConstError.UPLOAD_CONFIG_REQUEST_ERROR    请求上传配置错误
     *                    ConstError.UPLOAD_CONFIG_RESPONSE_ERROR   上传服务器返回错误信息
     *                    ConstError.UPLOAD_API_CANCEL              取消上传信息
     * @param msg         错误信息
     */
    fun onError(fid: String?, domain: String?, code: Int, retCode: Int, msg: String?)
}
