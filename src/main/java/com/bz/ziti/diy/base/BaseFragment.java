/*
 * Base of the app's fragments. onAttach caches the context and host activity, and onViewCreated
 * binds the views, calls initViews and then registers with EventBus. onDestroyView unregisters, so
 * a subscription lasts as long as the view, not the fragment. Registration and tips reuse
 * BaseActivity's static helpers.
 */
package com.bz.ziti.diy.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;
import org.greenrobot.eventbus.EventBus;

/**
 * Inflates getLayoutId, binds the views, then calls initViews(). Tips are shown on the fragment's
 * own context, so any activity can host it; hideLoading hides a BaseActivity host's loading dialog.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Activity mActivity;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // onAttach runs once the host is attached, so requireActivity succeeds here. AdFragment
        // passes mActivity to the ad SDK.
        mActivity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews();
        // Registers after initViews, the same order BaseActivity uses with init.
        BaseActivity.registerEventBus(this);
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    public void hideLoading() {
        // When getActivity is null or not a BaseActivity, the instanceof check fails and nothing
        // happens.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public void showTip(View view, String msg) {
        BaseActivity.showTip(requireContext(), view, msg, QMUITipDialog.Builder.ICON_TYPE_INFO);
    }
}
