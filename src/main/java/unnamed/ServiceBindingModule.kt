/*
 * Guice module that binds BoundService to BoundServiceImpl as a singleton created when the
 * injector starts.
 */
package unnamed

import com.google.inject.AbstractModule

class ServiceBindingModule : AbstractModule() {

	public override fun configure() {
		bind(BoundService::class.java).to(BoundServiceImpl::class.java).asEagerSingleton()
	}
}
