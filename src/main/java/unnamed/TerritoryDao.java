/*
 * Two operations: read every territory as a Single, or replace them all.
 */
package unnamed;

import java.util.List;

import io.reactivex.Single;

/**
 * Keeps the stored territories.
 */
public interface TerritoryDao {
    Single<List<TerritoryEntity>> getAll();

    void replaceAll(List<TerritoryEntity> territories);
}
