/*
 * UI-thread step of a scene switch: calls the new scene's onEnter, then starts a 0.12 s timer that
 * makes the engine display it.
 */
package unnamed;

final class SceneSwitchRunnable implements Runnable
{
	private final BaseScene nextScene;
	BaseScene currentScene;
	
	SceneSwitchRunnable(BaseScene currentScene, BaseScene nextScene)
	{
		this.currentScene = currentScene;
		this.nextScene = nextScene;
	}
	
	@Override
	public final void run()
	{
		this.nextScene.onEnter();
		
		new SceneSwitchAction(this, 0.12F, false, nextScene).start();
	}
}
