/*
 * Loads a ButtonImageView's bitmap from a URL on a background thread, stores it on the view and
 * signals the view's handler. It sends 0 when a bitmap was stored and 1 when loading throws. A
 * null result sends nothing.
 */
package unnamed;

import com.hodo.unit.ButtonImageView;

public final class ImageLoaderThread extends Thread {
    private ButtonImageView view;
    private final String imageUrl;

    public ImageLoaderThread(ButtonImageView view, String imageUrl) {
        this.view = view;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void run() {
        try {
            ButtonImageView.setBitmap(this.view, ButtonImageView.loadBitmap(this.imageUrl));
            if (ButtonImageView.getBitmap(this.view) != null)
                ButtonImageView.getHandler(this.view).sendEmptyMessage(0);
        } catch (Exception e) {
            ButtonImageView.getHandler(this.view).sendEmptyMessage(1);
        }
    }
}
