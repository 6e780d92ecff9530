// Stand-in for the Kuad SDK's banner listener, which unnamed.AdLogger implements.

package com.kuad;

public interface KuADListener {
	void logSuccess(String message);

	void logFailure(String message);
}
