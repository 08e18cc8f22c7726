package com.bz.ziti.diy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltetix.uaun.yrm.R;

/**
 * findRequiredViewAsType throws if an id is missing from the layout or has another view type, so
 * all five views must exist.
 */
public class Tab2Frament_ViewBinding implements Unbinder {
    @UiThread
    public Tab2Frament_ViewBinding(Tab2Frament target, View view) {
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.cl_current = Utils.findRequiredViewAsType(view, R.id.cl_current, "field 'cl_current'", ConstraintLayout.class);
        target.tv_current_date = Utils.findRequiredViewAsType(view, R.id.tv_current_date, "field 'tv_current_date'", TextView.class);
        target.tv_empty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    }

    /**
     * Empty, so the fragment keeps its view fields after unbind.
     */
    @Override
    public void unbind() {
    }
}
