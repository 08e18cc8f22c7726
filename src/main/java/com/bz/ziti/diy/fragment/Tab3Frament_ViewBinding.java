/*
 * Binds Tab3Frament's two RecyclerView fields to the list1 and list2 views by id and sets them
 * back to null on unbind, so the fragment holds no view after unbinding.
 */
package com.bz.ziti.diy.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltetix.uaun.yrm.R;

public class Tab3Frament_ViewBinding implements Unbinder {
    private Tab3Frament target;

    @UiThread
    public Tab3Frament_ViewBinding(Tab3Frament target, View view) {
        this.target = target;
        target.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(view, R.id.list2, "field 'list2'", RecyclerView.class);
    }

    /**
     * Clears the view fields, so the fragment keeps no destroyed view.
     */
    @Override
    public void unbind() {
        // unbind must run only once, since a second call reads the target it has just set to null.
        Tab3Frament target = this.target;
        this.target = null;
        target.list1 = null;
        target.list2 = null;
    }
}
