package com.pellavia.kj.init;

import com.pellavia.kj.customwidget.LoadingDialog;

/**
 * The set-up dialog's finish listener: InitTask itself goes on to the main screen, so nothing is left to do.
 */
class LoadingFinishListener implements LoadingDialog.OnFinishListener
{
	@Override
	public void onFinish()
	{
	}
}
