/*
 * Web client for ADDisplay. It notifies the display when a page finishes and unregisters the
 * display's sensor listener when a page starts. It also turns cmd URLs into commands for the
 * display's command handler. COMB URLs are split on ^ into KuadConfig's pending list and always
 * reported as handled. Other URLs count as handled only when the handler accepts the command.
 */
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
	public final void onPageFinished(final WebView webView, final String url) {
		super.onPageFinished(webView, url);
		try {
			// Exceptions from the display are swallowed, so a page finish never throws.
			ADDisplay.onPageLoaded(display);
		} catch (final Exception exception) {
		}
	}

	@Override
	public final void onPageStarted(final WebView webView, final String url, final Bitmap bitmap) {
		super.onPageStarted(webView, url, bitmap);
		try {
			// Unregistering and clearing the flag together keep the listener from being removed
			// twice.
			if (ADDisplay.isSensorRegistered(display)) {
				ADDisplay.getSensorManager(display).unregisterListener(ADDisplay.getSensorListener(display));
				ADDisplay.setSensorRegistered(display, false);
			}
		} catch (final Exception exception) {
		}
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
		boolean handled = false;
		final StringBuffer stringBuffer = new StringBuffer(url);
		if (url.indexOf("cmd://|COMB") >= 0 || url.indexOf("cmd//|COMB") >= 0) {
			// combined commands are separated by '^'
			final int start = stringBuffer.indexOf("cmd://") >= 0 ? stringBuffer.indexOf("cmd://") : stringBuffer.indexOf("cmd//");
			final String commands = stringBuffer.substring(start, stringBuffer.length());
			KuadConfig.pendingCommands = StringUtil.split(commands, "^");
			if (KuadConfig.pendingCommands != null) {
				for (int i = 0; i < KuadConfig.pendingCommands.size(); ++i) {
					if (ADDisplay.getCommandHandler(display).runCommand((String) KuadConfig.pendingCommands.elementAt(i))) {
						ADDisplay.getCommandHandler(display).runCommand(commands);
					}
				}
			}
			// COMB URLs are consumed whatever the commands return.
			handled = true;
		} else {
			if (stringBuffer.indexOf("cmd://") >= 0) {
				final String command = stringBuffer.substring(stringBuffer.indexOf("cmd://"), stringBuffer.length());
				if (ADDisplay.getCommandHandler(display).runCommand(command)) {
					handled = true;
				}
			} else if (stringBuffer.indexOf("cmd//") >= 0) {
				final String command = stringBuffer.substring(stringBuffer.indexOf("cmd//"), stringBuffer.length());
				if (ADDisplay.getCommandHandler(display).runCommand(command)) {
					handled = true;
				}
			}
		}
		return handled;
	}
}
