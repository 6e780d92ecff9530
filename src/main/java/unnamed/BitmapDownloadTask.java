/*
 * Downloads an image off the main thread and shows it in an ImageView. doInBackground fetches and
 * decodes a bitmap from the URL passed as the first execute argument. onPostExecute then sets the
 * result on the view on the UI thread, including null when the download failed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public final class BitmapDownloadTask extends AsyncTask {
    private ImageView imageView;

    public BitmapDownloadTask(ImageView imageView) {
        this.imageView = imageView;
    }


    /**
     * Only the first URL is used. Any exception is printed and gives a null result.
     */
    private static Bitmap downloadBitmap(String... urlString) {
        Bitmap result = null;
        try {
            URL url = new URL(urlString[0]);
            // The stream is closed after decoding; null on any error leaves the view with no image.
            try (InputStream in = url.openStream()) {
                result = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    protected final Object doInBackground(Object[] params) {
        // The first execute argument must be a String, or this cast throws.
        return downloadBitmap((String) params[0]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        imageView.setImageBitmap(bitmap);
    }

    @Override
    protected final void onPreExecute() {
    }
}
