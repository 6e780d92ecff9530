/*
 * One-shot timer that, on its tick, makes the engine show the target scene and then cancels
 * itself.
 */
package unnamed;

final class SceneSwitchAction extends Timer
{
	private final BaseScene targetScene;
	private SceneSwitchRunnable parentTask;

	SceneSwitchAction(SceneSwitchRunnable parentTask, float duration, boolean cancelable, BaseScene targetScene)
	{
		super(0.12F, false);
		this.parentTask = parentTask;
		this.targetScene = targetScene;
	}
    
	@Override
	public final void onTick()
	{
	    // Uses the engine of the scene being left, reached through the runnable that started this
	    // timer.
	    parentTask.currentScene.engine.setScene(this.targetScene.scene);
		this.cancel(true);
	}
}
