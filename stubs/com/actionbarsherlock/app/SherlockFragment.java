package com.actionbarsherlock.app;

import android.support.v4.app.Fragment;

/**
 * Stand-in for ActionBarSherlock's fragment (an apklib that does not build against SDK 35): a support-v4 Fragment.
 */
public class SherlockFragment extends Fragment
{
}
