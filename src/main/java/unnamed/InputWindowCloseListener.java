/*
 * On click, takes the EditText text with every space removed, stores it in the static
 * YoInputWindow.text and finishes the window. When maxBytes is positive and the text's byte length
 * in the default charset exceeds it, the text is first cut as traced below.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.welmelor.goldTree.R;
import com.welmelor.lib.input.YoInputWindow;

public final class InputWindowCloseListener implements View.OnClickListener {
    private YoInputWindow window;

    public InputWindowCloseListener(YoInputWindow window) {
        this.window = window;
    }

    @Override
    public final void onClick(View v) {
        String text = ((EditText)this.window.findViewById(R.id.editText1)).getText().toString();
        text = text.replaceAll(" ", "");
        if (YoInputWindow.maxBytes > 0 && text.getBytes().length > YoInputWindow.maxBytes) {
            String cut = "";
            int i = 1;
            while (i <= text.length()) {
                cut = text.substring(0, i);
                // Prefixes grow one char at a time until n/3*2 + n%3 + 1 > maxBytes, where n is
                // the prefix's byte count, and cut keeps the first prefix that fails the test.
                // With maxBytes 10 and 3-byte chars: four chars give n=12 and 9 (passes); five
                // give n=15 and 11 (fails), so cut holds five chars.
                if (cut.getBytes().length / 3 * 2 + cut.getBytes().length % 3 + 1 <= YoInputWindow.maxBytes) {
                    ++i;
                    continue;
                }
                break;
            }
            // A second cap on character count: cut never keeps more than maxBytes characters.
            if (cut.length() > YoInputWindow.maxBytes) {
                cut = cut.substring(0, YoInputWindow.maxBytes);
            }
            YoInputWindow.text = cut;
            this.window.finish();
            return;
        }
        YoInputWindow.text = text;
        this.window.finish();
    }
}
