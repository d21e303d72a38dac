/*
 * Runs ResumeAction kind 1 for the holder on its task runner.
 */
package app.coroutine

import actions.ResumeAction

class SuspendRefreshJob(private val owner: ViewModelHolder) {
    suspend fun run() {
        owner.taskRunner.execute(ResumeAction(1, owner))
    }
}
