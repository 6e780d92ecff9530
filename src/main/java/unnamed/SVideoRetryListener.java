package unnamed;

import android.view.View;

import com.hodo.SVideoActivity;

public final class SVideoRetryListener implements View.OnClickListener {
    private SVideoActivity activity;

    public SVideoRetryListener(SVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Errors while hiding the controls are ignored, so the click then does nothing.
        try {
            SVideoActivity.hideControls(activity);
        } catch (Exception e) {
        }
    }

}
