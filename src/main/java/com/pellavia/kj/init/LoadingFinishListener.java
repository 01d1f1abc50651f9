/*
 * Finish listener for the loading dialog that does nothing when loading finishes.
 */
package com.pellavia.kj.init;

import com.pellavia.kj.customwidget.LoadingDialog;

class LoadingFinishListener implements LoadingDialog.OnFinishListener
{
	@Override
	public void onFinish()
	{
	}
}
