/*
 * Loads a Preferences store and applies first-run defaults until its "init" flag reads true:
 * open() loads, treats a missing flag as false, then calls initDefaults(), which sets the flag and
 * turns sound and music off.
 */
package unnamed;

public final class InitFlagStore extends Preferences {
	public InitFlagStore(String id) {
		super(id);
	}

	public final void initDefaults() {
		boolValues.put("init", new Boolean(true));
		setSoundEnabled(false);
		setMusicEnabled(false);
	}

	public final Preferences open() {
		boolean flag = false;
		load();
		if (!boolValues.containsKey("init")) {
			boolValues.put("init", new Boolean(false));
		} else {
			flag = ((Boolean)boolValues.get("init")).booleanValue();
		}
		if (!flag) initDefaults();
		return this;
	}

	private void setSoundEnabled(boolean enabled) {
		boolValues.put("sound", Boolean.valueOf(enabled));
	}

	private void setMusicEnabled(boolean enabled) {
		boolValues.put("music", Boolean.valueOf(enabled));
	}
}
