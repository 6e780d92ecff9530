// Stand-in for the AppDriver SDK's promotion activity: a plain Activity that shows nothing.

package net.adways.appdriver.sdk.asia;

import android.app.Activity;

public class AppDriverPromotionActivity extends Activity {
}
