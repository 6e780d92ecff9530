package unnamed;

import com.welmelor.lib.YoActivity;

public final class PopupWindow extends Window
{
  private Scene scene;
  private Entity firstTouch = null;
  private Entity secondTouch = null;
  private WindowOptions options;

  public PopupWindow(WindowOptions options)
  {

    super(YoActivity.camera);
    this.options = options;
    // The window has no background of its own, so the scene under it shows through.
    setBackgroundEnabled(false);
    if (this.options.background != null) {
      attachChild(this.options.background);
    }
  }

  /**
   * true shows the window over the given scene, closing on a touch when the options allow it.
   * false closes the scene stored from the last show, so show(true) must come first.
   */
  public final void show(boolean visible, Scene scene)
  {
    if (visible) {

      this.scene = scene;
      scene.setChildScene(this, false, false,
          options.closeOnTouch);

    } else
    {
      this.scene.clearChildScene();
    }

  }
}
