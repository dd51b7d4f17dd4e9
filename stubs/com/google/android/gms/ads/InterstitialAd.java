// Stand-in for the ads library's full-screen ad: no ad is ever ready, so none shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	/** Whether an ad is loaded and ready to show. */
	public boolean isLoaded() {
		// Always false, unlike the library's.
		return false;
	}

	/** Shows the loaded ad. */
	public void show() {
	}
}
