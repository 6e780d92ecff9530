package unnamed;

/**
 * Detaches the given source when run.
 */
final class ActionRunnable
        implements Runnable {

    private final Entity action;

    ActionRunnable(final GlRunListener glRunListener, final Entity ars) {
        this.action = ars;
    }

    @Override
    public final void run() {
        this.action.detach();
    }
}
