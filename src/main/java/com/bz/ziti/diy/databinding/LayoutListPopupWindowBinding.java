/*
 * Binding class for layout_list_popup_window that exposes its root constraint layout, recycler
 * view and linear layout as final fields. The constructor passes the root view and local field
 * count to ViewDataBinding and stores the views it is given.
 */
package com.bz.ziti.diy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The views of layout_list_popup_window. */
public abstract class LayoutListPopupWindowBinding extends ViewDataBinding {
    public final ConstraintLayout layRoot;
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;

    protected LayoutListPopupWindowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                           ConstraintLayout layRoot, RecyclerView recyclerView, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.layRoot = layRoot;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
}
