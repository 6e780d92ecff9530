package unnamed;

import android.view.View;

import com.welmelor.lib.YoActivity;

public final class BackClickListener2 implements View.OnClickListener {
    private YoActivity activity;

    public BackClickListener2(YoActivity activity) {
        this.activity = activity;
    }

    /**
     * Any click resets the activity's current scene.
     */
    @Override
    public final void onClick(View bt) {
        activity.resetScene();
    }
}
