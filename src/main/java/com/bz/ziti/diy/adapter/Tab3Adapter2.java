/*
 * Binds AudioModel items to the item_home layout that HomeAdapter also uses. It sets the name as
 * the title and loads the cover with Glide, and does not set tv_des.
 */
package com.bz.ziti.diy.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bz.ziti.diy.entity.AudioModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaltetix.uaun.yrm.R;

/** Track rows: cover and name. */
public class Tab3Adapter2 extends BaseQuickAdapter<AudioModel, BaseViewHolder> {
    public Tab3Adapter2() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder holder, AudioModel item) {
        holder.setText(R.id.tv_title, item.name);
        Glide.with(getContext()).load(item.cover).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.getView(R.id.iv_cover));
    }
}
