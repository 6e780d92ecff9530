package unnamed;

import com.welmelor.lib.YoActivity;

public final class WalletManager {

    public YoActivity activity;

    public Preferences walletPrefs;

    ServerRequest walletStore;

    public WalletManager(YoActivity activity) {
        this.activity = activity;
        this.walletStore = new ServerRequest("http://wallet.example/php/", "YoWalletAccessPoint", "YoWallet");
        this.walletStore.paramValue = "wallet.xml";
        Preferences prefs = PreferenceBuilderFactory.create().withFile("info", ".usr").withKey("qwerasdfzxcv", "android_id");
        prefs.name = "YoWallet";
        this.walletPrefs = prefs.build();
        if (!this.walletPrefs.getString("a").equals("null")) {
            this.walletPrefs.hasAccount = true;
        }
    }

    public final Preferences getPrefs() {
        walletPrefs.build();
        return this.walletPrefs;
    }

}
