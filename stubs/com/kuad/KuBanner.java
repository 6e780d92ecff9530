// Stand-in for the Kuad SDK's banner: a plain FrameLayout that shows no ad. loadAd reports to the
// listener that no ad came; when no listener is set yet, the result waits for setkuADListener.

package com.kuad;

import android.content.Context;
import android.widget.FrameLayout;

public class KuBanner extends FrameLayout {
	private String apid;
	private KuADListener listener;
	private String pendingFailure;

	public KuBanner(Context context) {
		super(context);
	}

	public void setAPID(String apid) {
		this.apid = apid;
	}

	public void loadAd() {
		pendingFailure = "no ad (stand-in banner, apid " + apid + ")";
		deliver();
	}

	public void setkuADListener(KuADListener listener) {
		this.listener = listener;
		deliver();
	}

	private void deliver() {
		if (listener != null && pendingFailure != null) {
			String reason = pendingFailure;
			pendingFailure = null;
			listener.logFailure(reason);
		}
	}

	public static void a(KuBanner banner) {
	}

	public static void b(KuBanner banner) {
	}

	public static Context c(KuBanner banner) {
		return banner.getContext();
	}

	public void a() {
	}

	public void b() {
	}

	public void c() {
	}

	public void e() {
	}
}
