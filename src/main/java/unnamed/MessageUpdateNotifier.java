/*
 * Turns progress callbacks into rich push action requests sent through the dispatcher: a seek asks
 * for the message list to be updated and a tick asks for message state to be synced. Both requests
 * target the same handler class with flags 2, and neither uses the timer value.
 */
package unnamed;

public final class MessageUpdateNotifier implements ProgressListener {
  public final ActionDispatcher dispatcher;

  public MessageUpdateNotifier(ActionDispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public final void onSeek(long timerMillis) {
    ActionRequest.Builder builder = new ActionRequest.Builder();
    builder.action = "ACTION_RICH_PUSH_MESSAGES_UPDATE";
    builder.handlerClassName = RichPushMessageHandler.class.getName();
    builder.flags = 2;
    ActionRequest updateMessagesAction = builder.build();
    dispatcher.dispatch(updateMessagesAction);
  }

  @Override
  public final void onTick(long timerMillis) {
    ActionRequest.Builder builder = new ActionRequest.Builder();
    builder.action = "ACTION_SYNC_MESSAGE_STATE";
    builder.handlerClassName = RichPushMessageHandler.class.getName();
    builder.flags = 2;
    ActionRequest messageStateAction = builder.build();
    dispatcher.dispatch(messageStateAction);
  }
}
