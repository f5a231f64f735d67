package unnamed

import com.google.inject.AbstractModule
import unnamed.DiscountStorage as RoomDataSource
import unnamed.TicketTypeRepository as RoomDataRepository

class CoreBindingsModule : AbstractModule() {
    override fun configure() {
        // Both bindings are eager singletons, so each repository is built once when the injector
        // is created.
        bind(RoomDataSource::class.java).to(RoomDataRepository::class.java).asEagerSingleton()
        bind(TerritoryDataSource::class.java).to(TerritoryRepository::class.java).asEagerSingleton()
    }
}
