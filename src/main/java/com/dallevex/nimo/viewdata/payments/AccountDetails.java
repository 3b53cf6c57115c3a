/*
 * Carries one bank account's display data for payments: name, number, bank, branch, a default flag
 * and a remark. It is a plain mutable holder; setters store values as given with no checks, so any
 * String field can be null.
 */
package com.dallevex.nimo.viewdata.payments;

public class AccountDetails {

    private String accountName;
    private String accountNumber;
    private String bankName;
    private String branchName;
    /**
     * A primitive, so an account never passed to setDefaultAccount reads as not default rather
     * than null.
     */
    private boolean defaultAccount;
    private String remark;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public boolean isDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(boolean defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
