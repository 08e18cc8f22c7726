/*
 * Binds RecordModel items to item_record rows and passes check taps to a single listener set by
 * the host, which decides what a tap changes.
 */
package com.bz.ziti.diy.adapter;

import com.bz.ziti.diy.entity.RecordModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaltetix.uaun.yrm.R;

/** Checkup rows: title, week, date and a check control that reports its row's record. */
public class Tab2Adapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {
    private OnCheckListener onCheckListener;

    public interface OnCheckListener {
        void onCheck(RecordModel model);
    }

    public Tab2Adapter() {
        super(R.layout.item_record);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordModel item) {
        holder.setText(R.id.tv_title, item.title);
        // Frames the week number, so days 12 shows as "孕12周" followed by two spaces and the date.
        holder.setText(R.id.tv_des, "孕" + item.days + "周  " + item.date);
        // The control shows as checked only when isCheck is 1; any other value shows it unchecked.
        holder.getView(R.id.iv_check).setSelected(item.isCheck == 1);
        // The listener is read at click time, so one set after binding still gets taps; with no
        // listener set, a tap does nothing.
        holder.getView(R.id.iv_check).setOnClickListener(v -> {
            if (onCheckListener != null) {
                onCheckListener.onCheck(item);
            }
        });
    }
}
