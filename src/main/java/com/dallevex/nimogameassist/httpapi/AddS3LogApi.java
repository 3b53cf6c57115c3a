package com.dallevex.nimogameassist.httpapi;

import com.dallevex.nimogameassist.bean.response.AddS3LogRsp;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;

import io.reactivex.Observable;

/**
 * Tells the log-collect service that the logs a server task asked for are in S3: the task, the
 * uploaded key, its ETag as md5, the bucket and the checksum that signs key and task.
 */
public class AddS3LogApi {

    public static Observable<AddS3LogRsp> addS3Log(int taskId, String fullPathName, String md5, String bucketName, String checkSum) {
        return HttpManager.getInstance().create2(AddS3LogService.class)
                .addS3Log(BaseConstant.API_BASE_URL, String.valueOf(taskId), fullPathName, md5, bucketName, checkSum);
    }
}
