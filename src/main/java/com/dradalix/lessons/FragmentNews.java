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
* @description: <h1>News Fragment</h1> 
*
*/

//Starting the class
public class FragmentNews extends Fragment
{	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {			
		// Check If there is an Internet Connection
		ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active, which is why it is tested before isConnected().
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

		// Inflate the layout for the Fragment
		View view = inflater.inflate(R.layout.news, container, false);

		// If there is Internet Connection then show the news web view
		if (activeNetwork != null && activeNetwork.isConnected()==true) 
		{			
			Toast.makeText(getActivity(), "Loading.. Please Wait.", Toast.LENGTH_LONG).show();
			// Receiving last logged in User's Email	
			String str_Email = MainActivity.getEmail(getActivity());			
			// Declare and initialize web view to use for displaying webpages
			WebView viewNews= view.findViewById(R.id.webViewNews);		
			// Enable JavaScript and forcing it to open in the web view, for that we will you the "setJavaScriptEnabled(true)"		
			viewNews.getSettings().setJavaScriptEnabled(true);
			// A plain WebViewClient keeps link navigation inside this web view instead of handing
			// it to a browser.
			viewNews.setWebViewClient(new WebViewClient());
			viewNews.loadUrl(MainActivity.getServer() + "newsApk.php?email=" +Uri.encode(str_Email));				
			// Show Admob Ads
			AdView AdViewNews = view.findViewById(R.id.adViewNews);
			// Request Ads
			AdRequest adRequestNews = new AdRequest.Builder().build();
			AdViewNews.loadAd(adRequestNews);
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
