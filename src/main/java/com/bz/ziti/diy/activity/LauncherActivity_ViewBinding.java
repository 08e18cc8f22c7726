/*
 * Fills LauncherActivity's mSplashContainer with the FrameLayout found by splash_container under
 * the given root. It throws if that view is missing or has another type, and unbind() leaves the
 * field set.
 */
package com.bz.ziti.diy.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltetix.uaun.yrm.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
