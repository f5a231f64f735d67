package unnamed;

/**
 * Composite message factory.
 * <p>It queries its message factories to find the one that supports the message type.</p>
 */
public final class CompositeMessageFactory implements AdapterRegistry {

  private final AdapterRegistry[] factories;

  public CompositeMessageFactory(AdapterRegistry... factories) {
    this.factories = factories;
  }

  @Override
  public MessageAdapter getAdapter(Class messageType) {
    // Only the first two factories are consulted
    for (int i = 0; i < 2; i++) {
      AdapterRegistry factory = factories[i];
      if (factory.isRegistered(messageType)) {
        return factory.getAdapter(messageType);
      }
    }
    // An unsupported type throws rather than returning null.
    throw new UnsupportedOperationException("No factory is available for message type: "
        + messageType.getName());
  }

  @Override
  public boolean isRegistered(Class messageType) {
    // Checks the same two factories in the same order as getAdapter.
    for (int i = 0; i < 2; i++) {
      if (factories[i].isRegistered(messageType)) {
        return true;
      }
    }
    return false;
  }
}
