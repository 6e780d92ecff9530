/*
 * Handles a tap on the close button. It disables the button so a tap during the fade-out cannot
 * start a second dismiss, then calls AdOverlay.dismiss, logging any Throwable instead of passing
 * it on.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

final class CloseListener implements View.OnClickListener
{
    private Button button;
    private Activity activity;

    CloseListener(Button button, Activity activity)
    {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        try
        {
            button.setEnabled(false);
            AdOverlay.dismiss(activity);
        }
        catch (Throwable ex)
        {
            AdBuddizLog.logException("ABAdDisplayer.onClick() Close Exception : ", ex);
        }
    }

}
