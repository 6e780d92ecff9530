/*
 * Handles the version-check reply. The trimmed body is parsed as the minimum version code and
 * compared with the installed package's versionCode; a pass sets versionOk, checked is set either
 * way, and the handler then picks the next screen.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public final class VersionCheckCallback implements StringCallback {

    private SessionState state;
    private final VersionResultHandler handler;

    public VersionCheckCallback(SessionState state, VersionResultHandler handler) {
        this.state = state;
        this.handler = handler;
    }

    @Override
    public final void onResult(String content) {
        try {
            // A reply of "12\n", for example, becomes 12, and an installed versionCode of 12 or
            // more passes. Text that isn't a number lands in the catch.
            int requiredVer = Integer.valueOf(content.trim());
            int thisVer = YoActivity.getInstance().getPackageManager()
                    .getPackageInfo(YoActivity.getInstance().getPackageName(), 0).versionCode;
            if (thisVer >= requiredVer) {
                // versionOk is only ever set to true here, so an earlier pass on the shared state
                // stays true.
                this.state.versionOk = true;
            }
            this.state.checked = true;
            this.handler.onVersionResult(this.state.versionOk);
        } catch (Exception e) {
            // No version could be read: the check is not kept, and the no-internet window shows.
            ShopButton.getOwner(this.handler.button).showWindow("NoInternetWindow");
        }
    }
}
