package nz.co.garlerex.android.movie.libStorageRoom.tickets

import unnamed.Ticket
import unnamed.TicketStorage
import unnamed.TicketType3

internal class TicketListMapper(private val storage: TicketStorage) : (List<TicketType3>) -> List<Ticket> {
                 /**
                  * Passes fields b through B by position, so their order must match Ticket's
                  * constructor; the list keeps input order.
                  */
                 override operator fun invoke(tickets: List<TicketType3>): List<Ticket> = tickets.map { with(storage) { Ticket(it.b, it.c, it.d, it.e, it.f, it.g, it.h, it.i, it.j, it.k, it.l, it.m, it.n, it.o, it.p, it.q, it.r, it.s, it.t, it.u, it.v, it.w, it.x, it.y, it.z, it.A, it.B) } }
            }
