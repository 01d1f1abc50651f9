/*
 * Exercises MainActivity over the data from initData: the unit list, the header, the scroll label,
 * the menu, refresh, the back key and the progress numbers the DAOs compute. setUp waits until
 * eight unit rows are listed. The adapter's first item is not a unit row, so rows() subtracts one
 * and row(i) reads item i + 1; row(0) is the first chapter.
 */
package com.pellavia.kj.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellavia.kj.AppTest;
import com.pellavia.kj.R;
import com.pellavia.kj.adapter.ListItem;
import com.pellavia.kj.dao.StatsDao;
import com.pellavia.kj.dao.TopicDao;
import com.pellavia.kj.dao.UnitDao;
import com.pellavia.kj.data.UnitWithProgress;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends AppTest {

    private MainActivity main;

    @Before
    public void setUp() {
        initData();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list loads asynchronously, so no test starts before the eight rows are there.
        waitFor(() -> rows() == 8);
    }

    private int rows() {
        return main.listView.getAdapter().getCount() - 1;
    }

    private ListItem row(int i) {
        return (ListItem) main.listView.getAdapter().getItem(i + 1);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void listShowsChaptersSectionsAndClosingItems() {
        assertEquals("第1章 总论", row(0).getTitle());
        assertEquals("1-1 会计的职能与基本假设", row(1).getTitle());
        assertEquals("1-2 会计要素与会计等式", row(2).getTitle());
        assertEquals("未做6题", row(3).getDetail());
        assertEquals(View.VISIBLE, main.timeline.getVisibility());
        // The loading dialog was shown during the load and is dismissed by now, but its text can
        // still be read from it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("正在加载数据...", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void headerShowsAccountAndCounts() {
        // Before any login, the header shows the not-logged-in nickname, the 12 topics, nothing
        // done and no messages.
        assertEquals("未登录", text(R.id.header_nickname));
        assertEquals("总题数 12", text(R.id.header_total));
        assertEquals("已做 0", text(R.id.header_done));
        assertEquals("消息 0", text(R.id.header_unread));
    }

    @Test
    public void pastExamsAtTheEndScrollLabelAndTapsOpenPractice() {
        // Runs AsyncTasks inline, so the loading that the scroll starts completes on this thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Scrolling to position 8, the end of the eight unit rows, loads the past exams. These add
        // a summary row and one row per exam year, eleven rows in all.
        main.onScroll(main.listView, 8, null);
        main.onScroll(main.listView, 8, null);
        waitFor(() -> rows() == 11);
        assertEquals("2套", row(8).getDetail());
        assertEquals("2013年真题", row(9).getTitle());
        assertEquals("已做0/3题", row(9).getDetail());
        assertEquals("已做0/4题", row(10).getDetail());
        // Adapter position 3 is row(2), whose title begins with 1-2, so the floating label shows
        // 1-2.
        main.onScroll(main.listView, 3, null);
        assertEquals("1-2", text(R.id.scroll_bar_text));
        ((View.OnClickListener) row(2)).onClick(null);
        assertEquals(12, next().getIntExtra("unit_id", 0));
        ((View.OnClickListener) row(7)).onClick(null);
        assertEquals(2, next().getIntExtra("unit_id", 0));
        ((View.OnClickListener) row(10)).onClick(null);
        assertEquals(2012, next().getIntExtra("exam_time", 0));
    }

    @Test
    public void menuKeyAndBarButtonToggleTheMenu() {
        View menu = main.findViewById(R.id.menu_frame);
        assertFalse(menu.isShown());
        main.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        assertTrue(menu.isShown());
        ((ViewGroup) main.refreshView.getParent()).getChildAt(0).performClick();
        assertFalse(menu.isShown());
        main.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        main.findViewById(R.id.menu_practice).performClick();
        assertEquals(100000, next().getIntExtra("exam_time", 0));
    }

    @Test
    public void refreshReloadsListAndBringsBackPastExams() {
        main.refreshView.performClick();
        waitFor(() -> rows() == 11);
        // Request code 101 reloads the list even with result 0 (RESULT_CANCELED), and the
        // past-exam rows are gone again.
        main.onActivityResult(101, 0, null);
        waitFor(() -> rows() == 8);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        // The first press only shows the toast. After two seconds of idling, the second press no
        // longer counts as a repeat, and only the third press, right after it, finishes the
        // activity.
        main.onBackPressed();
        assertEquals("再按一次退出考证宝", toast());
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void headerActionsOpenPracticeAccountOrLogin() {
        main.findViewById(R.id.header_practice).performClick();
        Intent practice = next();
        // Practice from the header uses subject 26, the course id set by initData.
        assertEquals(26, practice.getIntExtra("subject_id", 0));
        assertEquals("天天刷题", practice.getStringExtra("unit_name"));
        main.findViewById(R.id.header_account).performClick();
        // Without a login, the account action shows a toast and opens LoginActivity. After
        // setUser, the same click opens AccountActiviy.
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        main.prefs.setUser("13800000000", "小王", 5);
        main.findViewById(R.id.header_account).performClick();
        assertEquals(AccountActiviy.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void progressFollowsAnswers() {
        TopicDao.getInstance().saveAnswer(1, 0);
        TopicDao.getInstance().saveAnswer(2, 0);
        TopicDao.getInstance().saveAnswer(4, 3);
        List<UnitWithProgress> units = UnitDao.getInstance().listWithProgress(26);
        UnitWithProgress chapter = units.get(0);
        UnitWithProgress section = units.get(1);
        assertEquals(2, chapter.getUnit_count());
        assertEquals(4, chapter.getKp_count());
        assertEquals(3, chapter.getUndo_count());
        assertEquals(2, chapter.getGrasp_count());
        assertEquals(50, chapter.getProgress());
        assertEquals(1, section.getUndo_count());
        assertEquals(1, section.getGrasp_count());
        assertEquals(66, section.getProgress());
        // getPercent(12) gives 25, which matches 3 of 12. getPercent(0) must give 0 rather than
        // fail on a zero total.
        assertEquals(Arrays.asList(12, 3, 1), StatsDao.getInstance().getCounts());
        assertEquals(25, StatsDao.getInstance().getPercent(12));
        assertEquals(0, StatsDao.getInstance().getPercent(0));
    }
}
