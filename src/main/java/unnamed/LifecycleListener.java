/*
 * Keeps only the owner from its constructor and reads the owner's message state when collecting
 * pending messages. The start, stop and release callbacks do nothing.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleListener implements ContextLifecycleListener, PendingMessageListener {
  public final AppController owner;

  public LifecycleListener(
      Context context, AppController owner, ImpressionEventDispatcher impressionEventDispatcher) {
    this.owner = owner;
  }

  @Override
  public final void onStart(Context context) {}

  @Override
  public final void onStop(Context context) {}

  @Override
  public final void onRelease(Context context) {}

  @Override
  public final void collectPendingMessages() {
    // Nothing is collected when the owner has no message state or that state is disabled.
    if(owner.messageState == null || !owner.messageState.enabled) return;
    final List<Object> pendingMessages = new ArrayList<>();
    // The messages collection is added as one element, not message by message.
    if(!owner.messageState.messages.isEmpty()) pendingMessages.add(owner.messageState.messages);
  }
}
