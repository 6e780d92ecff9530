/*
 * Settings for a PopupWindow, which reads background (attached if set) and closeOnTouch (default
 * true).
 */
package unnamed;

public final class WindowOptions
{
  public boolean hidden = false;
  public boolean disabled = false;

  public boolean modal = false;
  public boolean closeOnTouch = true;

  public Shape leftButton = null;

  public Shape background = null;
}
