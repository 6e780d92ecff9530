/*
 * Keeps one entity and detaches it when run; DetachListener creates it for a finished modifier and
 * queues it.
 */
package unnamed;

/**
 * Detaches the given entity when run.
 */
final class DetachRunnable
        implements Runnable {

    private final Entity entity;

    DetachRunnable(final DetachListener listener, final Entity entity) {
        this.entity = entity;
    }

    @Override
    public final void run() {
        this.entity.detach();
    }
}
