package nz.co.garlerex.android.movie.abc.service.tasks.notifications

import nz.co.garlerex.android.movie.abc.service.tasks.TaskState

/**
 * Base of the bus notifications about network tasks; a subscriber to this class receives all of
 * them.
 */
open class NetworkTaskNotification(val state: TaskState)
