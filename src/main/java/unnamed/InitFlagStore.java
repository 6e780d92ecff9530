package unnamed;

public final class InitFlagStore extends Preferences {
	public InitFlagStore(String id) {
		super(id);
	}

	@Override
	public final void initDefaults() {
		values.put("init", new Boolean(true));
		setSoundEnabled(false);
		setMusicEnabled(false);
	}

	@Override
	public final Preferences open() {
		boolean flag = false;
		load();
		if (!values.containsKey("init")) {
			values.put("init", new Boolean(false));
		} else {
			flag = ((Boolean)values.get("init")).booleanValue();
		}
		if (!flag) applyDefaults();
		return this;
	}
}
