/*
 * Builds the full-screen ad view, shows it, and later takes it down. show stacks a dimmed
 * clickable layer, a centered black bordered frame holding the rounded-corner ad image, and a
 * larger centered wrapper whose top-right corner holds the close button. It adds this to the
 * activity, fades it in and starts an impression task. The static overlay field is shared with
 * dismiss and FadeOutListener: show sets it, the fade-out listener clears it, and dismiss uses it
 * to choose between fading and finishing at once.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class AdOverlay
{
    /**
     * Holds the overlay last shown. A second show replaces the reference, so dismiss then fades
     * only the newest one.
     */
    static RelativeLayout overlay = null;

    public static View show(Activity activity, AdInfo adInfo, String publisherKey)
    {
        // Overlay
        RelativeLayout over = new RelativeLayout(activity);
        over.setBackgroundColor(Color.argb(AdLog.getDimAlpha(activity), 0, 0, 0));
        // Because it is clickable, the dim layer takes taps that miss the ad, so they do not reach
        // views beneath it.
        over.setClickable(true);

        Bitmap bitmap = AdLog.loadAdBitmap(activity, adInfo);
        // With no bitmap, the dimensions fall back to 100 by 100 dp and the image view gets no
        // click listener, so a tap opens nothing.
        AdDimensions dimensions = new AdDimensions(bitmap);

        RelativeLayout imageWrapper = new RelativeLayout(activity);
        RelativeLayout.LayoutParams imageWrapperParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The wrapper and the frame use the padded size (image plus 8 dp), while the image view
        // uses the bare size. Both are centered, which leaves a 4 dp border band on each side.
        imageWrapperParams.width = AdLog.dpToPx(activity, dimensions.getWidth());
        imageWrapperParams.height = AdLog.dpToPx(activity, dimensions.getHeight());
        imageWrapperParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageWrapper.setLayoutParams(imageWrapperParams);

        // Background
        RelativeLayout background = new RelativeLayout(activity);
        RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backgroundParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        backgroundParams.width = AdLog.dpToPx(activity, dimensions.getWidth());
        backgroundParams.height = AdLog.dpToPx(activity, dimensions.getHeight());
        background.setLayoutParams(backgroundParams);

        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setGradientType(GradientDrawable.RECTANGLE);
        backgroundDrawable.setColor(Color.BLACK);
        backgroundDrawable.setStroke(AdLog.dpToPx(activity, 2), Color.WHITE);
        // This radius is for the frame. The variable round is reused below for the bitmap mask.
        float round = AdLog.dpToPx(activity, 15);
        backgroundDrawable.setCornerRadii(new float[] {round, round, round, round, round, round, round, round});
        background.setBackgroundDrawable(backgroundDrawable);

        // Image
        ImageView imageView = new ImageView(activity);

        // Layout Params on image
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        imageParams.width = AdLog.dpToPx(activity, dimensions.width);
        imageParams.height = AdLog.dpToPx(activity, dimensions.height);
        imageView.setLayoutParams(imageParams);
        if (bitmap != null)
        {
            int w = dimensions.width;
            int h = dimensions.height;

            float scale = activity.getResources().getDisplayMetrics().density;
            // On a screen with density 2, a 300 by 200 dp image is scaled to 600 by 400 pixels and
            // the corner radius becomes 24 pixels. At density 1 or less, the bitmap keeps its own
            // size and the radius stays 12.
            if (scale > 1)
            {
                // scale bitmap so it is bigger in pixels than the specified dp
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (w * scale), (int) (h * scale), true);
            }

            round = 12;

            if (scale > 1)
            {
                round *= scale;
            }

            // Mask the bitmap with rounded corners
            Bitmap maskedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            maskedBitmap.eraseColor(android.graphics.Color.TRANSPARENT);

            Canvas canvas = new Canvas(maskedBitmap);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(android.graphics.Color.BLACK);
            canvas.drawARGB(0, 0, 0, 0);
            // The opaque rounded rectangle is drawn first. With SRC_IN, the ad is then kept only
            // where that shape has alpha, so its corners stay transparent.
            canvas.drawRoundRect(rectF, round, round, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);

            imageView.setImageBitmap(maskedBitmap);

            imageView.setOnClickListener(new AdClickListener(adInfo, publisherKey, activity));
        }
        background.addView(imageView);
        imageWrapper.addView(background);
        over.addView(imageWrapper);
        // Image layout wrapper end

        // Layout around close button and image
        RelativeLayout closeButtonWrapper = new RelativeLayout(activity);
        RelativeLayout.LayoutParams closeButtonWrapperParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeButtonWrapperParams.addRule(RelativeLayout.CENTER_IN_PARENT);


        // The wrapper is 24 dp wider and 64 dp taller than the frame and centered with it. So the
        // 60 dp close button's top-right corner sits 12 dp right of and 32 dp above the frame's
        // top-right corner.
        closeButtonWrapperParams.width = AdLog.dpToPx(activity, dimensions.getWidth() + 24);
        closeButtonWrapperParams.height = AdLog.dpToPx(activity, dimensions.getHeight() + 64);
        closeButtonWrapper.setLayoutParams(closeButtonWrapperParams);

        // Close button
        Button close = new Button(activity);

        // Bitmap for button icon
        BitmapDrawable closeIcon = new BitmapDrawable(new BitmapResources().getPrimaryBitmap());
        close.setBackgroundDrawable(closeIcon);

        // Layout Params
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        closeParams.width = AdLog.dpToPx(activity, 60);
        closeParams.height = AdLog.dpToPx(activity, 60);
        close.setLayoutParams(closeParams);

        close.setOnClickListener(new CloseListener(close, activity));
        closeButtonWrapper.addView(close);
        // Wrapper with button in overlay view
        over.addView(closeButtonWrapper);

        // Now show this overlay view
        overlay = over;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        activity.addContentView(overlay, params);

        // Fade in over 400 ms
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(400);
        overlay.startAnimation(fadeIn);


        // Record the impression for this ad
        AdImpressionTask impressionTask = new AdImpressionTask();
        impressionTask.setAdInfo(adInfo);
        impressionTask.setPublisherKey(publisherKey);
        impressionTask.execute();

        return overlay;
    }

    /**
     * Fades out the overlay and then finishes the activity;
     * finishes the activity at once if no overlay is shown.
     */
    public static void dismiss(Activity activity)
    {
        // A cleared field and a detached view both count as no overlay, and in that case the
        // activity finishes with no transition.
        if (overlay == null || overlay.getParent() == null)
        {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
        else
        {
            Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            fadeOut.setDuration(350);
            // Fill-after keeps the overlay invisible after the fade until FadeOutListener finishes
            // the activity.
            fadeOut.setFillAfter(true);
            fadeOut.setAnimationListener(new FadeOutListener(activity));
            overlay.startAnimation(fadeOut);
        }
    }

}
