/*
 * Immutable record of a flag's name, enabled state and timestamp in milliseconds.
 */
package unnamed;

public final class FlagSnapshot {

  /**
   * Note the mapping: value becomes name, and committed becomes enabled.
   */
  public FlagSnapshot(long timestampMillis, String value, boolean committed) {
    this.name = value;
    this.enabled = committed;
    this.timestamp = timestampMillis;
  }

  public final String name;
  public final boolean enabled;
  public final long timestamp;
}
