/*
 * Covers the first launch and its fallbacks. Clicking the start button on the last of the four
 * guide pages must set up the data and open MainActivity. A guide already marked as shown is
 * skipped at once. Set-up must still finish when pack files are missing or corrupt.
 */
package com.pellavia.kj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.pellavia.android.common.UniApplication;
import com.pellavia.kj.cache.ProgressStore;
import com.pellavia.kj.cache.Table;
import com.pellavia.kj.init.DataInitializer;
import com.pellavia.kj.storage.StorageManager;
import com.pellavia.kj.storage.loader.UnitLoader;
import com.pellavia.kj.storage.loader.ZipExtractor;
import com.pellavia.kj.ui.activity.GuideActivity;
import com.pellavia.kj.ui.activity.MainActivity;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.io.IOException;

public class FirstRunTest extends AppTest {

    @Test
    public void guideStartButtonSetsUpDataAndOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());
        // Moves to the last page. The pager can hold several page views, and the loop assumes each
        // has a btn_start_app, so it clicks only the ones that are visible.
        pager.setCurrentItem(3);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View start = pager.getChildAt(i).findViewById(R.id.btn_start_app);
            if (start.getVisibility() == View.VISIBLE) {
                start.performClick();
            }
        }
        // Runs looper tasks until the guide is finishing; only then are the started intent, the
        // guide flag and the tables read.
        waitFor(guide::isFinishing);
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(ProgressStore.getInstance().shouldShowGuide());
        // After set-up there are 12 topic rows, exactly one course row with id 26, and user id
        // "0".
        assertEquals(12, Table.count("SELECT COUNT(*) n FROM topic"));
        assertEquals(1, Table.count("SELECT COUNT(*) n FROM course WHERE id = 26"));
        assertEquals("0", UniApplication.getInstance().getConfig().getUserId());
    }

    @Test
    public void laterLaunchSkipsTheGuide() {
        // With the flag already set, setup() alone finishes GuideActivity and starts MainActivity,
        // with no click and no waiting.
        ProgressStore.getInstance().setGuideShown(true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingOrBrokenPackFilesArePrintedAndSetUpGoesOn() throws Exception {
        // Each loader must throw rather than return. A missing unit.json gives IOException from
        // load, a file that is not a zip gives IOException from extract, and truncated JSON gives
        // JSONException from load.
        try {
            UnitLoader.load(StorageManager.getInstance().getPath("none/unit.json"));
            fail();
        } catch (IOException expected) {
        }
        File broken = new File(StorageManager.getInstance().getPath("broken.zip"));
        Files.write(broken.toPath(), "not a zip".getBytes());
        try {
            ZipExtractor.extract(broken.getPath());
            fail();
        } catch (IOException expected) {
        }
        // Overwrites the same file with broken JSON, so UnitLoader fails while parsing rather than
        // on a missing path.
        Files.write(broken.toPath(), "[{".getBytes());
        try {
            UnitLoader.load(broken.getPath());
            fail();
        } catch (JSONException expected) {
        }
        // An empty file named trident_26 is in place before set-up. initializeData must not throw
        // on it, and it ends with no topic rows but some course rows.
        new File(StorageManager.getInstance().getPath("trident_26")).createNewFile();
        DataInitializer.initializeData();
        assertEquals(0, Table.count("SELECT COUNT(*) n FROM topic"));
        assertTrue(Table.count("SELECT COUNT(*) n FROM course") > 0);
    }
}
