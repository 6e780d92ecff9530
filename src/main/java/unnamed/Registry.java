/*
 * Lazily created single holder of a map from window names to PopupWindow instances.
 */
package unnamed;

import java.util.HashMap;

public final class Registry
{
  private static Registry instance;
  public HashMap<String, PopupWindow> map = new HashMap<String, PopupWindow>();

  private Registry()
  {
  }

  public static Registry getInstance()
  {
    if (instance == null)
      instance = new Registry();
    return instance;
  }
}
