package unnamed;

/**
 * Text entity that uses its own blend function and consumes every touch.
 */
public final class TextLabel extends ChangeableText
{
  private Scene scene = null;
  private boolean highlighted = false;
  private boolean pressed = false;
  private boolean touched = false;
  private TouchData pressInfo = new TouchData();
  private TouchData releaseInfo = new TouchData();

  public TextLabel(float x, float y, Font font, String text)
  {
    // The given x and y are not used; this constructor always places the text at (80, 100).
    super(80.0F, 100.0F, font, text);
  }

  public TextLabel(float x, float y, Font font, String text, int len)
  {
    super(x, y, font, text, len);
  }

  @Override
  public final void onBeforeUpdate(float pGLState)
  {
    // 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, giving standard alpha blending.
    super.setBlendFunction(770, 771);
    super.onBeforeUpdate(pGLState);
  }

  @Override
  public final void applyVisible(boolean val)
  {
    if (visible != val)
      super.applyVisible(val);
  }

  @Override
  public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY)
  {
    return true;
  }
}
