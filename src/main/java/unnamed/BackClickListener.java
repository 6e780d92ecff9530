/*
 * Makes the back button step back through the web view's history, and closes the ADDisplay when
 * there is no earlier page.
 */
package unnamed;

import android.view.View;

import com.kuad.ADDisplay;

public final class BackClickListener implements View.OnClickListener {
    private ADDisplay display;
    
    public BackClickListener(ADDisplay display) {
        this.display = display;
    }

    @Override
    public void onClick(View view) {
        if(this.display.webView.canGoBack()) {
            this.display.webView.goBack();
        } else {
            this.display.finish();
        }
    }
}
