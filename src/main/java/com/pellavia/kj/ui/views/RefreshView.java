/*
 * Plain button preset with a refresh label for the action bar.
 */
package com.pellavia.kj.ui.views;

import android.content.Context;
import android.widget.Button;

public class RefreshView extends Button
{
	public RefreshView(Context context)
	{
		super(context);
		setText("刷新");
	}
}
