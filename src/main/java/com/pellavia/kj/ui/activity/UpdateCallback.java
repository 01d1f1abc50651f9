/*
 * Compares the server's "version_code" from the update response's "data" with the installed
 * versionCode and shows a toast with "version_name" only when the server number is higher. A
 * failed request is only logged.
 */
package com.pellavia.kj.ui.activity;

import android.content.pm.PackageManager;

import com.pellavia.android.common.util.LogUtil;
import com.pellavia.kj.net.ResponseCallback;
import com.pellavia.kj.util.Utils;

import org.json.JSONObject;

class UpdateCallback implements ResponseCallback {

    private final MainActivity main;

    UpdateCallback(MainActivity main) {
        this.main = main;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        try {
            int current = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionCode;
            // optInt gives 0 for a missing version_code, which does not exceed a positive
            // installed versionCode, so no toast is shown.
            if (data.optInt("version_code") > current) {
                Utils.showToast(main, "发现新版本 " + data.optString("version_name"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String message) {
        LogUtil.info("MainActivity", "update check failed: " + message);
    }
}
