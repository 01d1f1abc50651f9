/*
 * Checks the practice screen for a past exam, the account screen, and the ProgressStore that keeps
 * progress apart by user and course. Each test starts from initData, so user "0" and course "26"
 * are current.
 */
package com.pellavia.kj.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pellavia.android.common.UniApplication;
import com.pellavia.kj.AppTest;
import com.pellavia.kj.cache.ProgressStore;
import com.pellavia.kj.dao.ExerciseDao;
import com.pellavia.kj.dao.StatsDao;
import com.pellavia.kj.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class PracticeAndAccountTest extends AppTest {

    @Before
    public void setUp() {
        initData();
    }

    @Test
    public void practiceMarksAndSavesEachAnswerThenReturns() {
        // Opens the 2013 exam of subject 26. The loop answers its three questions: choice 1 is
        // expected to be marked correct for the first and third, and choice 0 wrong for the
        // second.
        Intent intent = new Intent().putExtra("subject_id", 26).putExtra("exam_time", 2013).putExtra("unit_name", "2013年真题");
        BrushQuestionActivity practice = Robolectric.buildActivity(BrushQuestionActivity.class, intent).setup().get();
        assertEquals("2013年真题", practice.getTitle());
        for (int choice : new int[] { 1, 0, 1 }) {
            // Each question's text carries its position out of three.
            assertTrue(practice.questionText.getText().toString().contains("/3 "));
            practice.optionsLayout.getChildAt(choice).performClick();
            assertEquals(choice == 1 ? "回答正确" : "回答错误", toast());
        }
        // After the last answer the screen finishes by itself with RESULT_OK.
        assertTrue(practice.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(practice).getResultCode());
        assertEquals(Arrays.asList(12, 3, 1), StatsDao.getInstance().getCounts());
        // The second answer, at index 1, is saved as choice 0 under the exam key built from
        // subject 26 and year 2013.
        assertEquals(Arrays.asList(0), ExerciseDao.getInstance().findByKey(Utils.buildExamKey(26, 2013))
                .getContent().getUserAnswer().get(1).getUserChoice());
        ProgressStore store = ProgressStore.getInstance();
        // Three questions answered and one wrong, so 2 of 3 are right, which shows as 66.7%.
        // Progress index 2 is the last of the three questions when counted from 0.
        assertEquals(3, store.getTotalQuestions());
        assertEquals(3, store.getAnsweredExceptUndo());
        assertEquals(1, store.getWrongCount());
        assertEquals("66.7%", store.getRightRate());
        assertEquals(2, store.getProgressIndex());
    }

    @Test
    public void accountShowsNicknamePhoneAndScore() {
        UniApplication.getInstance().getConfig().setUser("13800000000", "小王", 5);
        AccountActiviy account = Robolectric.buildActivity(AccountActiviy.class).setup().get();
        assertEquals("小王", account.nicknameText.getText().toString());
        // The detail line joins the phone and the score with two spaces between them.
        assertEquals("手机 13800000000  积分 5", account.detailText.getText().toString());
    }

    @Test
    public void progressStoreKeepsUsersAndCoursesApart() {
        ProgressStore store = ProgressStore.getInstance();
        // A fresh store gives -1 when there is no progress, and 0.0% when nothing has been
        // answered.
        assertEquals(-1, store.getProgressIndex());
        assertEquals("0.0%", store.getRightRate());
        store.setProgressIndex(4);
        store.setSectionProgress(11, 2);
        // Section progress is kept per course. Under course 29, section 11 reads -1; back under 26
        // it reads 2 again.
        store.setCourseId("29");
        assertEquals(-1, store.getSectionProgress(11));
        store.setCourseId("26");
        // The progress index is kept per user, so user 12 sees -1 and not the 4 saved for user 0.
        UniApplication.getInstance().getConfig().setUserId("12");
        assertEquals(-1, store.getProgressIndex());
        UniApplication.getInstance().getConfig().setUserId("0");
        assertEquals(2, store.getSectionProgress(11));
        // The base score lies between 8 and 18, and reading it twice gives the same value.
        float score = store.getBaseScore();
        assertTrue(score >= 8 && score <= 18 && score == store.getBaseScore());
        store.saveReport(1, "{\"total\":5,\"right\":4}");
        assertEquals(4, store.loadReport(1).getRight());
        // A report that was never saved and one with invalid JSON both load as null.
        assertNull(store.loadReport(2));
        store.saveReport(2, "{bad");
        assertNull(store.loadReport(2));
        // With a record count of 2, removeFirstRecord succeeds and leaves 1.
        UniApplication.getInstance().getConfig().setRecordCount(2);
        assertTrue(store.removeFirstRecord());
        assertEquals(1, store.getRecordCount());
    }
}
