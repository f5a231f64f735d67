/*
 * Looks up one territory's settings row as a Single, and inserts rows in bulk.
 */
package unnamed;

import java.util.List;

import io.reactivex.Single;

/**
 * Keeps the stored settings of territories.
 */
public interface TerritorySettingDao {
    Single<TerritorySettingEntity> findByTerritoryId(String territoryId);

    void insertAll(List<TerritorySettingEntity> territorySettings);
}
