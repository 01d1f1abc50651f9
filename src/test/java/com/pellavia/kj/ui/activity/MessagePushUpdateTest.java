/*
 * Checks how MainActivity pulls messages from the AppServer, reacts to a push, registers the push
 * alias and reports a newer version. The server's message list lives for the whole run, so each
 * test takes a new user number from the static counter. setUp adds two messages for that user and
 * waits until both are stored unread.
 */
package com.pellavia.kj.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.pellavia.android.common.UniApplication;
import com.pellavia.kj.AppTest;
import com.pellavia.kj.R;
import com.pellavia.kj.cache.SessionManager;
import com.pellavia.kj.dao.MessageDao;
import com.umeng.message.i;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MessagePushUpdateTest extends AppTest {

    private static int users;
    private String user;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        initData();
        // users is static and only grows, so the numbers run 13700000000, 13700000001 and so on;
        // from the tenth test the number gains a digit.
        user = "1370000000" + users++;
        UniApplication.getInstance().getConfig().setUser(user, "小李", 3);
        SERVER.addMessage(user, "第一条", "http://m.packs.example/1");
        SERVER.addMessage(user, "第二条", "http://m.packs.example/2");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> MessageDao.getInstance().countUnread(user) == 2);
    }

    @Test
    public void messagesAreStoredAndCounted() {
        waitFor(() -> "消息 2".equals(((TextView) main.findViewById(R.id.header_unread)).getText().toString()));
        // Two messages are unread, but findByUsername returns one row for the user, and the next
        // test reads it as the newest. An unknown user gets an empty list.
        assertEquals(1, MessageDao.getInstance().findByUsername(user).size());
        assertTrue(MessageDao.getInstance().findByUsername("nobody").isEmpty());
    }

    @Test
    public void pushFetchesOnlyNewerMessages() throws Exception {
        int newest = MessageDao.getInstance().findByUsername(user).get(0).getMessage_id();
        // Deletes every older row. The server then returns only messages whose sendno is above the
        // message_id the app sends, and sendno counts up across all users, so the third message
        // brings the unread count back to two.
        SessionManager.getInstance().getDatabase().getWritableDatabase()
                .execSQL("DELETE FROM message WHERE message_id < ?", new Object[] { newest });
        SERVER.addMessage(user, "第三条", "http://m.packs.example/3");
        // deliver reaches MainActivity only if it enabled the agent and set its listener; the push
        // text itself carries no message data.
        i.a(main).deliver("新消息");
        waitFor(() -> MessageDao.getInstance().findByUsername(user).get(0).getMessage_id() > newest);
        assertEquals(2, MessageDao.getInstance().countUnread(user));
    }

    @Test
    public void loggedInUserGetsPushAliasOnResume() {
        // The alias is stored under the type telephone, and the wait shows that MainActivity adds
        // it for the logged-in user.
        waitFor(() -> user.equals(i.a(main).aliases.get("telephone")));
    }

    @Test
    public void newerVersionIsToldAndSameVersionIsNot() throws Exception {
        // The server reports version 2, so startup shows the new-version toast. A callback given
        // version_code 1 must add no toast once the looper has run.
        waitFor(() -> "发现新版本 2.0".equals(toast()));
        int shown = ShadowToast.shownToastCount();
        new UpdateCallback(main).onSuccess(new JSONObject("{\"data\":{\"version_code\":1}}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
