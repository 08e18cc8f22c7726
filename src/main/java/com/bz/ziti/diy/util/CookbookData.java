/*
 * Builds static content in memory: cover urls derived from AppConfig.baseUrl, and a fixed cookbook
 * of DataModel entries. Each entry's second argument is a complete HTML fragment with a heading,
 * an ingredient list, numbered steps and a nutrition paragraph. Every call builds a new list, so
 * callers may change the result freely.
 */
package com.bz.ziti.diy.util;

import com.bz.ziti.diy.common.AppConfig;
import com.bz.ziti.diy.entity.DataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Cover images and the pregnancy cookbook. Recipe content is HTML shown with type 1.
 */
public class CookbookData {

    /**
     * One cover url per index of [from, to): AppConfig.baseUrl + "img/cover" + i + ".png".
     */
    public static List<String> getImageUrls(int from, int to) {
        // Returns an empty list when from is not below to. For example, (1, 3) gives cover1 and
        // cover2 but not cover3. baseUrl is read on every call, so a changed value applies to
        // later calls.
        List<String> list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            list.add(AppConfig.baseUrl + "img/cover" + i + ".png");
        }
        return list;
    }

    /**
     * The 孕期食谱 list: ingredients, steps and one nutrition tip per recipe.
     */
    public static List<DataModel> getCookbookList() {
        // Five recipes in a fixed order. Each title also appears as the h3 heading inside its
        // HTML, so a change to one should be made in both places.
        List<DataModel> list = new ArrayList<>();
        list.add(new DataModel("清蒸鲈鱼", "<h3>清蒸鲈鱼</h3><p>食材：</p><ul><li>鲈鱼1条</li><li>葱、姜适量</li>"
                + "<li>蒸鱼豉油1勺</li></ul><p>做法：</p><ol><li>鱼洗净，两面划刀，塞姜片腌10分钟</li>"
                + "<li>水开后上锅，大火蒸8分钟，倒掉盘中汤汁</li><li>铺上葱丝，淋豉油，浇少许热油即可</li></ol>"
                + "<p>营养：鲈鱼汞含量低，富含优质蛋白和DHA，利于宝宝大脑发育，每周可吃2～3次。</p>"));
        list.add(new DataModel("番茄炖牛腩", "<h3>番茄炖牛腩</h3><p>食材：</p><ul><li>牛腩300克</li><li>番茄2个</li>"
                + "<li>洋葱半个</li></ul><p>做法：</p><ol><li>牛腩切块，冷水下锅焯水去浮沫</li>"
                + "<li>番茄、洋葱切块炒出汁，加牛腩和热水</li><li>小火炖1.5小时至软烂，加盐调味</li></ol>"
                + "<p>营养：牛肉富含血红素铁，搭配番茄中的维生素C，吸收更好，有助预防孕期贫血。</p>"));
        list.add(new DataModel("西兰花炒虾仁", "<h3>西兰花炒虾仁</h3><p>食材：</p><ul><li>西兰花1棵</li><li>虾仁150克</li>"
                + "<li>蒜2瓣</li></ul><p>做法：</p><ol><li>西兰花掰小朵，淡盐水浸泡后焯水1分钟</li>"
                + "<li>虾仁去虾线，炒至变色盛出</li><li>蒜末爆香，下西兰花和虾仁快速翻炒，加盐出锅</li></ol>"
                + "<p>营养：西兰花含叶酸和维生素C，虾仁补充蛋白质和钙，少油低脂，适合控制体重。</p>"));
        list.add(new DataModel("山药排骨汤", "<h3>山药排骨汤</h3><p>食材：</p><ul><li>排骨300克</li><li>山药200克</li>"
                + "<li>红枣3颗</li></ul><p>做法：</p><ol><li>排骨冷水下锅焯水，洗净浮沫</li>"
                + "<li>加清水、姜片和红枣，小火炖1小时</li><li>放入山药块再炖20分钟，加盐调味</li></ol>"
                + "<p>营养：山药健脾易消化，汤清淡不油腻；撇去浮油，喝汤也要吃肉，才能补到蛋白质。</p>"));
        list.add(new DataModel("小米南瓜粥", "<h3>小米南瓜粥</h3><p>食材：</p><ul><li>小米80克</li><li>南瓜150克</li>"
                + "<li>清水1升</li></ul><p>做法：</p><ol><li>小米淘洗干净，南瓜去皮切小块</li>"
                + "<li>一起加水，大火煮开</li><li>转小火煮30分钟至黏稠，中途搅拌防粘锅</li></ol>"
                + "<p>营养：易消化、暖胃，适合孕吐期做早餐；南瓜含糖，控糖的准妈妈注意用量。</p>"));
        // Nothing is cached, so every call rebuilds all five HTML strings.
        return list;
    }
}
