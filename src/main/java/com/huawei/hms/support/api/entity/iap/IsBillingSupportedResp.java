package com.huawei.hms.support.api.entity.iap;

import android.app.PendingIntent;

import com.huawei.hms.core.aidl.AbstractMessageEntity;
import com.huawei.hms.core.aidl.annotation.Packed;

/**
 * 是否支持IAP
 *
 */
public class IsBillingSupportedResp extends AbstractMessageEntity {
    /**
     * 返回码
     *
     * <p>
     * 0代表成功
     * </p>
     */
    @Packed
    public int returnCode;

    /**
     * 用于拉起华为IAP页面的PendingIntent对象
     */
    @Packed
    public PendingIntent pendingIntent;

    /**
     * 获取：返回码
     * <p>
     * 0代表成功
     * </p>
     *
     * @return 返回码
     */
    public int getReturnCode() {
        return returnCode;
    }

    /**
     * 获取： 用于拉起华为IAP页面的PendingIntent对象
     *
     * @return 用于拉起华为IAP页面的PendingIntent对象
     */
    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}
