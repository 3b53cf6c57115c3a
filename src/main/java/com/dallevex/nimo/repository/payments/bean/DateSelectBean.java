package com.dallevex.nimo.repository.payments.bean;

import java.util.Date;

/**
 * The month picked on the income and commission screens: the month as a date and as "yyyyMM"
 * text, its year and month, today's year and month, and whether the pick is the current month.
 */
public class DateSelectBean {

    private Date date;
    private String time;
    private int year;
    private int month;
    private int day;
    private int nowYear;
    private int nowMonth;
    private boolean nowIsCurrentMonth;

    public DateSelectBean(Date date, String time, int year, int month) {
        update(date, time, year, month);
    }

    public void update(Date date, String time, int year, int month) {
        this.date = date;
        this.time = time;
        this.year = year;
        this.month = month;
    }

    public Date getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getNowYear() {
        return nowYear;
    }

    public void setNowYear(int nowYear) {
        this.nowYear = nowYear;
    }

    public int getNowMonth() {
        return nowMonth;
    }

    public void setNowMonth(int nowMonth) {
        this.nowMonth = nowMonth;
    }

    public boolean isNowIsCurrentMonth() {
        return nowIsCurrentMonth;
    }

    public void setNowIsCurrentMonth(boolean nowIsCurrentMonth) {
        this.nowIsCurrentMonth = nowIsCurrentMonth;
    }
}
