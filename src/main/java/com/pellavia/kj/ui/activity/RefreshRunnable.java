package com.pellavia.kj.ui.activity;

/**
 * Loads the list of the main screen.
 */
class RefreshRunnable implements Runnable {

    private final MainActivity main;

    RefreshRunnable(MainActivity main) {
        this.main = main;
    }

    @Override
    public void run() {
        main.loadUnitsAndExams(false);
    }
}
