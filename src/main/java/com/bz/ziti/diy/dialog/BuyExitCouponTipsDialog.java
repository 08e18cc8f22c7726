/*
 * Shows a dialog that cannot be cancelled, with buy and close buttons, a coupon list and a
 * countdown, opened through showDialog. The constructor only stores the listener, the countdown
 * length and the coupon list taken from the config, because no views exist until onCreate.
 * onCreate inflates the layout and sizes the window. It then finds the views, fills the adapter,
 * wires the buttons and starts the timer, in that order. Either button cancels the timer, notifies
 * the listener and dismisses the dialog. When the countdown ends, the timer row and the coupon
 * list are hidden.
 */
package com.bz.ziti.diy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bz.ziti.diy.adapter.VipCouponAdapter;
import com.bz.ziti.diy.loginAndVip.model.CouponModel;
import com.bz.ziti.diy.loginAndVip.model.VipActivityModel;
import com.bz.ziti.diy.view.MaxLimitRecyclerView;
import com.bz.ziti.diy.view.countdowntime.CountDownTimerView;
import com.jaltetix.uaun.yrm.R;

import java.util.List;

public class BuyExitCouponTipsDialog extends Dialog {
    private ImageView btnBuy;
    private TextView btnClose;
    private List<CouponModel> listCoupon;
    private VipActivityModel activityConfigModel;
    private VipCouponAdapter mAdapter;
    public VipTipListener mListener;
    public MaxLimitRecyclerView rvCoupon;

    private CountDownTimerView downTimeView;
    private long countDownTime;
    private TextView tvTimeTitle;
    private View viewTime;

    /**
     * The timer is cancelled before the listener runs, and a null listener only skips the
     * callback, so the dialog still dismisses.
     */
    private void onBuyClick(View view) {
        if (downTimeView != null) {
            downTimeView.cancelDownTimer();
        }
        if (mListener != null) {
            mListener.doBuy();
        }
        dismiss();
    }

    private void onCloseClick(View view) {
        if (downTimeView != null) {
            downTimeView.cancelDownTimer();
        }
        if (mListener != null) {
            mListener.doClose();
        }
        dismiss();
    }

    /**
     * This is reached only through the countdown listener set in startCountDownTime, and it hides
     * the timer row, its title and the coupon list together.
     */
    private void doFinishTime() {
        viewTime.setVisibility(View.GONE);
        tvTimeTitle.setVisibility(View.GONE);
        rvCoupon.setVisibility(View.GONE);
    }

    private void onCountdownEnd() {
        doFinishTime();
    }

    public BuyExitCouponTipsDialog(Context context, VipActivityModel configModel, long time, VipTipListener listener) {
        super(context, R.style.CustomDialog);
        this.mListener = listener;
        this.countDownTime = time;
        this.activityConfigModel = configModel;
        // With a null config, listCoupon stays null, so initView hides the timer rows and the
        // adapter receives null.
        if (configModel != null) {
            listCoupon = configModel.getCouponList();
        }
    }


    private void initAdapter() {
        mAdapter = new VipCouponAdapter();
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCoupon.setAdapter(mAdapter);
        mAdapter.setNewInstance(listCoupon);
    }

    private void initEvent() {
        btnBuy.setOnClickListener(this::onBuyClick);
        btnClose.setOnClickListener(this::onCloseClick);
    }

    private void initView() {
        btnBuy = findViewById(R.id.buy);
        btnClose = findViewById(R.id.close);

        tvTimeTitle = findViewById(R.id.tvTimeTitle);
        downTimeView = findViewById(R.id.downTimeView);
        viewTime = findViewById(R.id.viewTime);
        rvCoupon = findViewById(R.id.rvCoupon);

        // A missing or empty coupon list hides the timer title and row, but startCountDownTime
        // still starts the countdown.
        if (listCoupon == null || listCoupon.isEmpty()) {
            tvTimeTitle.setVisibility(View.GONE);
            viewTime.setVisibility(View.GONE);
        }
    }

    private void setWidth() {
        // 获取屏幕宽高
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // The dialog takes 80% of the screen width; for example, a 1080-pixel-wide screen gives an
        // 864-pixel dialog.
        params.width = (int) (point.x * 0.8);
        getWindow().setAttributes(params);
    }

    public static void showDialog(Context context, VipActivityModel configModel, long time, VipTipListener listener) {
        BuyExitCouponTipsDialog dialog = new BuyExitCouponTipsDialog(context, configModel, time, listener);
        dialog.show();
    }

    /**
     * This needs downTimeView, which initView finds, so it must run after initView.
     */
    private void startCountDownTime() {
        downTimeView.setDownTime(countDownTime);
        downTimeView.setDownTimerListener(this::onCountdownEnd);
        downTimeView.startDownTimer();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_exit_coupon_tips);
        setWidth();
        // Outside taps and the back key are both ignored, so the dialog closes only through the
        // buy or close button.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // initAdapter and initEvent use rvCoupon, btnBuy and btnClose, which are set here, so
        // initView has to come first.
        initView();
        initAdapter();
        initEvent();
        startCountDownTime();
    }

    /**
     * Each callback fires from its button just before the dialog dismisses.
     */
    public interface VipTipListener {
        //关闭
        void doClose();

        //购买
        void doBuy();
    }
}
