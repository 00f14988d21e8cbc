package unnamed;

/**
 * Receives events.
 */

public interface EventListener {

  /**
   * @param event the received event
   */
  void onEvent(Event event);

}
