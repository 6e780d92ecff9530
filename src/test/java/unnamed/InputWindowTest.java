package unnamed;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.welmelor.goldTree.R;
import com.welmelor.lib.input.YoInputWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The input window's button closes it, whether the typed text is longer than maxBytes or not.
 */
@RunWith(RobolectricTestRunner.class)
public class InputWindowTest {

	@Test
	public void buttonFinishesTheWindowForTextOverAndWithinMaxBytes() {
		YoInputWindow.maxBytes = 4;
		for (String typed : new String[] { "far too long", "ok" }) {
			YoInputWindow window = Robolectric.buildActivity(YoInputWindow.class).setup().get();
			((EditText) window.findViewById(R.id.editText1)).setText(typed);
			window.findViewById(R.id.button1).performClick();
			assertTrue(typed, window.isFinishing());
		}
		YoInputWindow.maxBytes = 0;
	}
}
