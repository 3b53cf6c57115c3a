/*
 * An immutable request payload holding an account name and number, an amount, a phone number and a
 * verification code. It can be created only through the nested Builder, whose build() copies the
 * builder's current values into final fields.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;

public class CommissionData implements Serializable {
    private static final long serialVersionUID = 2410675278816613013L;
    private final String accountName;
    private final String accountNo;
    private final String amount;
    private final String phoneNo;
    private final String verificationCode;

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
     * The builder's values are copied at build time, so later builder calls do not change an
     * instance that was already built.
     */
    private CommissionData(Builder builder) {
        this.accountName = builder.accountName;
        this.accountNo = builder.accountNo;
        this.amount = builder.amount;
        this.phoneNo = builder.phoneNo;
        this.verificationCode = builder.verificationCode;
    }

    public static class Builder {
        private String accountNo;
        private String amount;
        private String accountName;
        private String phoneNo;
        private String verificationCode;


        /**
         * Name, phone and code are required up front. The account number and amount stay null
         * unless their with-methods are called.
         */
        public Builder(String accountName, String phoneNo, String verificationCode) {
            this.accountName = accountName;
            this.phoneNo = phoneNo;
            this.verificationCode = verificationCode;
        }

        public CommissionData build() {
            return  new CommissionData(this);
        }

        public Builder withAccountNo(String accountNo) {
            this.accountNo = accountNo;
            return this;
        }
        /**
         * The int is stored as a decimal string, for example 250 becomes "250", so a fractional
         * amount cannot be passed here.
         */
        public Builder withAmount(int amount) {
            this.amount = String.valueOf(amount);
            return this;
        }
    }
}
