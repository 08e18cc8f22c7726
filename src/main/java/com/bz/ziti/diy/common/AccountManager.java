package com.bz.ziti.diy.common;

import com.bz.ziti.diy.App;
import com.bz.ziti.diy.util.SpUtils;

/**
 * The user's VIP state, kept on the device. Nothing in this build buys or grants VIP.
 */
public class AccountManager {
    private static final AccountManager instance = new AccountManager();
    private boolean vip;

    public static AccountManager getInstance() {
        return instance;
    }

    private SpUtils prefs() {
        return new SpUtils(App.getInstance(), "account");
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
        prefs().putBoolean("vip", vip);
    }

    /** Reloads the stored state. */
    public void refresh() {
        vip = prefs().getBoolean("vip", false);
    }
}
