/*
 * Mirrors a web page's load progress onto an ADDisplay's progress bar and percentage text, showing
 * them while the page loads and hiding them when it completes.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.kuad.ADDisplay;

public final class AdProgressChromeClient extends WebChromeClient {
    private ADDisplay display;
    
    public AdProgressChromeClient(ADDisplay display) {
        super();
        this.display = display;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // The bar is shown again only if it was hidden, so a new load after completion brings it
        // back. At 40 the text reads 40%, and at 100 both views are hidden.
        if (progress < 100 && this.display.progressBar.getVisibility() == View.GONE) {
            this.display.progressBar.setVisibility(View.VISIBLE);
            this.display.progressText.setVisibility(View.VISIBLE);
        }
        
        this.display.progressBar.setProgress(progress);
        this.display.progressText.setText(progress + "%");
        if (progress == 100) {
            this.display.progressBar.setVisibility(View.GONE);
            this.display.progressText.setVisibility(View.GONE);
        }
    }
}
