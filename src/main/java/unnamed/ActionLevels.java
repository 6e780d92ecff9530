/*
 * Holds the ordered ActionItem levels for one ad, together with its id and request parameters, and
 * drives the on-screen buttons for a level. ActionXmlParser fills it through addAction and
 * setAdId. createLayout builds a hidden vertical strip of image buttons for one level. showButtons
 * schedules ButtonShowRunnable, which reads layout, handler, showDuration and buttonVisible from
 * this object. If createLayout has not run when the runnable fires, the runnable does nothing. The
 * post methods report clicks and finishes on separate threads, which read adId and params from
 * here.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hodo.unit.ButtonImageView;

import java.util.ArrayList;
import java.util.List;

public final class ActionLevels implements Cloneable {
    private int level;
    public boolean buttonVisible;
    public LinearLayout layout;
    private ButtonShowRunnable buttonRunnable;
    public List params;
    public Handler handler;
    private int startTime;
    public int showDuration;
    public List actions;
    public String adId;

    public ActionLevels() {
        super();
        this.level = 0;
        this.buttonVisible = false;
        this.params = null;
        this.actions = new ArrayList();
    }

    public final LinearLayout createLayout(Context context, int index, WebCommandHandler callback) {
        return this.createLayout(context, index, callback, null);
    }

    public final LinearLayout createLayout(Context context, int index, WebCommandHandler callback,
            MediaPlayer player) {
        this.layout = new LinearLayout(context);
        this.layout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layoutParams = 
                new ViewGroup.LayoutParams(AdConfig.bannerHeight, AdConfig.bannerHeight);
        // An index at or past the end yields an empty hidden layout; a negative index passes this
        // check and makes ArrayList.get throw.
        if (index < this.actions.size()) {
            ActionItem action = (ActionItem) this.actions.get(index);
            for (int buttonIndex = 0; buttonIndex < this.getButtonCount(index); ++buttonIndex) {
                ButtonImageView button = new ButtonImageView(context);
                ActionButton actionButton = ((ActionItem) this.actions.get(index)).buttons.elementAt(buttonIndex);
                button.setImageDrawable(actionButton.imgUrl);
                button.setOnClickListener(new ActionButtonClickListener(this, action, callback, actionButton, player));
                this.layout.addView(button, layoutParams);
            }
        }
        // ButtonShowRunnable makes the layout visible later.
        this.layout.setVisibility(View.GONE);
        return this.layout;
    }

    public final ActionItem getAction(int index) {
        ActionItem result = null;
        // Returns null for an index at or past the end, and VideoSurfaceClickListener checks for
        // that null.
        if(index < this.actions.size()) {
            result = (ActionItem) this.actions.get(index);
        }
        return result;
    }

    public final String getAdId() {
        return this.adId;
    }

    public final void postVideoClick(int index, int seconds) {
        // Unlike getAction, this does not check the index, so an out-of-range level throws on the
        // caller's thread.
        ActionItem action = (ActionItem) this.actions.get(index);
        AdLog.debug("xmlAction", "video_click");
        new VideoClickThread(this, action, seconds).start();
    }

    public final void addAction(ActionItem action) {
        this.actions.add(action);
    }

    public final void setAdId(String id) {
        this.adId = id;
    }

    public final void postButtonClick(String actionId, String bid) {
        new ButtonClickThread(this, actionId, bid).start();
    }

    public final void setParams(List list) {
        this.params = list;
    }

    public final int getActionCount() {
        return this.actions.size();
    }

    public final String getCommand(int index) {
        return ((ActionItem) this.actions.get(index)).exeStr;
    }

    public final void postVideoFinish(int index, int playSeconds) {
        AdLog.error("xmlAction", "fuck video finish!!!!");
        new VideoFinishThread(this, index, playSeconds).start();
    }

    public final int getButtonCount(int index) {
        int result = 0;
        if(index < this.actions.size()) {
            result = ((ActionItem) this.actions.get(index)).buttons.size();
        }
        return result;
    }

    public final ActionLevels copy() {
        ActionLevels result = new ActionLevels();
        result.level = this.level;
        // The copy gets its own list but shares the ActionItem objects and the params list.
        // Layout, handler and buttonVisible start fresh, so a copy must build its own layout
        // before showing buttons.
        result.actions = new ArrayList(this.actions);
        result.adId = this.adId;
        result.params = this.params;
        return result;
    }

    public final void showButtons(int nowLevel) {
        if (nowLevel < this.actions.size()) {
            AdLog.debug("SVideoActivity", "showButton nowLevel=" + nowLevel);
            this.startTime = ((ActionItem) this.actions.get(nowLevel)).startTime;
            this.showDuration = ((ActionItem) this.actions.get(nowLevel)).showTime;
            AdLog.debug("SVideoActivity", "starttime=" + this.startTime);

            // new Handler() binds to the calling thread's Looper, so showButtons must run on a
            // thread that has one. The new handler and runnable replace any earlier ones held
            // here.
            this.handler = new Handler();
            this.buttonRunnable = new ButtonShowRunnable(this);
            // startTime is in seconds: an item with buttonStart 3 shows its buttons 3000 ms after
            // this call.
            this.handler.postDelayed(this.buttonRunnable, this.startTime * 1000);
        }
    }
}
