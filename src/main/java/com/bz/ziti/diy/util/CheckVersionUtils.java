/*
 * Posts this package name, a dot and the channel to api/queryVersion, then reads the reply as a
 * JsonObject and compares its versionCode with the installed one.
 */
package com.bz.ziti.diy.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bz.ziti.diy.App;
import com.google.gson.JsonObject;
import com.jaltetix.uaun.yrm.R;

import rxhttp.wrapper.param.RxHttp;

/**
 * Asks the backend for the newest version of this build's package and channel, and tells the
 * user when there is a newer one.
 */
public class CheckVersionUtils {
    public static void checkVersion() {
        Context context = App.getInstance();
        RxHttp.postForm("api/queryVersion")
                .add("packageName", context.getPackageName() + "." + context.getString(R.string.channel))
                .asClass(JsonObject.class)
                .subscribe(result -> {
                    // Both conditions must hold. For example, with 5 installed, a reply of 200
                    // with versionCode 6 shows the tip, while 5 or any other code shows nothing.
                    if (result.get("code").getAsInt() == 200
                            && result.get("versionCode").getAsInt() > versionCode(context)) {
                        String tip = "发现新版本V" + result.get("versionName").getAsString();
                        // Posted to the main looper so the toast is shown from the main thread,
                        // whichever thread delivers the result.
                        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, tip, Toast.LENGTH_LONG).show());
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Reads the versionCode field of the installed package's PackageInfo.
     */
    private static int versionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }
}
