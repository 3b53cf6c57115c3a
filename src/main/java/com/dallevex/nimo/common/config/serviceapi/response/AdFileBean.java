/*
 * Pairs a file URL with a long priority and orders instances by ascending priority, so sorting a
 * list of them puts the lowest priority first.
 */
package com.dallevex.nimo.common.config.serviceapi.response;

public class AdFileBean implements Comparable {

    private String fileUrl;
    private long priority;

    @Override
    public int compareTo(Object o) {
        return comparePriority((AdFileBean) o);
    }

    public long getPriority() {
        return priority;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
    /**
     * Compares the two longs directly and returns 1, 0 or -1, so no subtraction can overflow.
     * compareTo casts its argument, so passing anything that is not an AdFileBean throws
     * ClassCastException.
     */
    public int comparePriority(AdFileBean adFileBean){
        if (adFileBean.priority < this.priority){
            return 1;
        }else if (adFileBean.priority == this.priority){
            return 0;
        }else {
            return -1;
        }
    }
}
