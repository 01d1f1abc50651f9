/*
 * Handles the init request from LoginActivity: on success it starts the default pack download, and
 * on failure it shows the server message as a failure toast.
 */
package com.pellavia.kj.ui.activity;

import android.content.Context;

import com.pellavia.kj.customwidget.CustomToast;
import com.pellavia.kj.net.ResponseCallback;

import org.json.JSONObject;

class InitCallback implements ResponseCallback {

    private final LoginActivity activity;

    InitCallback(LoginActivity activity, Context context) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Any exception from starting the download is printed and dropped, so onSuccess never
        // throws back to its caller.
        try {
            activity.downloadDefaultPack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String message) {
        new CustomToast(activity, false, message);
    }
}
