/*
 * Builds fixed lists of Chinese display labels for room, hall and bathroom counts, year brackets,
 * unit numbers, year terms and property kinds. Each static method creates a new ArrayList on every
 * call, so a caller may add, remove or reorder entries without changing what the next caller gets.
 * Entries run in ascending order, so a label's position in its list is predictable.
 */
package com.selnolin.jym.secondhand_agent.modile;

import java.util.ArrayList;
import java.util.List;

public class DataUtil {
    /**
     * Index i holds i+1 rooms for i from 0 to 4, and index 5, "5室以上", is open-ended.
     */
    public static List<String> getShiData() {
        List<String> dataList = new ArrayList<>();
        dataList.add("1室");
        dataList.add("2室");
        dataList.add("3室");
        dataList.add("4室");
        dataList.add("5室");
        dataList.add("5室以上");
        return dataList;
    }

    /**
     * Starts at zero, so the index equals the count up to 4: index 2 is "2厅", and index 5 is
     * open-ended.
     */
    public static List<String> getTingData() {
        List<String> dataList = new ArrayList<>();
        dataList.add("0厅");
        dataList.add("1厅");
        dataList.add("2厅");
        dataList.add("3厅");
        dataList.add("4厅");
        dataList.add("4厅以上");
        return dataList;
    }

    /**
     * Has no zero entry, unlike getTingData: index 0 is "1卫" and index 4 is the open-ended "4卫以上".
     */
    public static List<String> getWeiData() {
        List<String> dataList = new ArrayList<>();
        dataList.add("1卫");
        dataList.add("2卫");
        dataList.add("3卫");
        dataList.add("4卫");
        dataList.add("4卫以上");
        return dataList;
    }

    public static List<String> getTimeData() {
        List<String> dataList = new ArrayList<>();
        dataList.add("1年以内");
        dataList.add("2年以内");
        dataList.add("3年以内");
        dataList.add("4年以内");
        dataList.add("5年以内");
        dataList.add("6年以内");
        dataList.add("7年以内");
        dataList.add("7年以上");
        return dataList;
    }

    /**
     * The index equals the unit number, from 0 to 10, and there is no open-ended last entry.
     */
    public static List<String> getDanYuanData() {
        List<String> dataList = new ArrayList<>();
        dataList.add("0单元");
        dataList.add("1单元");
        dataList.add("2单元");
        dataList.add("3单元");
        dataList.add("4单元");
        dataList.add("5单元");
        dataList.add("6单元");
        dataList.add("7单元");
        dataList.add("8单元");
        dataList.add("9单元");
        dataList.add("10单元");
        return dataList;
    }

    /**
     * Index i gives (i+1)*10 years, so index 6 is "70年".
     */
    public static List<String> getRightData() {
        List<String> dataList = new ArrayList<>();
        dataList.add("10年");
        dataList.add("20年");
        dataList.add("30年");
        dataList.add("40年");
        dataList.add("50年");
        dataList.add("60年");
        dataList.add("70年");
        return dataList;
    }

    public static List<String> getTypeData() {
        List<String> dataList = new ArrayList<>();
        dataList.add("普通住宅");
        dataList.add("公寓");
        dataList.add("商住楼");
        dataList.add("经适房");
        return dataList;
    }
}
