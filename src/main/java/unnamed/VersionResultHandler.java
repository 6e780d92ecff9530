package unnamed;

import android.os.Environment;

public class VersionResultHandler {

    public final ShopButton scene;

    public VersionResultHandler(ShopButton startScene) {
        this.scene = startScene;
    }

    public void onVersionResult(boolean versionOk) {
        if (versionOk) {
            if (Environment.getExternalStorageState().equals("removed")) {
                ShopButton.getOwner(this.scene).showWindow("NoSDWindow");
            } else {
                ShopButton.getOwner(this.scene).switchScene("ShopScene");
            }
        } else {
            ShopButton.getOwner(this.scene).showWindow("VersionWindow");
        }
    }
}
