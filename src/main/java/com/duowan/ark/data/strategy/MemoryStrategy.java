/*
 * Binds SingleStrategy to MemoryParams and MemoryResult and gives each instance its own new
 * MemoryTransporter, so callers supply no transporter.
 */
package com.duowan.ark.data.strategy;

import com.duowan.ark.data.transporter.MemoryTransporter;
import com.duowan.ark.data.transporter.param.MemoryParams;
import com.duowan.ark.data.transporter.param.MemoryResult;

/**
 * 通过{@link MemoryTransporter}来进行数据交换的策略
 */
public class MemoryStrategy<Rsp> extends SingleStrategy<MemoryParams, MemoryResult, Rsp> {

    public MemoryStrategy() {
        super(new MemoryTransporter());
    }

}
