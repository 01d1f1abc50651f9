/*
 * Shows a custom view in place of the action bar title, then tells an optional listener, so the
 * caller can wire up the view's children once the view is installed.
 */
package com.pellavia.kj.customwidget;

import android.app.ActionBar;
import android.view.View;

public class AppActionBar
{
	private final ActionBar bar;
	private OnInitListener listener;

	public interface OnInitListener
	{
		void onInit(View customView);
	}

	public AppActionBar(ActionBar bar)
	{
		this.bar = bar;
	}

	public void setOnInitListener(OnInitListener listener)
	{
		this.listener = listener;
	}

	public void setCustomView(View view)
	{
		bar.setDisplayShowCustomEnabled(true);
		bar.setDisplayShowTitleEnabled(false);
		bar.setCustomView(view);
		// The listener fires only if it was set before setCustomView.
		if (listener != null)
			listener.onInit(view);
	}
}
