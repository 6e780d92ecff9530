package unnamed;

public final class ActionButton {
    String exeStr;
    String bid;
    String imgUrl;
    
    /**
     * The argument order is image URL, command string, then button id.
     */
    public ActionButton(String url, String str1, String str2) {
        super();
        this.exeStr = "";
        this.imgUrl = url;
        this.exeStr = str1;
        this.bid = str2;
    }
}
