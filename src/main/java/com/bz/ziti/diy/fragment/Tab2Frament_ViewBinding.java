/*
 * Binds the five view fields of Tab2Frament to the views with matching ids in the given root view
 * and clears them again on unbind. Each lookup goes through findRequiredViewAsType, which fails
 * with a message naming the field when the view is absent or of another type.
 */
package com.bz.ziti.diy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltetix.uaun.yrm.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    /**
     * Held only from construction until unbind sets it to null.
     */
    private Tab2Frament target;

    @UiThread
    public Tab2Frament_ViewBinding(Tab2Frament target, View view) {
        this.target = target;
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.cl_current = Utils.findRequiredViewAsType(view, R.id.cl_current, "field 'cl_current'", ConstraintLayout.class);
        target.tv_current_date = Utils.findRequiredViewAsType(view, R.id.tv_current_date, "field 'tv_current_date'", TextView.class);
        target.tv_empty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    }

    /**
     * Clears the view fields, so the fragment keeps no destroyed view.
     */
    @Override
    public void unbind() {
        // Copying to a local before nulling this.target lets the fields still be cleared; unbind
        // must run at most once, since a second call reads a null target.
        Tab2Frament target = this.target;
        this.target = null;
        target.list = null;
        target.tv_title = null;
        target.cl_current = null;
        target.tv_current_date = null;
        target.tv_empty = null;
    }
}
