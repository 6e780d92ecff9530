/*
 * Handles a tap on one action button. It passes the button's command to the WebCommandHandler,
 * reports the click through ActionLevels on a background thread, then saves the optional
 * MediaPlayer's current position into AdConfig.seekPosition. ActionLevels.createLayout builds one
 * listener for each button.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

final class ActionButtonClickListener implements View.OnClickListener {
    private final WebCommandHandler callback;
    private final MediaPlayer player;
    private ActionLevels parent;
    private final ActionButton button;
    private final ActionItem action;

    ActionButtonClickListener(ActionLevels parent, ActionItem action, WebCommandHandler callback, ActionButton button, MediaPlayer player) {
        this.parent = parent;
        this.action = action;
        this.callback = callback;
        this.button = button;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        AdLog.debug("xmlAction", "actionClick");
        AdLog.debug("xmlAction", "action id=" + this.action.actionId);
        this.callback.handleCommand(this.button.exeStr);
        this.parent.postButtonClick(this.action.actionId, this.button.bid);
        if(this.player != null) {
            try {
                // getCurrentPosition throws IllegalStateException when the player is in a state
                // with no position, such as after release; the saved position then falls back to
                // 0.
                AdConfig.seekPosition = this.player.getCurrentPosition();
            } catch(IllegalStateException e) {
                AdConfig.seekPosition = 0;
                AdLog.debug("xmlAction", "IllegalStateException e:" + e);
            }
        }
    }
}
