/*
 * Phone-and-password form that sends an account request and moves to the login screen on success.
 * Subclasses change only the request type through createRequest and the button and toast text
 * through getDoneText, as ForgetPasswordActivity does, while validation, hashing and response
 * handling stay shared. The activity is both the button's click listener and the request's
 * response callback.
 */
package com.pellavia.kj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pellavia.android.annotation.InjectView;
import com.pellavia.kj.R;
import com.pellavia.kj.customwidget.CustomToast;
import com.pellavia.kj.net.RequestManager;
import com.pellavia.kj.net.ResponseCallback;
import com.pellavia.kj.request.LoginRequest;
import com.pellavia.kj.request.RegisterRequest;
import com.pellavia.kj.util.Encoder;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @InjectView(id = R.id.edittext_phone)
    EditText edtPhone;
    @InjectView(id = R.id.edittext_pwd)
    EditText edtPassword;
    @InjectView(id = R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_form;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so btnSubmit is already injected.
        btnSubmit.setText(getDoneText());
        btnSubmit.setOnClickListener(this);
    }

    protected LoginRequest createRequest() {
        return new RegisterRequest();
    }

    protected int getDoneText() {
        return R.string.register;
    }

    @Override
    public void onClick(View v) {
        String phone = edtPhone.getText().toString().trim();
        String password = edtPassword.getText().toString().trim();
        // Both inputs are trimmed first, so whitespace-only entries count as empty and are
        // rejected before any request is built.
        if (phone.equals("") || password.equals("")) {
            showToast(false, R.string.phonepwdnotnull);
            return;
        }
        LoginRequest request = createRequest();
        request.setPhone(phone);
        // The request carries only the 32-character hex digest from Encoder, not the typed
        // password.
        request.setPassword(Encoder.encode(password));
        RequestManager.getInstance().send(request, this);
    }

    @Override
    public void onSuccess(JSONObject response) {
        showToast(true, getDoneText());
        // LoginActivity is started and this form finished, so Back from login does not return to
        // it.
        startActivity(new Intent(context, LoginActivity.class));
        finish();
    }

    @Override
    public void onFailure(String message) {
        new CustomToast(this, false, message);
    }
}
