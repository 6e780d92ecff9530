package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kuad.ADDisplay;

public final class DisplayWebViewClient extends WebViewClient {

	private ADDisplay display;


	public DisplayWebViewClient(final ADDisplay display) {
		super();
		this.display = display;
	}


	@Override
	public final void onPageFinished(final WebView webView, final String string) {
		super.onPageFinished(webView, string);
		try {
			ADDisplay.onPageLoaded(display);
		} catch (final Exception exception) {
			final String string2 = ("e" + exception);
		}
	}

	@Override
	public final void onPageStarted(final WebView webView, final String string, final Bitmap bitmap) {
		super.onPageStarted(webView, string, bitmap);
		final String string2 = ("onPageStarted url=" + string);
		try {
			if (ADDisplay.isSensorRegistered(display)) {
				ADDisplay.getSensorManager(display).unregisterListener(ADDisplay.getSensorListener(display));
				ADDisplay.setSensorRegistered(display, false);
			}
		} catch (final Exception exception) {
			final String string3 = ("e" + exception);
		}
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView webView, final String string) {
		boolean boolean1 = false;
		final String string2 = ("shouldOverrideUrlLoading url=" + string);
		final StringBuffer stringBuffer = new StringBuffer(string);
		if (string.indexOf("cmd://|COMB") >= 0 || string.indexOf("cmd//|COMB") >= 0) {
			// combined commands are separated by '^'
			final int start = stringBuffer.indexOf("cmd://") >= 0 ? stringBuffer.indexOf("cmd://") : stringBuffer.indexOf("cmd//");
			final String substring = stringBuffer.substring(start, stringBuffer.length());
			KuadConfig.pendingCommands = StringUtil.split(substring, "^");
			if (KuadConfig.pendingCommands != null) {
				for (int i = 0; i < KuadConfig.pendingCommands.size(); ++i) {
					if (ADDisplay.getCommandHandler(display).runCommand((String) KuadConfig.pendingCommands.elementAt(i))) {
						ADDisplay.getCommandHandler(display).runCommand(substring);
					}
				}
			}
			boolean1 = true;
		} else {
			if (stringBuffer.indexOf("cmd://") >= 0) {
				final String substring2 = stringBuffer.substring(stringBuffer.indexOf("cmd://"), stringBuffer.length());
				if (ADDisplay.getCommandHandler(display).runCommand(substring2)) {
					boolean1 = true;
				}
			} else if (stringBuffer.indexOf("cmd//") >= 0) {
				final String substring3 = stringBuffer.substring(stringBuffer.indexOf("cmd//"), stringBuffer.length());
				if (ADDisplay.getCommandHandler(display).runCommand(substring3)) {
					boolean1 = true;
				}
			}
		}
		return boolean1;
	}
}
