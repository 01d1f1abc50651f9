/*
 * Runnable that copies a LoadingDialog's current message text into its message view, and does
 * nothing while that view is null.
 */
package com.pellavia.kj.customwidget;

class MessageUpdater implements Runnable
{
	private final LoadingDialog dialog;

	MessageUpdater(LoadingDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void run()
	{
		if (dialog.message != null)
			dialog.message.setText(dialog.messageText);
	}
}
