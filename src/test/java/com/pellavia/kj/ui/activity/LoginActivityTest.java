/*
 * Drives the login, register and forgotten-password screens against the AppServer from AppTest,
 * which keeps accounts in memory for the whole run. submit builds a fresh activity, types a phone
 * and a password and clicks one button. Each test then polls for the screen to finish or for a
 * toast, and checks which activity was started. Every test uses its own phone number, because
 * registrations made by earlier tests stay in the shared server.
 */
package com.pellavia.kj.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pellavia.kj.AppTest;
import com.pellavia.kj.R;
import com.pellavia.kj.cache.SessionManager;
import com.pellavia.kj.storage.StorageManager;
import com.pellavia.kj.util.Encoder;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class LoginActivityTest extends AppTest {

    private LoginActivity login;

    @Before
    public void setUp() {
        initData();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Works for any activity whose layout has edittext_phone and edittext_pwd; the button id picks
     * login or submit.
     */
    private static <T extends Activity> T submit(Class<T> type, String phone, String password, int button) {
        T screen = Robolectric.buildActivity(type).setup().get();
        ((EditText) screen.findViewById(R.id.edittext_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.edittext_pwd)).setText(password);
        screen.findViewById(button).performClick();
        return screen;
    }

    private void assertStarted(Activity from, Class<?> type) {
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registeredPhoneLogsInAndOpensMain() {
        Activity register = submit(RegisterActivity.class, "13900000001", "abc", R.id.btn_submit);
        waitFor(register::isFinishing);
        assertStarted(register, LoginActivity.class);
        // Uses the number and password that were just registered. The server compares the password
        // string the app sends with the one it stored at registration.
        login = submit(LoginActivity.class, "13900000001", "abc", R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals("正在登录...", ((TextView) login.loadingDialog.findViewById(R.id.tv_content)).getText().toString());
        assertStarted(login, MainActivity.class);
        assertEquals("13900000001", login.prefs.getPhone());
        // The server builds the nickname from the last four digits of the phone, so 13900000001
        // gives 0001.
        assertEquals("用户0001", SessionManager.getInstance().getAccount().getNickname());
        assertTrue(login.response.has("data"));
    }

    @Test
    public void refusalsShowWhyAndKeepTheScreen() {
        // Pressing done with both fields empty must refuse before any request. The toast names the
        // empty fields, and no loading dialog is ever created, so loadingDialog stays null.
        login.edtPassword.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(login.getString(R.string.phonepwdnotnull), toast());
        assertNull(login.loadingDialog);
        // Registers directly on the server with the password already encoded as the app sends it,
        // so the wrong password fails on the comparison and not on the lookup.
        SERVER.register("13900000002", Encoder.encode("right"));
        login = submit(LoginActivity.class, "13900000002", "wrong", R.id.btn_login);
        // This time a request went out, so a loading dialog exists, and its closing marks the
        // server's answer.
        waitFor(() -> !login.loadingDialog.isShowing());
        assertEquals("密码错误", toast());
        // The screens built here are not kept. The refusals are read from the latest toast, which
        // is shared by all screens, so the test waits for the exact text rather than reading the
        // previous toast.
        submit(LoginActivity.class, "13900000009", "x", R.id.btn_login);
        waitFor(() -> "该手机号未注册".equals(toast()));
        submit(RegisterActivity.class, "13900000002", "x", R.id.btn_submit);
        waitFor(() -> "该手机号已注册".equals(toast()));
        // None of the refused attempts changed the stored phone.
        assertEquals("0", login.prefs.getPhone());
    }

    @Test
    public void loggedInUserGoesStraightToMain() {
        // A stored user id makes the next LoginActivity finish during setup() and go to
        // MainActivity.
        login.prefs.setUserId("13900000003");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.isFinishing());
        assertStarted(login, MainActivity.class);
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        SERVER.register("13900000004", Encoder.encode("old"));
        // On the forget screen the password field carries the new password. The server replaces
        // the stored one, and only the new password then logs in.
        Activity forget = submit(ForgetPasswordActivity.class, "13900000004", "new", R.id.btn_submit);
        waitFor(forget::isFinishing);
        login = submit(LoginActivity.class, "13900000004", "new", R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals("13900000004", login.prefs.getPhone());
    }

    @Test
    public void defaultPackIsDownloadedAndExtracted() throws Exception {
        // Called directly rather than through the UI. The existence of trident_19/unit.json shows
        // that the pack was both downloaded and unzipped.
        login.downloadDefaultPack();
        waitFor(() -> toast() != null);
        assertEquals("课程包下载完成", toast());
        assertTrue(new File(StorageManager.getInstance().getPath("trident_19/unit.json")).isFile());
    }
}
