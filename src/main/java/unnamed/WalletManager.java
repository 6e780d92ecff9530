/*
 * Sets up wallet access. walletStore is a ServerRequest whose base URL comes from the wallet.url
 * system property, with paramValue "wallet.xml". walletPrefs is an "info" store with the ".usr"
 * extension in folder "YoWallet", loaded at once; hasAccount is set when the stored "a" value is
 * not the text "null".
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public final class WalletManager {

    public YoActivity activity;

    public Preferences walletPrefs;

    ServerRequest walletStore;

    public WalletManager(YoActivity activity) {
        this.activity = activity;
        this.walletStore = new ServerRequest(System.getProperty("wallet.url", "http://wallet.example/php/"), "YoWalletAccessPoint", "YoWallet");
        this.walletStore.paramValue = "wallet.xml";
        // The name, extension and key arguments decide which stored file is opened, so changing
        // any of them loses access to existing wallet data.
        Preferences prefs = PreferenceBuilderFactory.getInstance().openWithExtension("info", ".usr").withCustomKey("qwerasdfzxcv", "android_id");
        prefs.folderName = "YoWallet";
        this.walletPrefs = prefs;
        prefs.load();
        if (!this.walletPrefs.getString("a").equals("null")) {
            this.walletPrefs.hasAccount = true;
        }
    }

    /**
     * Reloads before returning, so callers see what is currently stored; the same Preferences
     * object is returned each time.
     */
    public final Preferences getPrefs() {
        walletPrefs.load();
        return this.walletPrefs;
    }

}
