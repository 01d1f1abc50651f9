/*
 * On a successful message request, passes the response's "data" array to a new
 * MainActivity.MessageSyncTask to execute; a failure is only logged under the "MainActivity" tag.
 */
package com.pellavia.kj.ui.activity;

import android.content.Context;

import com.pellavia.android.common.util.LogUtil;
import com.pellavia.kj.net.ResponseCallback;

import org.json.JSONObject;

class MessageCallback implements ResponseCallback {

    private final MainActivity main;

    MessageCallback(MainActivity main, Context context) {
        this.main = main;
    }

    @Override
    public void onSuccess(JSONObject response) {
        main.new MessageSyncTask().execute(response.optJSONArray("data"));
    }

    @Override
    public void onFailure(String message) {
        LogUtil.info("MainActivity", "message request failed: " + message);
    }
}
