// Stand-in for the Hodo SDK's action button: a FrameLayout around an empty ImageView; loads no image.

package com.hodo.unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import unnamed.ButtonImageHandler;

/**
 * Holds one empty ImageView; setImageDrawable is empty, so nothing loads and the bitmap stays null
 * until setBitmap.
 */
public class ButtonImageView extends FrameLayout {
	private final ImageView imageView;
	private final Handler handler;
	private Bitmap bitmap;

	public ButtonImageView(Context context) {
		super(context);
		imageView = new ImageView(context);
		addView(imageView);
		handler = new Handler(Looper.getMainLooper(), new ButtonImageHandler(this));
	}

	public void setImageDrawable(String url) {
	}

	public static ImageView getImageView(ButtonImageView view) { return view.imageView; }
	public static Bitmap getBitmap(ButtonImageView view) { return view.bitmap; }
	public static void setBitmap(ButtonImageView view, Bitmap bitmap) { view.bitmap = bitmap; }
	public static Handler getHandler(ButtonImageView view) { return view.handler; }

	public static Bitmap loadBitmap(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			return BitmapFactory.decodeStream(in);
		}
	}
}
