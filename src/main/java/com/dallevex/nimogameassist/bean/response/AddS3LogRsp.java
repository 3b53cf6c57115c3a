package com.dallevex.nimogameassist.bean.response;

/**
 * Answer to the report that a log upload to S3 finished: code and message only.
 */
public class AddS3LogRsp extends BaseRsp {
}
