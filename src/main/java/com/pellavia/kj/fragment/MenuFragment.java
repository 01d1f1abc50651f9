/*
 * Side-menu fragment with account and practice entries whose clicks are forwarded to a
 * MenuListener. When attached, it registers itself with the hosting MainActivity.
 */
package com.pellavia.kj.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.pellavia.kj.R;
import com.pellavia.kj.ui.activity.MainActivity;
import com.pellavia.kj.ui.home.HomeHeaderView;

public class MenuFragment extends SherlockFragment implements View.OnClickListener
{
	private MenuListener menuListener;

	/**
	 * Inherits onAccountClicked and onPracticeClicked from the header listener, so one listener
	 * serves both the menu and the home header.
	 */
	public interface MenuListener extends HomeHeaderView.HeaderListener
	{
		void onMenuCreated(MenuFragment fragment);
	}

	public void setMenuListener(MenuListener menuListener)
	{
		this.menuListener = menuListener;
	}

	@Override
	public void onAttach(Activity activity)
	{
		// The cast to MainActivity throws ClassCastException if any other activity hosts this
		// fragment.
		super.onAttach(activity);
		((MainActivity) activity).onFragmentAttached(this, null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.menu, container, false);
		view.findViewById(R.id.menu_account).setOnClickListener(this);
		view.findViewById(R.id.menu_practice).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v)
	{
		// Any view other than the account entry counts as practice; menuListener must be set
		// before the first click, or this throws NullPointerException.
		if (v.getId() == R.id.menu_account)
			menuListener.onAccountClicked();
		else
			menuListener.onPracticeClicked();
	}
}
