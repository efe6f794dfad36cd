/*
 * Carries four int counters, a count and an amount for today and the same pair for all time, each
 * read and written only through a plain accessor. Unset fields default to 0, and no range is
 * enforced, so any int, including a negative one, is stored as given.
 */
package com.ixvera.nineWhales.mine.bean;

public class MasterNumberBean {

    /**
     * todayNumber : 人师从业认证缴费人数
     * todayMoney : 人师从业认证缴费金额
     * allNumber : 人师从业认证缴费人数
     * allMoney : 人师从业认证缴费金额
     */

    private int todayNumber;
    private int todayMoney;
    private int allNumber;
    private int allMoney;

    public int getTodayNumber() {
        return todayNumber;
    }

    public void setTodayNumber(int todayNumber) {
        this.todayNumber = todayNumber;
    }

    public int getTodayMoney() {
        return todayMoney;
    }

    public void setTodayMoney(int todayMoney) {
        this.todayMoney = todayMoney;
    }

    public int getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }

    public int getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(int allMoney) {
        this.allMoney = allMoney;
    }
}
