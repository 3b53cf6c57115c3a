/*
 * String constants for the account types and balance-change types of the payment interfaces. They
 * are grouped as annotation types retained only in source, so the compile-time constant values are
 * inlined at each use.
 */
package com.dallevex.nimo.repository.payments;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>
 * 功能：付费模块通用接口的字段类型定义
 */

public class Payments {

    /**
     * Each value is the lowercase string that identifies one kind of account. BONUS has no
     * description here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccountType {

        /**
         * 账户类型，金币
         */
        String JB = "jb";

        /**
         * 账户类型，荧光棒
         */
        String RDIAMOND = "rdiamond";

        /**
         * 账户类型，金银币
         */
        String JYB = "jyb";

        /**
         * 账户类型，银币
         */
        String YB = "yb";

        String BONUS = "bonus";

        /**
         * 账户类型，NIMO 银币(官方派发）
         */
        String CHIPS = "chips";
    }


    /**
     * Operation kinds for a balance change. Frozen and unfrozen name opposite operations, as do
     * charge and consume.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChangeType {
        /**
         * 操作类型，充值
         */
        String CHARGE = "charge";

        /**
         * 操作类型，消费
         */
        String CONSUME = "consume";

        /**
         * 操作类型，赠送
         */
        String TRANSFER = "transfer";

        /**
         * 操作类型，冻结
         */
        String FROZEN = "frozen";

        /**
         * 操作类型，解冻
         */
        String UNFROZEN = "unfrozen";
    }
}
