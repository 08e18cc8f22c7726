package com.bz.ziti.diy.util;

import com.bz.ziti.diy.common.AppConfig;
import com.bz.ziti.diy.entity.DataModel;
import com.bz.ziti.diy.entity.RecordModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Static data of the home list and the checkup schedule.
 */
public class DataRepository {

    /**
     * The checkup schedule in ascending weeks. days holds the week number and content the asset
     * path of the article, which HomeFrament replaces with the file text when seeding.
     */
    public static List<RecordModel> getRecordList() {
        int[] weeks = {12, 16, 20, 24, 30, 32, 34, 36, 37, 38, 39, 40};
        List<RecordModel> list = new ArrayList<>();
        for (int i = 0; i < weeks.length; i++) {
            list.add(new RecordModel("第" + (i + 1) + "次产检", "record/" + (i + 1) + ".html", weeks[i], 0));
        }
        return list;
    }

    /**
     * The home article list. Each path is a page on the backend, opened with type 0.
     */
    public static List<DataModel> getHomeList() {
        String[][] items = {
                {"孕早期饮食注意事项", "孕吐期间怎么吃，叶酸怎么补"},
                {"孕期如何科学补钙", "奶、豆、绿叶菜，补钙不必只靠钙片"},
                {"孕晚期睡眠姿势指南", "左侧卧更舒适，教你睡个好觉"}
        };
        List<DataModel> list = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            int n = i + 1;
            list.add(new DataModel(AppConfig.baseUrl + "img/home" + n + ".png", items[i][0], items[i][1],
                    AppConfig.baseUrl + "article/" + n + ".html"));
        }
        return list;
    }
}
