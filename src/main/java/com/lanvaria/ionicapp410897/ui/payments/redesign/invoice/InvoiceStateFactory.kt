/*
 * Produces each InvoiceViewState for the invoice screen as a copy of the previous state with
 * selected fields replaced, without changing the input. createInitialState seeds the state, either
 * empty or from an existing payment request. updateState then refreshes most fields from the
 * request and the values passed alongside it, while updateInvoiceNumber, updatePaymentOrgData and
 * updateTaxes each change only their own fields. Because every update copies from previousState, a
 * value set by one method persists until another method replaces it.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice

import com.lanvaria.ionicapp410897.dto.PaymentsOrganizationDto
import com.lanvaria.ionicapp410897.entities.Bank
import com.lanvaria.ionicapp410897.entities.PaymentMethodsChecked
import com.lanvaria.ionicapp410897.entities.PaymentMethodsOrgPermissions
import com.lanvaria.ionicapp410897.entities.PaymentRequestEntity
import com.lanvaria.ionicapp410897.entities.PaymentScheduleV2
import com.lanvaria.ionicapp410897.entities.SendFromBusinessLocation
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.ui.payments.redesign.taxes.InvoiceServiceChargeItem

import java.time.ZonedDateTime

import javax.inject.Inject

class InvoiceStateFactory @Inject constructor() {
    fun createInitialState(
        paymentRequestEntity: PaymentRequestEntity?
    ): InvoiceViewState {
        // A null request yields the default state; otherwise InvoiceViewState's constructor that
        // takes the entity fills the state.
        return if(paymentRequestEntity == null) {
            InvoiceViewState()
        } else {
            InvoiceViewState(paymentRequestEntity)
        }
    }

    /**
     * Rebuilds the state from the current request. Fields not listed here, serviceChargeItems and
     * paymentOrgData, keep their previous values.
     */
    fun updateState(
        previousState: InvoiceViewState,
        paymentRequest: PaymentRequestEntity,
        paymentScheduleV2: PaymentScheduleV2?,
        paymentMethodsChecked: PaymentMethodsChecked?,
        paymentMethodsOrgPermissions: PaymentMethodsOrgPermissions?,
        sendFromBusiness: SendFromBusinessLocation?,
        chargeCardOrRequestState: PaymentRepo.ChargeCardOrRequestState,
        bank: Bank?,
        dueDate: ZonedDateTime?
    ): InvoiceViewState {
        // bank falls back to the request's selectedBankAccount, but dueDate has no fallback, so a
        // null dueDate clears the shown date. For example, bank = null with request account X
        // gives bank = X and shouldShowErrorMissingBank = true. A null invoiceNumber becomes an
        // empty string. A null schedule or null checked methods become fresh default objects.
        // paymentItems follows the iteration order of the request's paymentItems map.
        return previousState.copy(
            paymentItems = paymentRequest.paymentItems.values.toList(),
            paymentMessage = paymentRequest.paymentMessage,
            sendFromBusiness = sendFromBusiness,
            bank = bank ?: paymentRequest.selectedBankAccount,
            paymentAmountTotalPennies = paymentRequest.paymentAmountTotalPennies,
            paymentAmountTotalCurrency = paymentRequest.paymentAmountTotalCurrency,
            chargeCardOrRequestState = chargeCardOrRequestState,
            invoiceNumber = paymentRequest.invoiceNumber.orEmpty(),
            subjectLine = paymentRequest.subjectLine,
            dueDate = dueDate,
            paymentMethodsOrgPermissions = paymentMethodsOrgPermissions,
            paymentScheduleV2 = paymentScheduleV2 ?: PaymentScheduleV2(),
            paymentMethodsChecked = paymentMethodsChecked ?: PaymentMethodsChecked(),
            servicesChargesAmount = paymentRequest.servicesChargesAmount,
            // Shown when no bank was passed in and the request's own account is used
            shouldShowErrorMissingBank = bank == null
        )
    }

    /**
     * Only invoiceNumber changes. Every other argument passes previousState's own value, which
     * copy would keep anyway, so the result equals previousState.copy(invoiceNumber =
     * invoiceNumber). A field added to InvoiceViewState and left out of this list still carries
     * over unchanged.
     */
    fun updateInvoiceNumber(
        previousState: InvoiceViewState,
        invoiceNumber: String
    ): InvoiceViewState {
        return previousState.copy(
            paymentItems = previousState.paymentItems,
            paymentMessage = previousState.paymentMessage,
            sendFromBusiness = previousState.sendFromBusiness,
            bank = previousState.bank,
            paymentAmountTotalPennies = previousState.paymentAmountTotalPennies,
            paymentAmountTotalCurrency = previousState.paymentAmountTotalCurrency,
            chargeCardOrRequestState = previousState.chargeCardOrRequestState,
            invoiceNumber = invoiceNumber,
            subjectLine = previousState.subjectLine,
            dueDate = previousState.dueDate,
            paymentMethodsOrgPermissions = previousState.paymentMethodsOrgPermissions,
            paymentScheduleV2 = previousState.paymentScheduleV2,
            paymentMethodsChecked = previousState.paymentMethodsChecked,
            servicesChargesAmount = previousState.servicesChargesAmount,
            serviceChargeItems = previousState.serviceChargeItems,
            paymentOrgData = previousState.paymentOrgData,
            shouldShowErrorMissingBank = previousState.shouldShowErrorMissingBank
        )
    }

    /**
     * Replaces paymentOrgData, paymentMethodsOrgPermissions and paymentMethodsChecked. A null
     * paymentOrgPermissions clears the stored permissions. paymentMethodsChecked must be non-null
     * here, unlike in updateState, which substitutes a default object.
     */
    fun updatePaymentOrgData(
        previousState: InvoiceViewState,
        newPaymentOrgData: PaymentsOrganizationDto,
        paymentOrgPermissions: PaymentMethodsOrgPermissions?,
        paymentMethodsChecked: PaymentMethodsChecked
    ): InvoiceViewState {
        return previousState.copy(
            paymentItems = previousState.paymentItems,
            paymentMessage = previousState.paymentMessage,
            sendFromBusiness = previousState.sendFromBusiness,
            bank = previousState.bank,
            paymentAmountTotalPennies = previousState.paymentAmountTotalPennies,
            paymentAmountTotalCurrency = previousState.paymentAmountTotalCurrency,
            chargeCardOrRequestState = previousState.chargeCardOrRequestState,
            invoiceNumber = previousState.invoiceNumber,
            subjectLine = previousState.subjectLine,
            dueDate = previousState.dueDate,
            paymentMethodsOrgPermissions = paymentOrgPermissions,
            paymentScheduleV2 = previousState.paymentScheduleV2,
            paymentMethodsChecked = paymentMethodsChecked,
            servicesChargesAmount = previousState.servicesChargesAmount,
            serviceChargeItems = previousState.serviceChargeItems,
            paymentOrgData = newPaymentOrgData,
            shouldShowErrorMissingBank = previousState.shouldShowErrorMissingBank
        )
    }

    /**
     * Replaces only servicesChargesAmount and serviceChargeItems; paymentAmountTotalPennies is not
     * recomputed. A later updateState call replaces servicesChargesAmount with the request's value
     * but keeps serviceChargeItems as set here.
     */
    fun updateTaxes(
        previousState: InvoiceViewState,
        servicesChargesAmount: Int,
        serviceChargeItems: List<InvoiceServiceChargeItem>
    ): InvoiceViewState {
        return previousState.copy(
            paymentItems = previousState.paymentItems,
            paymentMessage = previousState.paymentMessage,
            sendFromBusiness = previousState.sendFromBusiness,
            bank = previousState.bank,
            paymentAmountTotalPennies = previousState.paymentAmountTotalPennies,
            paymentAmountTotalCurrency = previousState.paymentAmountTotalCurrency,
            chargeCardOrRequestState = previousState.chargeCardOrRequestState,
            invoiceNumber = previousState.invoiceNumber,
            subjectLine = previousState.subjectLine,
            dueDate = previousState.dueDate,
            paymentMethodsOrgPermissions = previousState.paymentMethodsOrgPermissions,
            paymentScheduleV2 = previousState.paymentScheduleV2,
            paymentMethodsChecked = previousState.paymentMethodsChecked,
            servicesChargesAmount = servicesChargesAmount,
            serviceChargeItems = serviceChargeItems,
            paymentOrgData = previousState.paymentOrgData,
            shouldShowErrorMissingBank = previousState.shouldShowErrorMissingBank
        )
    }
}
