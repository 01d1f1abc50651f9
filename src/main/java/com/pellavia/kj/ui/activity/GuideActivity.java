/*
 * Entry screen that shows the guide pages in a ViewPager when ProgressStore says the guide is due,
 * and otherwise forwards straight to MainActivity.
 */
package com.pellavia.kj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.pellavia.kj.adapter.GuidePagerAdapter;
import com.pellavia.kj.cache.ProgressStore;
import com.pellavia.kj.init.DataInitializer;

public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ProgressStore.getInstance().shouldShowGuide()) {
            ViewPager pager = new ViewPager(this);
            pager.setAdapter(new GuidePagerAdapter(DataInitializer.createGuidePages(this)));
            setContentView(pager);
        } else {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing here keeps Back on MainActivity from returning to this empty screen.
            finish();
        }
    }
}
