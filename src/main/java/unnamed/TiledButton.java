/*
 * Touch button on a tiled sprite. The constructor registers it with the scene's touch areas, and
 * applyVisible adds or removes that registration as visibility changes. onAreaTouched calls the
 * overridable onPress on an up event that follows a down on this button.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Tiled-texture button. Unlike SpriteButton, onPress fires on release, and only when the press
 * started on this button.
 */
public class TiledButton extends TiledSprite
{
  private boolean listening = false;
  private boolean enabled = true;
  private boolean pressed = false;
  private TouchData pressInfo = new TouchData();
  private TouchData releaseInfo = new TouchData();
  private Scene scene;

  public TiledButton(BaseScene scene, float x, float y, TiledTextureRegion textureRegion) 
  {
    super(x, y, textureRegion);
    this.scene = scene.scene;
    setListening(true);
  }

  /**
   * The listening flag makes registration idempotent, so repeated calls with the same value change
   * nothing.
   */
  private void setListening(boolean val)
  {
    if (val)
    {
      if (!listening)
      {
        listening = true;
        scene.registerTouchArea(this);
      }
    }
    else if (listening)
    {
      listening = false;
      scene.unregisterTouchArea(this);
    }
  }

  public void onClick()
  {
    
  }

  @Override
  public final void applyVisible(boolean val)
  {
    if (visible != val)
    {
      super.applyVisible(val);
      // Hiding unregisters the button, so an invisible button gets no touches.
      setListening(val && enabled);
    }
    
  }

  @Override
  public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY)
  {
    if (enabled)
    {
      int eventType = event.getAction();
      switch (eventType)
      {
        case MotionEvent.ACTION_DOWN:
          pressed = true;
          TouchData data = this.pressInfo;

          break;
        case MotionEvent.ACTION_UP:
          data = this.releaseInfo;

          if (pressed)
            onPress();

          // pressed is cleared after each up event, so a later up without a new down does nothing.
          pressed = false;

          break;
        case MotionEvent.ACTION_MOVE:
          data = this.releaseInfo;
          break;
      }
    }
    return true;
  }

  public void onPress()
  {
    
  }

  
}
