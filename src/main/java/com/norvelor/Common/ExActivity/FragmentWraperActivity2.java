/*
 * Hosts a single RefreshableListFragment whose class is read from the intent argument keyed hp13.
 * It is created by reflection, with the intent extras as its arguments. The fragment is added
 * under this activity's runtime class name as its tag, and only if none is already registered
 * under that tag. A re-created activity therefore keeps the restored fragment and does not add
 * another.
 */
package com.norvelor.Common.ExActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.BaseFragment.RefreshableListFragment;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.HealthCheck.R;

@ContentView(id = R.layout.activity_fragment_wraper)
public class FragmentWraperActivity2 extends CCSupportNetworkActivity
{
	@IntentArgs(key = "hp13")
	private Class<? extends RefreshableListFragment> mFragmentClazz;
	private RefreshableListFragment mFragment;

	/**
	 * A null class throws IllegalAccessError. Instantiation and access failures are printed and
	 * rethrown as InstantiationError, so callers either get a fragment or an Error.
	 */
	protected RefreshableListFragment createFragment(Class<? extends RefreshableListFragment> classfragment)
	{
		if (classfragment == null)
		{
			throw new IllegalAccessError("fragment class must be assigned from intent arg");
		}
		try
		{
			mFragment = classfragment.newInstance();
			mFragment.setArguments(getIntent().getExtras());
			return mFragment;
		}
		catch (InstantiationException e)
		{
			e.printStackTrace();
			throw new InstantiationError(e.getMessage());
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
			throw new InstantiationError(e.getMessage());
		}
	}

	/**
	 * Holds a value only once createFragment has run in this instance. A fragment restored by tag
	 * leaves it null.
	 */
	protected RefreshableListFragment getFragment()
	{
		return mFragment;
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState)
	{
		super.onContinueCreate(savedInstanceState);
		FragmentManager fragmentManager = getSupportFragmentManager();
		String tag = getClass().getName();
		Fragment fragment = fragmentManager.findFragmentByTag(tag);
		if (fragment == null)
		{
			fragment = createFragment(mFragmentClazz);
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.add(R.id.refreshablelist_layout_fragment_container, fragment, tag);
			ft.commit();
		}
	}

}
