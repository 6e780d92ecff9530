/*
 * Wraps a StringCallback so that a reply not starting with 'e' goes straight to it, while a reply
 * starting with 'e' sends one further wallet request with "o" set to "GY" and "a" set to the
 * account id. That request's reply goes directly to the wrapped callback, so only one retry is
 * made.
 */
package unnamed;

import org.apache.http.message.BasicNameValuePair;

public final class AccountRequestCallback implements StringCallback {
    private final String accountId;
    private WalletManager manager;
    private final StringCallback next;

    public AccountRequestCallback(WalletManager manager, StringCallback c, String accountId) {
        this.next = c;
        this.manager = manager;
        this.accountId = accountId;
    }

    @Override
    public final void onResult(String xml) {
        char i = xml.charAt(0);
        if (i != 'e') {
            next.onResult(xml);
        } else {
            manager.walletStore.request(this.next, new BasicNameValuePair("o", "GY"), new BasicNameValuePair("a", this.accountId));
        }
    }
}
