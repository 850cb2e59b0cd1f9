package com.dradalix.lessons;

import android.app.Fragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
*
* @description: <h1>Videos Fragment</h1> 
*
*/

//Starting the class
public class FragmentVideos extends Fragment
{	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {			
		// Check If there is an Internet Connection
		ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active, which is why it is tested before isConnected().
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

		// Inflate the layout for the Fragment
		View view = inflater.inflate(R.layout.videos, container, false);

		// If there is Internet Connection then show the videos web view
		if (activeNetwork != null && activeNetwork.isConnected()==true) 
		{			
			Toast.makeText(getActivity(), "Loading.. Please Wait.", Toast.LENGTH_LONG).show();
			// Receiving last logged in User's Email	
			String str_Email = MainActivity.getEmail(getActivity());			
			// Declare and initialize web view to use for displaying webpages
			WebView viewVideos= view.findViewById(R.id.webViewVideos);		
			// Enable JavaScript and forcing it to open in the web view, for that we will you the "setJavaScriptEnabled(true)"		
			viewVideos.getSettings().setJavaScriptEnabled(true);
			// A plain WebViewClient keeps link navigation inside this web view instead of handing
			// it to a browser.
			viewVideos.setWebViewClient(new WebViewClient());
			viewVideos.loadUrl(MainActivity.getServer() + "videosApk.php?email=" +Uri.encode(str_Email));				
			// Show Admob Ads
			AdView AdViewVideos = view.findViewById(R.id.adViewVideos);
			// Request Ads
			AdRequest adRequestVideos = new AdRequest.Builder().build();
			AdViewVideos.loadAd(adRequestVideos);
		}
		// No Internet
		else 
		{
			Toast.makeText(getActivity(),"You must have internet connection.",Toast.LENGTH_SHORT).show();
		}
		// Returned offline too, with the web view and ad left unloaded.
		return view;
	}
}
