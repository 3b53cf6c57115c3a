/*
 * Fixes the transporter of a SingleStrategy to a new FileTransporter per instance, typed for
 * FileParams in and FileResult out.
 */
package com.duowan.ark.data.strategy;

import com.duowan.ark.data.transporter.FileTransporter;
import com.duowan.ark.data.transporter.param.FileParams;
import com.duowan.ark.data.transporter.param.FileResult;

/**
 * 通过{@link FileTransporter}来进行数据交换的策略
 */
public class FileStrategy<Rsp> extends SingleStrategy<FileParams, FileResult, Rsp> {

    public FileStrategy() {
        super(new FileTransporter());
    }
}
