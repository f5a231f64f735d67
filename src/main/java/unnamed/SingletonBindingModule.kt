/*
 * Binds three interfaces to their implementations as eager singletons, so the injector builds one
 * instance of each when it is created instead of on first request.
 */
package unnamed

import com.google.inject.AbstractModule

class SingletonBindingModule : AbstractModule() {
    public override fun configure() {
        this.bind(TicketTypeSource::class.java)
            .to(TicketTypeRepository::class.java)
            .asEagerSingleton();
        this.bind(TicketStore::class.java)
            .to(TicketStoreImpl::class.java)
            .asEagerSingleton();
        this.bind(StartupService::class.java)
            .to(StartupServiceImpl::class.java)
            .asEagerSingleton();
    }
}
