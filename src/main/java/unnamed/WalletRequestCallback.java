/*
 * Wraps a StringCallback the same way AccountRequestCallback does, but the retry sends the order
 * id, action type and channel as "o", "a" and "c". A reply starting with 'e' triggers that one
 * request, whose reply goes straight to the wrapped callback; any other reply passes through
 * unchanged.
 */
package unnamed;

import org.apache.http.message.BasicNameValuePair;

public final class WalletRequestCallback implements StringCallback {
    private final String orderId;
    private final String actionType;
    private final String channel;
    private WalletManager manager;
    private final StringCallback next;

    public WalletRequestCallback(WalletManager manager, StringCallback c, String orderId,
            String actionType, String channel) {
        this.next = c;
        this.manager = manager;
        this.orderId = orderId;
        this.actionType = actionType;
        this.channel = channel;
    }

    @Override
    public final void onResult(String xml) {
        // Only the first character decides the path; an empty reply makes charAt throw
        // StringIndexOutOfBoundsException.
        char i = xml.charAt(0);
        if (i != 'e') {
            next.onResult(xml);
        } else {
            manager.walletStore.request(this.next, new BasicNameValuePair("o", this.orderId), new BasicNameValuePair("a",
                    this.actionType), new BasicNameValuePair("c", this.channel));
        }
    }
}
