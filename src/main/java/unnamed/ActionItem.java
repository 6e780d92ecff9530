/*
 * Holds one action level parsed from XML: its command, its buttons, and button timing in seconds.
 */
package unnamed;

import java.util.Vector;

public final class ActionItem {
    public String exeStr;
    public Vector<ActionButton> buttons;
    int showTime;
    String actionId;
    int startTime;

    public ActionItem() {
        this.buttons = new Vector();
    }
}
