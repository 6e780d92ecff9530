/*
 * Turns the version-check result into a screen change: a failed check shows VersionWindow; a
 * passed check shows NoSDWindow when external storage is removed and otherwise switches to
 * ShopScene.
 */
package unnamed;

import android.os.Environment;

public class VersionResultHandler {

    public final ShopButton button;

    public VersionResultHandler(ShopButton button) {
        this.button = button;
    }

    public void onVersionResult(boolean versionOk) {
        if (versionOk) {
            // Only the exact "removed" state is diverted; other states, such as unmounted, go on
            // to the shop.
            if (Environment.getExternalStorageState().equals("removed")) {
                ShopButton.getOwner(this.button).showWindow("NoSDWindow");
            } else {
                ShopButton.getOwner(this.button).switchScene("ShopScene");
            }
        } else {
            ShopButton.getOwner(this.button).showWindow("VersionWindow");
        }
    }
}
