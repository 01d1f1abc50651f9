package com.pellavia.kj.ui.activity;

import com.pellavia.kj.customwidget.LoadingDialog;

/**
 * The login dialog's finish listener: the reply itself closes the dialog, so nothing is left to do.
 */
class LoginCancelListener implements LoadingDialog.OnFinishListener {

    LoginCancelListener(LoginActivity activity) {
    }

    @Override
    public void onFinish() {
    }
}
