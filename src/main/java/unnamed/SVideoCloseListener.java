package unnamed;

import android.view.View;

import com.hodo.SVideoActivity;

public final class SVideoCloseListener implements View.OnClickListener {
    private SVideoActivity activity;

    public SVideoCloseListener(SVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * The close button ends the activity without reporting anything.
     */
    @Override
    public final void onClick(View view) {
        activity.finish();

    }
}
