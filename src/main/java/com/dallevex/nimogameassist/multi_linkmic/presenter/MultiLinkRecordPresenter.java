/*
 * Builds a list of stored invitation or invited records, split into sections for today, one day
 * ago and earlier. Each section starts with a header entry whose nickname is the title.
 * extractRecordsWithinDays takes the records it returns out of the shared list. The today pass
 * must therefore run before the one-day pass, and whatever is left becomes the earlier section, so
 * no record shows up twice.
 */
package com.dallevex.nimogameassist.multi_linkmic.presenter;

import com.dallevex.mtp.utils.FP;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimogameassist.multi_linkmic.bean.MultiLinkUserInfo;
import com.dallevex.nimogameassist.multi_linkmic.utils.CacheUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

public class MultiLinkRecordPresenter extends AbsBasePresenter<IMultiLinkRecordView> {

    /**
     * Only 0 selects the invitation list. Every other value selects the invited list.
     */
    private int recordType;//0: Invitation Record，1: Invited Record

    public MultiLinkRecordPresenter(int type) {
        recordType = type;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void loadRecords() {
        // This list is changed in place by the extraction passes below. It starts as a fresh copy
        // deserialized from CacheUtils, so the stored data is not touched.
        ArrayList<MultiLinkUserInfo> records;
        if (recordType == 0) {
            records = CacheUtils.getInvitationList();
        } else {
            records = CacheUtils.getInvitedList();
        }
        ArrayList<MultiLinkUserInfo> finalData = new ArrayList<>();

        if (!FP.isEmpty((Collection<?>) records)) {
            // With sub 0, this takes the records dated on the current calendar day and removes
            // them from records.
            ArrayList<MultiLinkUserInfo> today = extractRecordsWithinDays(records, 0);
            if (!FP.isEmpty((Collection<?>) today)) {
                // A header row is a bare MultiLinkUserInfo whose only field set is the nickname.
                // It is placed just before its section's records, which keep their stored order.
                MultiLinkUserInfo info = new MultiLinkUserInfo();
                info.userInfo.setNickName("Today");
                finalData.add(info);
                finalData.addAll(today);
            }
        }

        if (!FP.isEmpty((Collection<?>) records)) {
            // With sub 1, this would also match today's records. Those are already gone, so the
            // section holds only the previous calendar day.
            ArrayList<MultiLinkUserInfo> one = extractRecordsWithinDays(records, 1);
            if (!FP.isEmpty((Collection<?>) one)) {
                MultiLinkUserInfo info = new MultiLinkUserInfo();
                info.userInfo.setNickName("1 Day ago");
                finalData.add(info);
                finalData.addAll(one);
            }
        }

        // What is left here is any record two or more calendar days old, plus any null entries
        // that the extraction passes skipped.
        if (!FP.isEmpty((Collection<?>) records)) {
            MultiLinkUserInfo info = new MultiLinkUserInfo();
            info.userInfo.setNickName("Earlier");
            finalData.add(info);
            finalData.addAll(records);
        }
        ((IMultiLinkRecordView)getView()).showRecordList(finalData);
    }

    /**
     * 1.get the records from the list that are at most sub days old
     * 2.delete the records from the list
     *
     * @param sub  0: today, 1: yesterday
     * @return the extracted records
     */
    private ArrayList<MultiLinkUserInfo> extractRecordsWithinDays(ArrayList<MultiLinkUserInfo> list, int sub) {
        // The list's iterator is used so that matched records can be removed while looping without
        // a ConcurrentModificationException.
        ArrayList<MultiLinkUserInfo> extractedList = new ArrayList<>();
        // Now is read once, so every record is measured against the same instant.
        long time = System.currentTimeMillis();
        Date nowTime = new Date(time);
        // This single Date is reused and reset to each record's timestamp, so no new Date is made
        // per entry.
        Date startDate = new Date();
        Iterator<MultiLinkUserInfo> it = list.iterator();
        while (it.hasNext()) {
            MultiLinkUserInfo info = it.next();
            // Null entries are skipped and not removed, so they stay in the caller's list.
            if (info == null) {
                continue;
            }
            startDate.setTime(info.time);
            int between = daysBetween(startDate, nowTime);
            // daysBetween returns a negative number for a timestamp on a later calendar day than
            // now, and <= sub accepts it. Such records land in the today section.
            if (between <= sub) {
                extractedList.add(info);
                it.remove();
            }
        }
        return extractedList;
    }

    /**
     * @return number of calendar days from smdate to bdate
     */
    public static int daysBetween(Date smdate, Date bdate) {
        // Counts calendar-day boundaries in the default time zone, not 24-hour spans. For example,
        // 23:59 and 00:01 the next day give 1. Another example: smdate on day 365 of a 365-day
        // year and bdate on day 1 of the next year. The loop adds 365, then 1 - 365 is added, for
        // a result of 1.
        Calendar cal = new GregorianCalendar();
        cal.setTime(smdate);
        Calendar cal2 = new GregorianCalendar();
        cal2.setTime(bdate);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int day1 = cal.get(Calendar.DAY_OF_YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        int year1 = cal.get(Calendar.YEAR);
        int betweenDay = 0;
        if (year1 != year2) {
            do {
                // getActualMaximum gives the length of the year cal is in at that moment (365 or
                // 366). Each pass adds one whole year starting from smdate's year, until cal
                // reaches bdate's year.
                betweenDay += cal.getActualMaximum(Calendar.DAY_OF_YEAR);
                cal.add(Calendar.YEAR, 1);
            } while (cal.get(Calendar.YEAR) != year2);
        }
        // This adjusts the whole-year total by the day-of-year difference, which can be negative.
        betweenDay += day2 - day1;
        return betweenDay;
    }
}
