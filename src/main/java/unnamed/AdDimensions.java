package unnamed;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

/**
 * Ad size in dp: the bitmap scaled to fill the screen minus a margin on each side, keeping its
 * aspect ratio.
 */
public final class AdDimensions
{
    int width;
    int height;

    public AdDimensions(Bitmap bitmap)
    {
        // Fallback values, kept when there is no bitmap; otherwise both branches below overwrite them.
        width = 100;
        height = 100;
        if (bitmap == null)
        {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        float ratio = (float) w / h;

        // Screen size in dp
        DisplayMetrics metrics = AppContext.getInstance().getContext().getResources().getDisplayMetrics();
        float screenW = metrics.widthPixels / metrics.density;
        float screenH = metrics.heightPixels / metrics.density;

        int margin = 30;
        if (AdLog.isTablet(AppContext.getInstance().getContext()))
        {
            margin = 60;
        }

        screenW -= margin * 2;
        screenH -= margin * 2;

        // Fit to the width if the image is relatively wider than the screen, else to the height
        boolean fitToWidth = w / screenW > h / screenH;
        if (fitToWidth)
        {
            width = (int) (screenW + 0.5f);
            height = (int) (width / ratio + 0.5f);
        }
        else
        {
            height = (int) (screenH + 0.5f);
            width = (int) (height * ratio + 0.5f);
        }

    }

    /**
     * Returns the width in dp including padding.
     */
    public final int getWidth()
    {
        // 8dp in both orientations.
        int pad = 8;
        if (AdLog.getOrientation() == Orientation.LAND)
        {
            pad = 8;
        }

        return width + pad;
    }

    /**
     * Returns the height in dp including padding.
     */
    public final int getHeight()
    {
        int pad = 8;
        if (AdLog.getOrientation() == Orientation.LAND)
        {
            pad = 8;
        }

        return height + pad;
    }
}
