package unnamed;

import android.os.Environment;

public class VersionResultHandler {

    public final StartButton scene;

    public VersionResultHandler(StartButton startScene) {
        this.scene = startScene;
    }

    public void onVersionResult(boolean versionOk) {
        if (versionOk) {
            if (Environment.getExternalStorageState().equals("removed")) {
                StartButton.getOwner(this.scene).showWindow("NoSDWindow");
            } else {
                StartButton.getOwner(this.scene).switchScene("ShopScene");
            }
        } else {
            StartButton.getOwner(this.scene).showWindow("VersionWindow");
        }
    }
}
