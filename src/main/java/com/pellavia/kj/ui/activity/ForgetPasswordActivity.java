package com.pellavia.kj.ui.activity;

import com.pellavia.kj.R;
import com.pellavia.kj.request.LoginRequest;
import com.pellavia.kj.request.ResetPasswordRequest;

/**
 * Sends a phone and a new password to the server, then returns to login.
 */
public class ForgetPasswordActivity extends RegisterActivity {

    @Override
    protected LoginRequest createRequest() {
        return new ResetPasswordRequest();
    }

    @Override
    protected int getDoneText() {
        return R.string.reset_password;
    }
}
