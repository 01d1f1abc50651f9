/*
 * Keeps the registration form and flow unchanged but sends a ResetPasswordRequest and uses the
 * reset-password string for the button and success toast.
 */
package com.pellavia.kj.ui.activity;

import com.pellavia.kj.R;
import com.pellavia.kj.request.LoginRequest;
import com.pellavia.kj.request.ResetPasswordRequest;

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
