/*
 * Thin handle on a LogoScene: load() forwards to its loadResources, and allowFinish() sets its
 * canFinish flag.
 */
package unnamed;

public class LogoLoader
{
  public final LogoScene logoScene;

  public LogoLoader(LogoScene logoScene)
  {
    this.logoScene = logoScene;
  }

  public void load() {
    this.logoScene.loadResources();
  }

  public void allowFinish() {
    this.logoScene.canFinish = true;
  }
}
