/*
 * Holds a LitePal-persisted record whose date HomeFrament computes from the saved due date and the
 * week count stored in days.
 */
package com.bz.ziti.diy.entity;

import org.litepal.crud.LitePalSupport;

public class RecordModel  extends LitePalSupport {
    public String title;
    public String content;
    public String date;
    public int days;
    /**
     * This is 1 when date has already passed and 0 otherwise.
     */
    public int isCheck;
    public long id;

    public RecordModel(String title, String content,int days,int isCheck) {
        this.title = title;
        this.content = content;
        this.days = days;
        this.isCheck = isCheck;
    }

    public RecordModel() {
    }
}
