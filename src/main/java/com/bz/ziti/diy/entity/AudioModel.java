/*
 * Holds one audio entry, filled from JSON by Gson or built from a name, cover and source by the
 * three-argument constructor, which leaves every other field at its default.
 */
package com.bz.ziti.diy.entity;

public class AudioModel {
    public int id;
    public String name;
    public Object user_id;
    public String src;
    public String cover;
    public Object lyrics;
    public int type;
    public int create_time;
    public int hot;
    public int update_time;
    public String singer;
    public String title;
    public String url;
    public Object key_id;
    public Object size_b;
    public int weigh;
    public int status;

    public AudioModel(String name, String cover, String src) {
        this.name = name;
        this.cover = cover;
        this.src = src;
    }

    public AudioModel() {
    }
}
