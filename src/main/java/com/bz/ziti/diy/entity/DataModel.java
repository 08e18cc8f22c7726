/*
 * Holds an article or list item that LitePal can persist and that is Serializable; each
 * constructor fills a different subset of the fields.
 */
package com.bz.ziti.diy.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel  extends LitePalSupport implements Serializable {
   public String img;
   public String title;
   public int type;
   public String path;
   public String des;
   public String content;

    public DataModel(String img, String title, String des, String path) {
        this.title = title;
        this.img = img;
        this.path = path;
        this.des = des;
    }

    /**
     * The home page passes an asset path here as content, for example "article/1.txt".
     */
    public DataModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    /**
     * This constructor takes its arguments in a different order from the four-argument one: title
     * and des come first, and img is third.
     */
    public DataModel(String title, String des, String img, String path, int type) {
        this.title = title;
        this.img = img;
        this.path = path;
        this.type = type;
        this.des = des;
    }

    public DataModel() {
    }
}
