/*
 * Closes the ADDisplay as soon as its close button is tapped, whatever the web history holds.
 */
package unnamed;

import android.view.View;

import com.kuad.ADDisplay;

public final class CloseClickListener implements View.OnClickListener {
    private ADDisplay display;
    
    public CloseClickListener(ADDisplay display) {
        this.display = display;
    }

    @Override
    public void onClick(View view) {
        this.display.finish();
    }
}
