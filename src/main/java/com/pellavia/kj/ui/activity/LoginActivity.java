/*
 * Login screen that goes straight to MainActivity when a stored phone is present, and otherwise
 * collects a phone and password. It rejects blank input, then sends a LoginRequest with an encoded
 * password through RequestManager while a LoadingDialog is shown. LoginCallback receives this
 * activity and the plain password, so the outcome of the login is handled there. Register and
 * forgot-password buttons replace this screen rather than stacking on top of it. goToMain,
 * registerPush, downloadDefaultPack and requestInit are visible outside this class, and none of
 * them is called within it.
 */
package com.pellavia.kj.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pellavia.android.annotation.InjectView;
import com.pellavia.kj.R;
import com.pellavia.kj.customwidget.LoadingDialog;
import com.pellavia.kj.data.OfflineItem;
import com.pellavia.kj.download.DownloadManager;
import com.pellavia.kj.download.DownloadTask;
import com.pellavia.kj.net.RequestManager;
import com.pellavia.kj.request.CourseItem;
import com.pellavia.kj.request.LoginRequest;
import com.pellavia.kj.util.ActivityStack;
import com.pellavia.kj.util.Encoder;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
 
    @InjectView(id = R.id.edittext_phone)
    EditText edtPhone;

    @InjectView(id = R.id.edittext_pwd)
    EditText edtPassword;

    @InjectView(id = R.id.btn_login)
    Button btnLogin;

    @InjectView(id = R.id.btn_register)
    Button btnRegister;

    @InjectView(id = R.id.btn_forget_password)
    Button btnForgetPassword;

    /**
     * Holds the last trimmed input from attemptLogin; the same values are also passed to login as
     * arguments.
     */
    String phone;
    String password;
    JSONObject response;

    /**
     * A new dialog is created on every login call, so this field only refers to the most recent
     * one.
     */
    LoadingDialog loadingDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 已有登录账号时直接进入主页
        if (prefs.getPhone() != null && !prefs.getPhone().equals("0")) {
            // A stored phone of "0" counts as logged out, the same as null. Any other value skips
            // the form, so the button listeners are never attached in that branch.
            Intent intent = new Intent();
            intent.setClass(context, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            btnRegister.setOnClickListener(this);
            btnLogin.setOnClickListener(this);
            btnForgetPassword.setOnClickListener(this);
        }
        // Attached in both branches, even when the activity is already finishing after
        // redirecting.
        edtPassword.setOnEditorActionListener(new PasswordEditorActionListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.btn_register:
                Intent intent = new Intent();
                intent.setClass(context, RegisterActivity.class);
                startActivity(intent);
                // Finishing here means Back from the next screen does not return to this login
                // form; the forgot-password branch does the same.
                finish();
                break;
            case R.id.btn_forget_password:
                Intent intent2 = new Intent();
                intent2.setClass(context, ForgetPasswordActivity.class);
                startActivity(intent2);
                finish();
                break;
            default:
                break;
        }
    }

    private void login(String phone, String password) {
        LoginRequest request = new LoginRequest(appContext);
        request.setPhone(phone);
        // Only the encoded password goes into the request; the plain trimmed value is handed to
        // LoginCallback below.
        request.setPassword(Encoder.encode(password));
        
        // The dialog is shown before the request is sent, so it is visible while the request is
        // pending; LoginCancelListener gets this activity to act on a cancel.
        loadingDialog = new LoadingDialog(context, new LoginCancelListener(this));
        loadingDialog.setMessage("正在登录...");
        loadingDialog.show();
        RequestManager.getInstance().send(request, new LoginCallback(this, context, password));
    }

    final void registerPush() {
        com.umeng.message.i pushAgent = com.umeng.message.i.a(context);
        pushAgent.a();
    }

    final void goToMain() {
        // Closes every tracked activity except MainActivity first, then starts MainActivity and
        // finishes this screen.
        ActivityStack.getInstance().finishAllExcept(MainActivity.class);
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    void attemptLogin() {
        phone = edtPhone.getText().toString().trim();
        password = edtPassword.getText().toString().trim();
        // Because both values were trimmed, whitespace-only input counts as empty and is rejected
        // with a toast instead of being sent.
        if (phone.equals("") || password.equals("")) {
            showToast(false, R.string.phonepwdnotnull);
        } else {
            login(phone, password);
        }
    }

    public void downloadDefaultPack() throws Exception {
        DownloadManager manager = DownloadManager.getInstance();
        // The listener is set before the task is added and start is called, so this download
        // reports to PackDownloadListener.
        manager.setListener(new PackDownloadListener(this));
        String url = "http://m.packs.example/pack/trident_19.zip";
        OfflineItem oItem = new OfflineItem();
        oItem.setCourseId(1);
        oItem.setType("zip");
        oItem.setUrl(url);
        // The file name is the text between the last slash and the last dot, so a URL ending in
        // /name_1.zip gives name_1.
        oItem.setFileName(url.substring((url.lastIndexOf("/") + 1), url.lastIndexOf(".")));
        oItem.setVersion(1);

        manager.addTask(new DownloadTask(oItem));

        manager.start();

    }

    private void requestInit() {
        CourseItem request = new CourseItem();
        RequestManager.getInstance().send(request, new InitCallback(this, context));
    }

    /**
     * Template task: doWork runs off the main thread and returns null unless overridden, and
     * onWorkDone then runs on the main thread with that result.
     */
    class BackgroundTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            return doWork(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            onWorkDone(result);
        }

        protected Void doWork(Void... params) {
            return null;
        }

        protected void onWorkDone(Void result) {
            super.onPostExecute(result);
        }

    }
}
