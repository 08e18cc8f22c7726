/*
 * Shows fragment_mine and wires tv_about to open AboutUsActivity through setOnSingleClickListener
 * with an interval of 200 ms. requireView is valid because initViews runs from onViewCreated.
 */
package com.bz.ziti.diy.loginAndVip.ui;

import android.content.Intent;

import com.bz.ziti.diy.activity.AboutUsActivity;
import com.bz.ziti.diy.base.BaseFragment;
import com.bz.ziti.diy.util.click.SingleClickKtKt;
import com.jaltetix.uaun.yrm.R;

/** The 我的 tab. */
public class MineFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        SingleClickKtKt.setOnSingleClickListener(requireView().findViewById(R.id.tv_about),
                v -> startActivity(new Intent(mContext, AboutUsActivity.class)), 200L);
    }
}
