/*
 * When the action bar's custom view is ready, adds a menu button at its front and a RefreshView at
 * its end, and routes both buttons' clicks back into MainActivity: refresh reloads units and exams
 * with true, and the menu button calls slidingMenu.i().
 */
package com.pellavia.kj.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pellavia.kj.customwidget.AppActionBar;
import com.pellavia.kj.ui.views.RefreshView;

class ActionBarInitListener implements AppActionBar.OnInitListener, View.OnClickListener {

    private final MainActivity main;

    ActionBarInitListener(MainActivity main) {
        this.main = main;
    }

    @Override
    public void onInit(View customView) {
        Button menuButton = new Button(main);
        menuButton.setText("菜单");
        menuButton.setOnClickListener(this);
        // The new RefreshView is stored on MainActivity so onClick can tell the two buttons apart
        // by identity.
        main.refreshView = new RefreshView(main);
        main.refreshView.setOnClickListener(this);
        ((ViewGroup) customView).addView(menuButton, 0);
        ((ViewGroup) customView).addView(main.refreshView);
    }

    @Override
    public void onClick(View v) {
        if (v == main.refreshView) {
            main.loadUnitsAndExams(true);
        } else {
            main.slidingMenu.i();
        }
    }
}
