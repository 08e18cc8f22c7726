/*
 * Binds DataModel items to item_home rows: title, summary and a cover that Glide loads from
 * item.img, showing the launcher icon until it arrives.
 */
package com.bz.ziti.diy.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bz.ziti.diy.entity.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaltetix.uaun.yrm.R;

/** Article rows: cover, title and summary. */
public class HomeAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_des, item.des);
        // Glide is started from the adapter's context, so the request follows that context's
        // lifecycle.
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.getView(R.id.iv_cover));
    }
}
