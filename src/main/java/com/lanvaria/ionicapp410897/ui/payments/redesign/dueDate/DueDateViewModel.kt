/*
 * Drives the due-date screen by keeping a DueDateScreenModel in a StateFlow that the UI observes,
 * with paymentRepo holding the stored selection. onStart loads the repo's state and date into the
 * model once. Each click handler builds the next model through DueDateViewModelFactory and then
 * copies the model's state and date back into paymentRepo, so the repo matches the latest model
 * after any click.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.dueDate

import androidx.lifecycle.ViewModel

import com.lanvaria.ionicapp410897.entities.DueDateStateV2
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo

import java.time.ZonedDateTime

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class DueDateViewModel @Inject constructor(
    private val modelFactory: DueDateViewModelFactory,
    private val paymentRepo: PaymentRepo
) : ViewModel() {

    private val liveModel = MutableStateFlow(DueDateScreenModel())

    val observableModel: StateFlow<DueDateScreenModel> = liveModel

    /**
     * Keeps onStart from reloading the repo's values over the model on later starts of the same
     * ViewModel.
     */
    private var hasStarted = false

    fun onStart() {
        if (hasStarted) {
            return
        }
        hasStarted = true

        liveModel.update {
            modelFactory.updateModelWithDateState(it, paymentRepo.dueDateStateV2, paymentRepo.dueDate)
        }
    }

    /**
     * Reads liveModel.value, so it must run after the update whose result it is meant to store.
     */
    private fun setDueDateRepo() {
        paymentRepo.dueDateStateV2 = liveModel.value.dueDateState
        paymentRepo.dueDate = liveModel.value.dueDate
    }

    fun onClickSpecificDay() {
        // Defaults the due date to the end of today
        liveModel.update {
            modelFactory.updateModelWithDateState(
                it,
                DueDateStateV2.SPECIFIC_DAY,
                ZonedDateTime.now().withHour(23).withMinute(59).withSecond(59)
            )
        }
        setDueDateRepo()
    }

    /**
     * Changes only the date, so dueDateState stays whatever was chosen before, for example
     * SPECIFIC_DAY.
     */
    fun onClickDueDate(date: ZonedDateTime) {
        liveModel.update {
            modelFactory.updateModelWithDate(it, date)
        }
        setDueDateRepo()
    }

    fun noDueDateClicked() {
        liveModel.update {
            modelFactory.updateModelWithDateState(it, DueDateStateV2.NO_DUE_DATE, null)
        }
        setDueDateRepo()
    }
}
