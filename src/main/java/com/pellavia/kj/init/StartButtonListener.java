/*
 * On click, records that the guide has been shown and then starts the data initialization task
 * with the stored context.
 */
package com.pellavia.kj.init;

import android.content.Context;
import android.view.View;

import com.pellavia.kj.cache.ProgressStore;

class StartButtonListener implements View.OnClickListener
{
	private final Context context;

	StartButtonListener(Context context)
	{
		this.context = context;
	}

	@Override
	public void onClick(View v)
	{
		ProgressStore.getInstance().setGuideShown(true);
		new DataInitializer.InitTask().execute(context);
	}
}
