/*
 * Reports the end of a course pack download started from LoginActivity with a success or failure
 * toast chosen by the success flag.
 */
package com.pellavia.kj.ui.activity;

import com.pellavia.kj.customwidget.CustomToast;
import com.pellavia.kj.data.OfflineItem;
import com.pellavia.kj.download.DownloadManager;

class PackDownloadListener implements DownloadManager.DownloadListener {

    private final LoginActivity activity;

    PackDownloadListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(OfflineItem item, boolean success) {
        new CustomToast(activity, success, success ? "课程包下载完成" : "课程包下载失败");
    }
}
