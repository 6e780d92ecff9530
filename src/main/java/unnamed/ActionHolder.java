package unnamed;

/**
 * Passes logo-scene callbacks through to the LogoScene it holds.
 */
public class ActionHolder
{
  public final LogoScene logoScene;

  public ActionHolder(LogoScene paramLogoScene)
  {
    this.logoScene = paramLogoScene;
  }

  public void runAction() {
    this.logoScene.onLogoFinished();
  }

  public void allowFinish() {
    this.logoScene.canFinish = true;
  }
}
