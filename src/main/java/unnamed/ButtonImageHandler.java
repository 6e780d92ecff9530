/*
 * For message 0, shows the bitmap already stored on a ButtonImageView: it sets the bitmap on the
 * inner image view, aligns it to the end and makes it visible. Every other code is consumed with
 * no action.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.hodo.unit.ButtonImageView;

public final class ButtonImageHandler implements Handler.Callback {
    private ButtonImageView view;

    public ButtonImageHandler(ButtonImageView view) {
        this.view = view;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                ButtonImageView.getImageView(this.view).setImageBitmap(ButtonImageView.getBitmap(this.view));
                ButtonImageView.getImageView(this.view).setScaleType(ImageView.ScaleType.FIT_END);
                ButtonImageView.getImageView(this.view).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Returning true marks every message as handled, so the Handler's own handleMessage is not
        // called.
        return true;
    }
}
