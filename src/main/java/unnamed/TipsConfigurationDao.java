/*
 * Declares access to the tips configuration table: bulk insert, clear all, and a deferred read as
 * an RxJava Single.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * Reads and writes the stored tips configurations.
 */
public interface TipsConfigurationDao {
    void insert(ArrayList<TipsConfigurationEntity> tipsConfigurations);

    void deleteAll();

    Single<List<TipsConfigurationEntity>> getTipsConfigurations();
}
