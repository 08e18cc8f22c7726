/*
 * Fills ArticleDetailActivity's topBar and webView fields with the views found by id under the
 * given root. findRequiredViewAsType throws if a view is missing or has another type. unbind() is
 * empty, so the fields stay set.
 */
package com.bz.ziti.diy.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.ziti.diy.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.jaltetix.uaun.yrm.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
