package unnamed;

import com.hodo.unit.ButtonImageView;

/**
 * Loads off the UI thread and reports through the view's handler: 0 on success, 1 on an exception.
 */
public final class ImageLoaderThread extends Thread {
    private ButtonImageView view;
    private final String imageUrl;

    public ImageLoaderThread(ButtonImageView paramButtonImageView, String paramString) {
        this.view = paramButtonImageView;
        this.imageUrl = paramString;
    }

    @Override
    public final void run() {
        try {
            ButtonImageView localButtonImageView1 = this.view;
            ButtonImageView localButtonImageView2 = this.view;
            ButtonImageView.setBitmap(localButtonImageView1, ButtonImageView.loadBitmap(this.imageUrl));
            // A null bitmap sends no message at all, so the view stays as it was.
            if (ButtonImageView.getBitmap(this.view) != null)
                ButtonImageView.getHandler(this.view).sendEmptyMessage(0);
        } catch (Exception localException) {
            ButtonImageView.getHandler(this.view).sendEmptyMessage(1);
        }
    }
}
