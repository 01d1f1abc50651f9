/*
 * Walks the view tree depth first and prints only the TextViews that are shown. Views inside a
 * hidden parent fail isShown and are skipped, while containers are only recursed into.
 */
package com.pellavia.kj;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellavia.kj.ui.activity.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Starts the app from its launcher with the server stand-in running and prints what the screen shows. */
public class Start extends AppTest {

    @Test
    public void start() {
        print(Robolectric.buildActivity(GuideActivity.class).setup().get().getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        // The instanceof test in the loop condition keeps leaf views from ever being cast to
        // ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
