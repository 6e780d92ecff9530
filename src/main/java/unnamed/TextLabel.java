/*
 * Changeable text label that draws with standard alpha blending and reports every touch delivered
 * to it as handled.
 */
package unnamed;

import javax.microedition.khronos.opengles.GL10;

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
    super(80.0F, 100.0F, font, text);
  }

  public TextLabel(float x, float y, Font font, String text, int len)
  {
    super(x, y, font, text, len);
  }

  @Override
  public final void onBeforeUpdate(float pGLState)
  {
    // Standard alpha blending.
    super.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    // The blend function is set again on every update, before the superclass update runs.
    super.onBeforeUpdate(pGLState);
  }

  @Override
  public final void applyVisible(boolean val)
  {
    // Only a real change of visibility reaches the superclass.
    if (visible != val)
      super.applyVisible(val);
  }

  @Override
  public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY)
  {
    // Returning true marks each delivered touch as handled.
    return true;
  }
}
