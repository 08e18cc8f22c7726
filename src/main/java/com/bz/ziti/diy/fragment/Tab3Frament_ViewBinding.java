package com.bz.ziti.diy.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltetix.uaun.yrm.R;

/**
 * Both lists are required. A missing id or a wrong view type throws at bind time.
 */
public class Tab3Frament_ViewBinding implements Unbinder {
    @UiThread
    public Tab3Frament_ViewBinding(Tab3Frament target, View view) {
        target.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(view, R.id.list2, "field 'list2'", RecyclerView.class);
    }

    /**
     * Empty, so the view fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
