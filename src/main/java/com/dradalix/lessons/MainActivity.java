package com.dradalix.lessons;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;

/**
*
* @description: <h1>Main Activity, showing News, Photos and Videos as tabs</h1> 
*
*/

//Starting the class
public class MainActivity extends Activity implements ActionBar.TabListener
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final String str_Email = getEmail(this);
		// Send the user's Email to the server, off the main thread as SendMethod blocks on network I/O
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					new SendMethod().sendUserData(str_Email);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}).start();
		// Show the fragments as action bar tabs, News first
		ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.addTab(actionBar.newTab().setText("News").setTag(new FragmentNews()).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText("Photos").setTag(new FragmentPhotos()).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText("Videos").setTag(new FragmentVideos()).setTabListener(this));
	}

	/**
	 * The server's address, which a run can point elsewhere with the system property dradalix.server.
	 */
	static String getServer()
	{
		return System.getProperty("dradalix.server", "https://www.appserver.example/DradaLixApk/");
	}

	/**
	 * The name of the device's first Google account, or null when there is none.
	 */
	static String getEmail(Context context)
	{
		Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
		return accounts.length > 0 ? accounts[0].name : null;
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft)
	{
		ft.replace(android.R.id.content, (Fragment) tab.getTag());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft)
	{
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft)
	{
	}
}
