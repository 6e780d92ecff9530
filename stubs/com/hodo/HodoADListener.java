// Stand-in for the Hodo SDK's view listener, which unnamed.HodoBannerListener implements.

package com.hodo;

public interface HodoADListener {
	void onResume();

	void onPause();
}
