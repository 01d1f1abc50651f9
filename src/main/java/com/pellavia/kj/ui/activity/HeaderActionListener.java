/*
 * Routes home-header clicks to MainActivity: an account tap goes to login when the session
 * username is "0" and to the account screen otherwise, while a practice tap starts question
 * brushing.
 */
package com.pellavia.kj.ui.activity;

import com.pellavia.kj.cache.SessionManager;
import com.pellavia.kj.ui.home.HomeHeaderView;

class HeaderActionListener implements HomeHeaderView.HeaderListener {

    final MainActivity main;

    HeaderActionListener(MainActivity main) {
        this.main = main;
    }

    @Override
    public void onAccountClicked() {
        if ("0".equals(SessionManager.getInstance().getAccount().getUsername())) {
            main.goToLogin();
        } else {
            main.openAccount();
        }
    }

    @Override
    public void onPracticeClicked() {
        main.startBrushQuestions();
    }
}
