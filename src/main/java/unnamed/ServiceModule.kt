/*
 * Guice module binding the service contract to one implementation, created eagerly at startup.
 */
package unnamed

import com.google.inject.AbstractModule

class ServiceModule : AbstractModule() {

    override fun configure() {
        this.bind(ServiceContract::class.java).to(ServiceImpl::class.java).asEagerSingleton()
    }
}
