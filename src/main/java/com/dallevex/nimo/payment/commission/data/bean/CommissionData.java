/*
 * Immutable commission account and withdrawal data, built only through Builder because the
 * constructor is private. The name, phone and verification code are given to the Builder's
 * constructor. The account number and amount are optional and stay null unless set before build.
 */
package com.dallevex.nimo.payment.commission.data.bean;

import java.io.Serializable;

/**
 * 佣金账户信息
 *
 */
public class CommissionData implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable as long as the fields don't change
     * incompatibly.
     */
    private static final long serialVersionUID = 2410675278816613013L;

    private final String accountName;
    private final String phoneNo;
    private final String accountNo;
    private final String verificationCode;
    private final String amount;    //佣金提现金额


    private CommissionData(Builder builder) {
        accountName = builder.accountName;
        accountNo = builder.accountNo;
        amount=builder.amount;
        phoneNo = builder.phoneNo;
        verificationCode = builder.verificationCode;
    }
    public String getAccountName() {
        return accountName;
    }
    public String getAccountNo() {
        return accountNo;
    }
    public String getAmount(){
        return amount;
    }
    public String getPhoneNo() {
        return phoneNo;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public static class Builder {
        private String accountName;
        private String accountNo;
        private String amount;
        private String phoneNo;
        private String verificationCode;

        public Builder(String accountName,String phoneNo,String verificationCode) {
            this.accountName = accountName;
            this.phoneNo = phoneNo;
            this.verificationCode = verificationCode;
        }


        /**
         * Stores the int as a decimal string, so 150 becomes "150" and a negative value keeps its
         * minus sign.
         */
        public Builder setAmount(int amount){
            this.amount=String.valueOf(amount);
            return this;
        }
        public Builder setAccountNo(String accountNo) {
            this.accountNo = accountNo;
            return this;
        }
        /**
         * Copies the Builder's current values, so one Builder can produce several objects with
         * different optional fields.
         */
        public CommissionData build() {
            return new CommissionData(this);
        }
    }
}
