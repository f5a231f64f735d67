/*
 * Data access for session attribute rows. Reads return Singles; writes are plain calls that return
 * nothing, apart from insertAndReturnIds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * Reads and writes the stored session attributes.
 */
public interface SessionAttributeDao {
    Single<List<SessionAttribute>> getAll();

    void insertAll(ArrayList<SessionAttribute> attributes);

    Single<List<SessionAttribute>> findByShortNames(List<String> shortNames);

    void deleteAll();

    List<Long> insertAndReturnIds(ArrayList<SessionAttribute> attributes);
}
