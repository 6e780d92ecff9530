/*
 * Runnable that calls a on the banner of its BannerRefreshTask.
 */
package unnamed;

final class RefreshRunnable implements Runnable {
	private BannerRefreshTask task;
	
	RefreshRunnable(BannerRefreshTask task) { this.task = task; }
	
	@Override
	public final void run() { task.banner.a(); }
}
