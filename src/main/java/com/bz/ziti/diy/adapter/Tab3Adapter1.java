/*
 * Binds VideoModel items to item_video cards, showing only the title; the url is not used here.
 */
package com.bz.ziti.diy.adapter;

import com.bz.ziti.diy.entity.VideoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaltetix.uaun.yrm.R;

/** The video cards of the music tab's horizontal row. */
public class Tab3Adapter1 extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public Tab3Adapter1() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoModel item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
