/*
 * Callback that is handed an event name together with its EventData.
 */
package unnamed;

public interface EventCallback2 extends Callback {
    public abstract void deliver(String eventName, EventData eventData);
}
