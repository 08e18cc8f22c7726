package com.bz.ziti.diy.entity;

/** A video of 胎教音乐.json, filled by Gson. */
public class VideoModel {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
