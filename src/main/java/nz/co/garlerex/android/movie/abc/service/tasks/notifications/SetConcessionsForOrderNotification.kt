/*
 * Bus notification for setting an order's concessions, carrying only task state.
 */
package nz.co.garlerex.android.movie.abc.service.tasks.notifications

import nz.co.garlerex.android.movie.abc.service.tasks.TaskState

class SetConcessionsForOrderNotification(state: TaskState) : NetworkTaskNotification(state)
