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

	/** mode */
	public void d(int mode)
	{
	}

	/** touch mode */
	public void l(int touchMode)
	{
	}

	/** shadow width */
	public void p(int resId)
	{
		shadow.setLayoutParams(new LayoutParams(getResources().getDimensionPixelSize(resId), LayoutParams.MATCH_PARENT));
	}

	/** shadow drawable */
	public void n(int resId)
	{
		shadow.setBackgroundResource(resId);
	}

	/** offset: the content left showing beside the menu */
	public void f(int resId)
	{
		offset = getResources().getDimensionPixelSize(resId);
	}

	/** fade */
	public void b(float fade)
	{
		setBackgroundColor((int) (fade * 255) << 24);
	}

	/** attaches the menu over the activity's content */
	public void a(Activity activity, int slideStyle)
	{
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
				new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** menu layout */
	public void b(int layoutResId)
	{
		LayoutInflater.from(getContext()).inflate(layoutResId, menu);
	}

	/** toggle */
	public void i()
	{
		int width = getResources().getDisplayMetrics().widthPixels - offset;
		menu.setLayoutParams(new LayoutParams(width, LayoutParams.MATCH_PARENT));
		((LayoutParams) shadow.getLayoutParams()).leftMargin = width;
		// Here the menu shows or hides at once by visibility, whereas the library's SlidingMenu
		// toggle slides it with an animation.
		setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
	}
}
