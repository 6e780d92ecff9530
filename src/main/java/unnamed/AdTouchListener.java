/*
 * Marks an ADDisplay as touched and reveals its control bar if it is hidden.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.kuad.ADDisplay;

public final class AdTouchListener implements View.OnTouchListener {
    private ADDisplay display;
    
    public AdTouchListener(ADDisplay display) {
        this.display = display;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ADDisplay.setTouched(this.display, true);
        if(this.display.controlBar.getVisibility() == View.GONE) {
            this.display.controlBar.setVisibility(View.VISIBLE);
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch.
        return false;
    }
}
