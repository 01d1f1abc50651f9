/*
 * Lets the keyboard's Done action on the password field submit the login: it calls attemptLogin
 * and returns true to consume the event. Other actions return false so default handling continues.
 */
package com.pellavia.kj.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class PasswordEditorActionListener implements TextView.OnEditorActionListener {

    private final LoginActivity activity;

    PasswordEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.attemptLogin();
            return true;
        }
        return false;
    }
}
