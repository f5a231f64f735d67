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
    // The factories are consulted in order
    for (int i = 0; i < factories.length; i++) {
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
    // Checks the same factories in the same order as getAdapter.
    for (int i = 0; i < factories.length; i++) {
      if (factories[i].isRegistered(messageType)) {
        return true;
      }
    }
    return false;
  }
}
