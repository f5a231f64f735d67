/*
 * Guice module mapping DiscountStorage and TerritoryDataSource to their repository
 * implementations.
 */
package unnamed

import com.google.inject.AbstractModule
import unnamed.DiscountStorage
import unnamed.TicketTypeRepository

class CoreBindingsModule : AbstractModule() {
    override fun configure() {
        // Eager singletons are built once, when the injector is created.
        bind(DiscountStorage::class.java).to(TicketTypeRepository::class.java).asEagerSingleton()
        bind(TerritoryDataSource::class.java).to(TerritoryRepository::class.java).asEagerSingleton()
    }
}
