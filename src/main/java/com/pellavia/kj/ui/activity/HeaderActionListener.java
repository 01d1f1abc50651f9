package com.pellavia.kj.ui.activity;

import com.pellavia.kj.cache.SessionManager;
import com.pellavia.kj.ui.home.HomeHeaderView;

/**
 * The account entry opens the account when signed in, else login; the practice entry opens the daily practice.
 */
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
