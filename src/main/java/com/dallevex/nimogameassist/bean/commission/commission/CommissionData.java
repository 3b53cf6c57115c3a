/*
 * Carries an immutable set of withdrawal request values. Builder collects them: its constructor
 * takes the account name, phone number and verification code, withAmount and withAccountNo add the
 * rest, and build copies everything into final fields. Values that are never supplied stay null.
 */
package com.dallevex.nimogameassist.bean.commission.commission;

import java.io.Serializable;

public class CommissionData implements Serializable {

    private static final long serialVersionUID = 2410675278816613013L;
    /** 银行账号 */
    private final String accountNo;
    /** 账号姓名 */
    private final String accountName;
    /** 提现金额 */
    private final String amount;
    /** 联系电话 */
    private final String phoneNo;
    /** 验证码 */
    private final String verificationCode;

    /**
     * Private, so the Builder is the only way to create an instance. The values are copied once,
     * so changing the builder afterwards has no effect on an object already built.
     */
    private CommissionData(Builder builder) {
        accountName = builder.accountName;
        accountNo = builder.accountNo;
        amount = builder.amount;
        phoneNo = builder.phoneNo;
        verificationCode = builder.verificationCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    /**
     * Each with method returns the same builder so calls can be chained, and each call to build
     * creates a new object.
     */
    public static class Builder {
        /** 银行账号 */
        private String accountNo;
        /** 账号姓名 */
        private String accountName;
        /** 提现金额 */
        private String amount;
        /** 联系电话 */
        private String phoneNo;
        /** 验证码 */
        private String verificationCode;

        /**
         * @param accountName      账户名
         * @param phoneNo          联系电话
         * @param verificationCode 验证码
         */
        public Builder(String accountName, String phoneNo, String verificationCode) {
            this.accountName = accountName;
            this.phoneNo = phoneNo;
            this.verificationCode = verificationCode;
        }

        /**
         * Converts the int to a decimal string, so 150 is stored as "150". If this method is
         * skipped, amount stays null.
         */
        public Builder withAmount(int amount) {
            this.amount = String.valueOf(amount);
            return this;
        }

        public Builder withAccountNo(String accountNo) {
            this.accountNo = accountNo;
            return this;
        }

        public CommissionData build() {
            return new CommissionData(this);
        }
    }

}
