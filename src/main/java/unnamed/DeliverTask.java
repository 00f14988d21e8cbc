package unnamed;

/**
 * Hands an event to the listener reached through the dispatcher.
 */
public final class DeliverTask implements Runnable {

  public final EventDispatcher owner;
  public final Event event;

  public DeliverTask(
      EventDispatcher owner, Event event
  ) {
    this.owner = owner;
    this.event = event;
  }

  @Override
  public final void run() {
    // The chain is read on each run, so the listener set at run time receives the event.
    owner.host.delegate.listener.onEvent(event);
  }
}
