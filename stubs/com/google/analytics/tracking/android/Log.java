// Stand-in for the obfuscated SDK class that BrowserLaunchThread reaches under this name; holds
// nothing. a() answers true, so the thread takes its "no tracking URL" branch and never touches the
// null Log after it.

package com.google.analytics.tracking.android;

public final class Log {
	public String a;

	public static boolean a() {
		return true;
	}

	public static boolean b() {
		return false;
	}

	public void a_3() {
	}
}
