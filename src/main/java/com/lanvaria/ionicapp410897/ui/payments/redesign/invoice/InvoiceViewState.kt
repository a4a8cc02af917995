/*
 * Holds an immutable snapshot of everything the invoice screen edits: line items, message, sending
 * location, bank, totals, invoice number, subject, due date, permissions, payment schedule,
 * service charges and display flags. Every property has a default, so an empty state can be built
 * with no arguments. Changed states come from the data class copy(). The secondary constructor
 * seeds a state from a stored payment request.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice

import com.lanvaria.ionicapp410897.dto.PaymentsOrganizationDto
import com.lanvaria.ionicapp410897.dto.ServiceChargesByLocation
import com.lanvaria.ionicapp410897.entities.Bank
import com.lanvaria.ionicapp410897.entities.PaymentItem
import com.lanvaria.ionicapp410897.entities.PaymentMethodsChecked
import com.lanvaria.ionicapp410897.entities.PaymentMethodsOrgPermissions
import com.lanvaria.ionicapp410897.entities.PaymentRequestEntity
import com.lanvaria.ionicapp410897.entities.PaymentScheduleV2
import com.lanvaria.ionicapp410897.entities.SendFromBusinessLocation
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.ui.payments.redesign.taxes.InvoiceServiceChargeItem
import java.time.ZonedDateTime

/**
 * Defaults: an empty state charges a card rather than sending a request, requires an invoice
 * number, and hides the missing-bank error.
 */
data class InvoiceViewState(

    val paymentItems: List<PaymentItem> = emptyList(),
    val paymentMessage: String? = null,
    val sendFromBusiness: SendFromBusinessLocation? = null,
    val bank: Bank? = null,
    val paymentAmountTotalPennies: Int? = null,
    val paymentAmountTotalCurrency: String? = null,
    val chargeCardOrRequestState: PaymentRepo.ChargeCardOrRequestState = PaymentRepo.ChargeCardOrRequestState.CHARGE_CARD,
    val invoiceNumber: String? = null,
    val subjectLine: String? = null,
    val dueDate: ZonedDateTime? = null,
    val paymentMethodsOrgPermissions: PaymentMethodsOrgPermissions? = null,
    val paymentScheduleV2: PaymentScheduleV2 = PaymentScheduleV2(),
    val paymentMethodsChecked: PaymentMethodsChecked = PaymentMethodsChecked(),
    val servicesChargesAmount: Int? = null,
    val serviceChargeItems: List<InvoiceServiceChargeItem> = emptyList(),
    val listOfServiceChargesByLocation: List<ServiceChargesByLocation> = emptyList(),
    val invoiceNumberRequired: Boolean = true,
    val paymentOrgData: PaymentsOrganizationDto? = null,
    val shouldShowErrorMissingBank: Boolean = false,
) {

    /**
     * Fills only nine fields from the entity; all others keep their defaults. Items come from the
     * entity map's values, so keys are dropped and the list follows the map's iteration order. The
     * bank comes from selectedBankAccount.
     */
    constructor(paymentRequest: PaymentRequestEntity) : this(
        paymentItems = paymentRequest.paymentItems.values.toList(),
        paymentMessage = paymentRequest.paymentMessage,
        sendFromBusiness = paymentRequest.sendFromBusiness,
        bank = paymentRequest.selectedBankAccount,
        paymentAmountTotalPennies = paymentRequest.paymentAmountTotalPennies,
        paymentAmountTotalCurrency = paymentRequest.paymentAmountTotalCurrency,
        invoiceNumber = paymentRequest.invoiceNumber,
        subjectLine = paymentRequest.subjectLine,
        servicesChargesAmount = paymentRequest.servicesChargesAmount
    )
}
