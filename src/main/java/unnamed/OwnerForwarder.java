/*
 * Forwards a Listener's finished signal to the owning Scheduler2 by calling its handleFinished.
 */
package unnamed;

public final class OwnerForwarder implements Listener
{
    public final Scheduler2 owner;
    
    public OwnerForwarder(final Scheduler2 owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onFinished() {
        this.owner.handleFinished();
    }
}
