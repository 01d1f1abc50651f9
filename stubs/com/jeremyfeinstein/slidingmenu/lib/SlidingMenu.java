package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library: a menu laid over the activity's content, from its left edge up to
 * the offset, with the shadow beside it; i() shows or hides it. Only the members the app calls.
 */
public class SlidingMenu extends FrameLayout
{
	private final FrameLayout menu;
	private final View shadow;
	private int offset;

	public SlidingMenu(Activity activity)
	{
		super(activity);
		menu = new FrameLayout(activity);
		shadow = new View(activity);
		addView(menu);
		addView(shadow);
		setVisibility(GONE);
	}

	/** Mode: 0 is a menu on the left. */
	public void d(int mode)
	{
	}

	/** Touch mode of the content: 1 is the whole screen. */
	public void l(int touchMode)
	{
	}

	/** Shadow width from a dimension resource. */
	public void p(int resId)
	{
		shadow.setLayoutParams(new LayoutParams(getResources().getDimensionPixelSize(resId), LayoutParams.MATCH_PARENT));
	}

	/** Shadow drawable. */
	public void n(int resId)
	{
		shadow.setBackgroundResource(resId);
	}

	/** The width of the content left showing beside the menu, from a dimension resource. */
	public void f(int resId)
	{
		offset = getResources().getDimensionPixelSize(resId);
	}

	/** How much the content fades behind the open menu. */
	public void b(float fade)
	{
		setBackgroundColor((int) (fade * 255) << 24);
	}

	/** Attaches the menu over the activity's content. */
	public void a(Activity activity, int slideStyle)
	{
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
				new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** The menu's layout. */
	public void b(int layoutResId)
	{
		LayoutInflater.from(getContext()).inflate(layoutResId, menu);
	}

	/** Shows the menu, or hides it when shown. */
	public void i()
	{
		int width = getResources().getDisplayMetrics().widthPixels - offset;
		menu.setLayoutParams(new LayoutParams(width, LayoutParams.MATCH_PARENT));
		((LayoutParams) shadow.getLayoutParams()).leftMargin = width;
		setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
	}
}
