// Stand-in for the ad service's banner, which is not rebuilt here: a plain View that layouts can
// hold. loadAd takes the request, keeps it as the view's tag, and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void loadAd(AdRequest request)
	{
		setTag(request);
	}
}
