// Stand-in for the Kuad SDK's listener for the full-screen ("crazy") ad answer.

package com.kuad;

public interface CrazyAdListener {
	void onCrazyAd(String payload);
}
