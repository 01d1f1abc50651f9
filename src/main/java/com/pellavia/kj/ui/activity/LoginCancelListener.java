/*
 * Finish listener for the login loading dialog whose onFinish has an empty body.
 */
package com.pellavia.kj.ui.activity;

import com.pellavia.kj.customwidget.LoadingDialog;

class LoginCancelListener implements LoadingDialog.OnFinishListener {

    LoginCancelListener(LoginActivity activity) {
    }

    @Override
    public void onFinish() {
    }
}
