/*
 * Base of the app's activities. Because init runs before EventBus registration, subclasses see
 * bound views in init but do not yet receive events. onDestroy undoes the registration and
 * dismisses any open loading dialog. Only one loading dialog is held at a time, while tips are
 * separate dialogs that close themselves. Back presses go through handleBackPress so subclasses
 * can intercept them.
 */
package com.bz.ziti.diy.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Sets the content view from getLayoutId, binds the views, then calls init(). Subclasses with
 * EventBus subscriber methods are registered for the activity's lifetime.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so init and everything it calls can use mContext.
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
        // Events posted while init runs are not delivered to this activity, because it registers
        // only after init.
        registerEventBus(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when registered, which matches the conditional registration in
        // onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismisses a loading dialog that is still showing so it does not outlive the activity's
        // window.
        hideLoading();
        super.onDestroy();
    }

    /**
     * EventBus rejects a subscriber without @Subscribe methods, so only classes that have one
     * are registered.
     */
    static void registerEventBus(Object subscriber) {
        // getMethods lists only public methods, inherited ones included, so a @Subscribe method
        // must be public to trigger registration here.
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                EventBus.getDefault().register(subscriber);
                return;
            }
        }
    }

    public void showLoading(String msg) {
        // Replaces any dialog already showing, so only one is referenced and can be dismissed.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showTip(View view, String msg) {
        showTip(this, view, msg, QMUITipDialog.Builder.ICON_TYPE_INFO);
    }

    public void showErrorTip(View view, String msg) {
        showTip(this, view, msg, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    static void showTip(Context context, View view, String msg, int iconType) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context).setIconType(iconType).setTipWord(msg).create();
        dialog.show();
        // Each tip closes itself 1500 ms later through the view's handler, and no reference to it
        // is kept.
        view.postDelayed(dialog::dismiss, 1500);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * By default this falls through to the platform's back handling; subclasses override this
     * method rather than onBackPressed.
     */
    protected void handleBackPress() {
        super.onBackPressed();
    }
}
