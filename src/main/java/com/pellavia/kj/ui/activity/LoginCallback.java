/*
 * Completes a login for LoginActivity. On success it keeps the raw response, stores phone,
 * nickname and score from its "data" object in prefs, marks the user logged in, closes the loading
 * dialog, registers push and opens the main screen. On failure it closes the dialog and shows the
 * message.
 */
package com.pellavia.kj.ui.activity;

import android.content.Context;

import com.pellavia.kj.customwidget.CustomToast;
import com.pellavia.kj.net.ResponseCallback;

import org.json.JSONObject;

class LoginCallback implements ResponseCallback {

    private final LoginActivity activity;

    LoginCallback(LoginActivity activity, Context context, String password) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.response = response;
        JSONObject data = response.optJSONObject("data");
        activity.prefs.setUser(data.optString("phone"), data.optString("nickname"), data.optInt("score"));
        activity.prefs.setLoggedIn(true);
        activity.loadingDialog.dismiss();
        activity.registerPush();
        activity.goToMain();
    }

    @Override
    public void onFailure(String message) {
        activity.loadingDialog.dismiss();
        new CustomToast(activity, false, message);
    }
}
