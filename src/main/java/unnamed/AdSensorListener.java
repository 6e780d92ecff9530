/*
 * Forwards orientation and accelerometer readings into the page shown by an ADDisplay. It stores
 * each event's values on the display, then calls a JavaScript handler in the display's web view
 * with the three axis values.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.kuad.ADDisplay;

public final class AdSensorListener implements SensorEventListener {
    private ADDisplay display;
    
    public AdSensorListener(ADDisplay display) {
        this.display = display;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public void onSensorChanged(SensorEvent event) {
        ADDisplay.setSensorValues(this.display, event.values);
        // Other sensor types only update the stored values.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ORIENTATION: {
                // The values are read back from the display, not from the event, and the page
                // receives a call such as androidOrientationHandler(x,y,z) through a javascript:
                // URL.
                String script = "javascript:androidOrientationHandler(" + ADDisplay.getSensorValues(this.display)[0] + 
                        "," + ADDisplay.getSensorValues(this.display)[1] + "," + ADDisplay.getSensorValues(this.display)[2] + ");";
                this.display.webView.loadUrl(script);
                break;
            }
                
            case Sensor.TYPE_ACCELEROMETER: {
                String script = "javascript:androidAccelerationEventHandler(" + ADDisplay.getSensorValues(this.display)[0] + 
                        "," + ADDisplay.getSensorValues(this.display)[1] + "," + ADDisplay.getSensorValues(this.display)[2] + ");";
                this.display.webView.loadUrl(script);
                break;
            }
        }
    }
}
