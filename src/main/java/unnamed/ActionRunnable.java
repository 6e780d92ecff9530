package unnamed;

/**
 * Detaches the given source when run.
 */
final class ActionRunnable
        implements Runnable {

    private final ActionRunnableSource action;

    ActionRunnable(final GlRunListener glRunListener, final ActionRunnableSource ars) {
        this.action = ars;
    }

    @Override
    public final void run() {
        this.action.detach();
    }
}
