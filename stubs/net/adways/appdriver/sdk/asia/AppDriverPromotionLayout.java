// Stand-in for the AppDriver SDK's promotion layout, under the SDK's short names: a plain
// FrameLayout that shows no promotion and adds no tracking parameters.

package net.adways.appdriver.sdk.asia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import java.util.SortedMap;

public class AppDriverPromotionLayout extends FrameLayout {
	private final Activity activity;

	public AppDriverPromotionLayout(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	/** The host activity. */
	public static Activity a(AppDriverPromotionLayout layout) {
		return layout.activity;
	}

	/** Whether some installed app can open the uri. */
	public static Boolean a(Activity activity, String uri) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).resolveActivity(activity.getPackageManager()) != null;
	}

	public static void a(AppDriverPromotionLayout layout, SortedMap<String, String> params) {
	}

	public static void b(AppDriverPromotionLayout layout, SortedMap<String, String> params) {
	}

	/** Closes the promotion. */
	public static void b(AppDriverPromotionLayout layout) {
		layout.activity.finish();
	}

	/** The background load's result: nothing to load here. */
	public static Object c() {
		return null;
	}
}
