/*
 * Immutable holder whose eight fields are set once in the constructor. roomId may be null, and
 * ServiceImpl passes null when it saves. The other fields mirror what ServiceImpl copies from
 * SortedItem.
 */
package unnamed;

/**
 * A row of the sessionAttributes table: a session attribute as it was stored.
 */
public final class SessionAttribute {
    public final Integer roomId;
    public final String vistaId;
    public final String description;
    public final String shortName;
    public final Integer displayPriority;
    public final String message;
    public final String salesChannels;
    public final boolean isPromoted;

    public SessionAttribute(Integer roomId, String vistaId, String description, String shortName,
                            Integer displayPriority, String message, String salesChannels, boolean isPromoted) {
        this.roomId = roomId;
        this.vistaId = vistaId;
        this.description = description;
        this.shortName = shortName;
        this.displayPriority = displayPriority;
        this.message = message;
        this.salesChannels = salesChannels;
        this.isPromoted = isPromoted;
    }
}
