/*
 * Binds HomeFrament's views to its fields and click handler. The constructor finds each required
 * view in the fragment's root, assigns the six annotated fields and routes eight clickable ids to
 * onClick through debouncing listeners. A missing view, or one of the wrong type, throws an error
 * naming the field or method given in the description string. unbind nulls the view fields.
 */
package com.bz.ziti.diy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.jaltetix.uaun.yrm.R;

public class HomeFrament_ViewBinding implements Unbinder {
    /**
     * The target is held from construction until unbind, which sets it to null.
     */
    private HomeFrament target;

    @UiThread
    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        this.target = target;
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);

        // qib_play is both a field and a click target, so it is found once, cast for the field,
        // then given a listener.
        View view = Utils.findRequiredView(source, R.id.qib_play, "field 'qib_play' and method 'onClick'");
        target.qib_play = Utils.castView(view, R.id.qib_play, "field 'qib_play'", QMUIAlphaImageButton.class);
        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // so a double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.qiv_music = Utils.findRequiredViewAsType(source, R.id.qiv_music, "field 'qiv_music'", QMUIRadiusImageView2.class);
        target.music_title = Utils.findRequiredViewAsType(source, R.id.music_title, "field 'music_title'", TextView.class);

        // menu0 through menu3, qib_change, qib_left and qib_right are not fields, so each gets
        // only a click listener.
        view = Utils.findRequiredView(source, R.id.menu0, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.menu1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.menu2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.menu3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.qib_change, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.qib_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.qib_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears the view fields, so the fragment keeps no destroyed view.
     */
    @Override
    public void unbind() {
        // The target is read into a local before the field is nulled, so the view fields can still
        // be cleared through it.
        HomeFrament target = this.target;
        this.target = null;
        target.list = null;
        target.tv1 = null;
        target.tv2 = null;
        target.qib_play = null;
        target.qiv_music = null;
        target.music_title = null;
    }
}
