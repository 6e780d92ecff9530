/*
 * Sprite that works as a touch button. The constructors register it as a touch area of the owning
 * scene, and visibility changes add or remove that registration. onAreaTouched turns touch events
 * into the onPress, onClick and onRelease hooks that subclasses override.
 */
package unnamed;

import android.view.MotionEvent;

public class SpriteButton extends Sprite
{
  private boolean listening = false;
  private boolean enabled = true;
  private boolean pressed = false;
  private TouchData pressInfo = new TouchData();
  private TouchData releaseInfo = new TouchData();
  private Scene scene;

  public SpriteButton(BaseScene scene, float x, float y, float width, float height, TextureRegion texture)
  {
    super(x, y, width, height, texture);
    this.scene = scene.scene;
    setListening(true);
    // onCreate runs inside the superclass constructor, so a subclass's fields and initializers are
    // not yet set when it executes.
    onCreate();
  }

  public SpriteButton(BaseScene scene, float x, float y, TextureRegion texture)
  {
    super(x, y, texture);
    this.scene = scene.scene;
    setListening(true);
    onCreate();
  }

  public SpriteButton(Scene scene, float x, float y, TextureRegion texture)
  {
    super(x, y, texture);
    this.scene = scene;
    setListening(true);
    onCreate();
  }

  /**
   * The listening flag keeps registration single: repeated calls with the same value do not
   * register or unregister twice.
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
    // A hidden button leaves the touch list, so it gets no touches until it is shown again.
    if (visible != val)
    {
      super.applyVisible(val);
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
          
          onPress();
          
          break;
        case MotionEvent.ACTION_UP:
          data = this.releaseInfo;

          // onClick fires only when this button saw the down event; onRelease follows every up
          // event.
          if (pressed)
            onClick();

          pressed = false;

          onRelease();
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

  public void onCreate()
  {
  }

  public void onRelease()
  {
  }

}
