/*
 * Hosts a single RemoteDataListFragment whose class arrives in the intent argument keyed hp13. The
 * fragment is built by reflection, and the activity's intent extras become its arguments.
 * onContinueCreate adds it under a tag equal to this activity's runtime class name, and only when
 * the FragmentManager holds no fragment with that tag. This keeps a re-created activity from
 * gaining a second copy.
 */
package com.norvelor.Common.ExActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.BaseFragment.RemoteDataListFragment;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.HealthCheck.R;

/**
 * fragment容器
 */
@ContentView(id = R.layout.activity_fragment_wraper)
public class FragmentWraperActivity extends CCSupportNetworkActivity
{
	@IntentArgs(key = "hp13")
	private Class<? extends RemoteDataListFragment<?>> mFragmentClazz;
	private RemoteDataListFragment<?> mFragment;

	/**
	 * The class needs an accessible no-argument constructor. A null class raises
	 * IllegalAccessError. Instantiation and access failures are printed and then rethrown as
	 * InstantiationError, so this method never returns null.
	 */
	protected RemoteDataListFragment<?> createFragment(Class<? extends RemoteDataListFragment<?>> classfragment)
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
	 * Returns null when the fragment was found by tag, because only createFragment assigns
	 * mFragment.
	 */
	protected RemoteDataListFragment<?> getFragment()
	{
		return mFragment;
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState)
	{
		super.onContinueCreate(savedInstanceState);
		FragmentManager fragmentManager = getSupportFragmentManager();
		// With the runtime class name as the tag, each subclass looks up and adds its own
		// fragment.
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
