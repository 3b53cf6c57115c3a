/*
 * A Serializable model of the package-list response from PackageService. It has a code and a
 * message beside a data object that holds a list of package gift entries. Each entry has amount,
 * price, sort, icon and name values and a list of sub-entries. The nested static classes mirror
 * the response layout level by level. Every field is read and written only through plain getters
 * and setters, with no checks and no defaults beyond Java's zero and null. All nested classes
 * implement Serializable too, so the whole tree serializes as long as the list implementations do.
 */
package com.dallevex.nimo.gift.bean;

import java.io.Serializable;
import java.util.List;

public class PackageBean implements Serializable {

    /**
     * This starts null until set, so it needs a null check before the list is read.
     */
    private DataBean data;
    /**
     * The status code is stored as is; nothing in this class interprets its values.
     */
    private int code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Wraps the list so the top level matches the response's data object.
     */
    public static class DataBean implements Serializable{
        /**
         * Null until set; no empty default is applied, so a null list and an empty list stay
         * distinct.
         */
        private List<PackageGiftInfosViewsBean> packageGiftInfosViews;

        public List<PackageGiftInfosViewsBean> getPackageGiftInfosViews() {
            return packageGiftInfosViews;
        }

        public void setPackageGiftInfosViews(List<PackageGiftInfosViewsBean> packageGiftInfosViews) {
            this.packageGiftInfosViews = packageGiftInfosViews;
        }

        /**
         * One package gift entry. Its amount sits beside the per-sub-entry amounts, and this class
         * neither sums them nor checks them against each other.
         */
        public static class PackageGiftInfosViewsBean implements Serializable {

            private int amount;
            private int businessId;
            private String dynamicIcon;
            private int giftId;
            private String giftName;
            private String icon;
            private int price;
            private int sort;
            /**
             * The sub-entries of this gift, each with its own amount and time fields; null until
             * set.
             */
            private List<SubPackageGiftViewsBean> subPackageGiftViews;

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getBusinessId() {
                return businessId;
            }

            public void setBusinessId(int businessId) {
                this.businessId = businessId;
            }

            public String getDynamicIcon() {
                return dynamicIcon;
            }

            public void setDynamicIcon(String dynamicIcon) {
                this.dynamicIcon = dynamicIcon;
            }

            public int getGiftId() {
                return giftId;
            }

            public void setGiftId(int giftId) {
                this.giftId = giftId;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public List<SubPackageGiftViewsBean> getSubPackageGiftViews() {
                return subPackageGiftViews;
            }

            public void setSubPackageGiftViews(List<SubPackageGiftViewsBean> subPackageGiftViews) {
                this.subPackageGiftViews = subPackageGiftViews;
            }

            /**
             * One sub-entry of a package gift, carrying an order id and raw remaining-time numbers
             * with no unit conversion here.
             */
            public static class SubPackageGiftViewsBean implements Serializable {

                private int amount;
                private String businessOrderId;
                /**
                 * leftDay, leftExpiredTime and timeLeft are stored independently, and nothing here
                 * keeps them consistent.
                 */
                private int leftDay;
                private long leftExpiredTime;
                private long timeLeft;

                public int getAmount() {
                    return amount;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public String getBusinessOrderId() {
                    return businessOrderId;
                }

                public void setBusinessOrderId(String businessOrderId) {
                    this.businessOrderId = businessOrderId;
                }

                public int getLeftDay() {
                    return leftDay;
                }

                public void setLeftDay(int leftDay) {
                    this.leftDay = leftDay;
                }

                public long getLeftExpiredTime() {
                    return leftExpiredTime;
                }

                public void setLeftExpiredTime(long leftExpiredTime) {
                    this.leftExpiredTime = leftExpiredTime;
                }

                public long getTimeLeft() {
                    return timeLeft;
                }

                public void setTimeLeft(long timeLeft) {
                    this.timeLeft = timeLeft;
                }
            }
        }
    }
}
