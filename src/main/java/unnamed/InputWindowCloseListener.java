package unnamed;

import android.view.View;
import android.widget.EditText;

import com.welmelor.goldTree.R;
import com.welmelor.lib.input.YoInputWindow;

public final class InputWindowCloseListener implements View.OnClickListener {
    private YoInputWindow window;

    public InputWindowCloseListener(YoInputWindow window2) {
        this.window = window2;
    }

    @Override
    public final void onClick(View v) {
        String text = ((EditText)this.window.findViewById(R.id.editText1)).getText().toString();
        text = text.replaceAll(" ", "");
        if (YoInputWindow.maxBytes > 0 && text.getBytes().length > YoInputWindow.maxBytes) {
            String t = "";
            int i = 1;
            while (i <= text.length()) {
                t = text.substring(0, i);
                if (t.getBytes().length / 3 * 2 + t.getBytes().length % 3 + 1 <= YoInputWindow.maxBytes) {
                    ++i;
                    continue;
                }
                break;
            }
            if (t.length() > YoInputWindow.maxBytes) {
                t = t.substring(0, YoInputWindow.maxBytes);
            }
            YoInputWindow.text = t;
            this.window.finish();
            return;
        }
        YoInputWindow.text = text;
        this.window.finish();
    }
}
