/*
 * Builds a customer entity from a DTO, with storage in scope as the implicit receiver during
 * construction.
 */
package nz.co.garlerex.android.movie.libStorageRoom.customers

import unnamed.CustomerDto
import unnamed.CustomerEntity
import unnamed.CustomerStorage

internal class CustomerEntityMapper(private val storage: CustomerStorage) : (CustomerDto) -> CustomerEntity {
                 override operator fun invoke(customer: CustomerDto): CustomerEntity = with(storage) {
                     // A null first name, last name, email or phone number is replaced by an empty
                     // string, so the entity never receives null for these four.
                     CustomerEntity(customer.firstName ?: "", customer.lastName ?: "", customer.email ?: "", customer.phoneNumber ?: "")
                 }
            }
