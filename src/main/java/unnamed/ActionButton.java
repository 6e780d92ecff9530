/*
 * Holds one parsed button: its image source, the command run on click, and the id reported with
 * clicks.
 */
package unnamed;

public final class ActionButton {
    String exeStr;
    String bid;
    String imgUrl;
    
    public ActionButton(String imgUrl, String exeStr, String bid) {
        super();
        this.exeStr = "";
        this.imgUrl = imgUrl;
        this.exeStr = exeStr;
        this.bid = bid;
    }
}
