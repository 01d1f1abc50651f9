/*
 * ListView that registers itself as its own scroll listener and passes each scroll on to one
 * ScrollListener as the first visible item plus the parent view. The setOnScrollListener overload
 * here takes the app's ScrollListener and replaces any earlier one.
 */
package com.pellavia.kj.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class ExtendedListView extends ListView implements AbsListView.OnScrollListener
{
	private ScrollListener scrollListener;

	public interface ScrollListener
	{
		void onScroll(ExtendedListView view, int firstVisibleItem, View scrollBar);
	}

	public ExtendedListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// The framework listener is this view itself, so calling the inherited setter with another
		// framework listener would cut the ScrollListener off.
		super.setOnScrollListener(this);
	}

	public void setOnScrollListener(ScrollListener listener)
	{
		scrollListener = listener;
	}

	public View getContentView()
	{
		// The cast assumes the parent is a View.
		return (View) getParent();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Scroll events before a listener is set are dropped.
		if (scrollListener != null)
			scrollListener.onScroll(this, firstVisibleItem, getContentView());
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}
}
