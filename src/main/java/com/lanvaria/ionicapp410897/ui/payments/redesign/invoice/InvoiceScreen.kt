/*
 * Builds the invoice editing screen as a Compose Scaffold with a fixed top bar, a scrollable
 * column of invoice sections and a continue footer pinned below that column. Every section reads
 * from one InvoiceViewState and reports user actions through the lambdas the caller passes in, so
 * changing the invoice means updating that state from outside. The screen itself remembers only
 * the body's scroll position. On expanded-width windows the body is an 800 dp column centered on
 * screen; otherwise it fills the width. A tablet preview drives the screen with sample data and
 * no-op callbacks.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.window.core.layout.WindowWidthSizeClass

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.dto.PaymentsLocationAccountStatusDto
import com.lanvaria.ionicapp410897.dto.ServiceChargeClassifications
import com.lanvaria.ionicapp410897.dto.ServiceChargeTypes
import com.lanvaria.ionicapp410897.entities.Bank
import com.lanvaria.ionicapp410897.entities.PaymentDuration
import com.lanvaria.ionicapp410897.entities.PaymentItem
import com.lanvaria.ionicapp410897.entities.PaymentMethodsChecked
import com.lanvaria.ionicapp410897.entities.PaymentMethodsOrgPermissions
import com.lanvaria.ionicapp410897.entities.PaymentScheduleFrequency
import com.lanvaria.ionicapp410897.entities.PaymentScheduleV2
import com.lanvaria.ionicapp410897.entities.Schedule
import com.lanvaria.ionicapp410897.entities.SendFromBusinessLocation
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.BillingDetailsSection
import com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables.BackgroundSpacer
import com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables.ContinueFooter
import com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables.InvoiceHeader
import com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables.InvoiceNumberSection
import com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables.ItemsSection
import com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables.PaymentOptionsSection
import com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables.TaxesAndFeesSection
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods.TypeOfCardsChecked
import com.lanvaria.ionicapp410897.ui.payments.redesign.taxes.InvoiceServiceChargeItem
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.TabletPreviews
import com.lanvaria.ionicapp410897.utils.Utils

import java.time.ZonedDateTime

/**
 * Renders the invoice from state and hands each callback, unchanged, to the section whose control
 * triggers it, so navigation and edits are handled by the caller.
 */
@Composable
fun InvoiceScreen(
    state: InvoiceViewState,
    onCloseClicked: () -> Unit,
    onItemClicked: (PaymentItem) -> Unit,
    onAddItemClicked: () -> Unit,
    onContinueClicked: () -> Unit,
    onBillingLocationClicked: () -> Unit,
    onBankAccountClicked: () -> Unit,
    onAddInvoiceNumber: (String) -> Unit,
    onManageTaxesAndFeesClicked: () -> Unit,
    onClickPaymentSchedule: () -> Unit,
    onClickDueDate: () -> Unit,
    onClickPaymentMethods: () -> Unit,
) {
    // Labels passed to the invoice number and taxes sections
    val invoiceNumberSemantics = stringResource(R.string.invoice_number)
    val taxesAndFeesSemantics = stringResource(R.string.taxes_and_fees)
    // Silences the ViewModelForwarding lint check for this call, in which the whole state object
    // is passed on to child sections such as InvoiceHeader and PaymentOptionsSection.
    @Suppress("ViewModelForwarding")
    Scaffold(
        topBar = {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The bar does not check the window size class: width(800.dp) is only a preferred
                // width, so on windows narrower than 800 dp it shrinks to the available width, and
                // on wider ones the Box centers it.
                Column(
                    modifier = Modifier.width(800.dp),
                ) {
                    PodiumAppBar(
                        title = stringResource(R.string.invoice),
                        onBackPressed = onCloseClicked,
                        navigationIconResource = R.drawable.ic_close,
                        backgroundColor = ExtendedPodiumTheme.colors.paymentInvoiceBackground,
                        elevation = 0.dp
                    )
                    Divider(
                        color = ExtendedPodiumTheme.colors.bottomSheetDivider
                    )
                }
            }

        },
        backgroundColor = ExtendedPodiumTheme.colors.paymentInvoiceBackground,
        content = { paddingValues ->
            val windowWidthSizeClass = currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass
            val alignment = if (windowWidthSizeClass == WindowWidthSizeClass.EXPANDED) {
                // Only EXPANDED windows center the body. On compact and medium windows the body
                // fills the width, so Start alignment leaves it flush with the edges.
                Alignment.CenterHorizontally
            } else {
                Alignment.Start
            }

            Column(modifier = Modifier
                .padding(paddingValues)
                .fillMaxHeight(),
                horizontalAlignment = alignment
            ) {
                // weight(1f) makes this column take the height left after the footer is measured,
                // so the sections scroll inside it while the footer stays visible. The background
                // is applied before verticalScroll, so it fills the visible area and not only the
                // scrolled content.
                Column(
                    modifier = if (windowWidthSizeClass == WindowWidthSizeClass.EXPANDED) {
                        Modifier.width(800.dp)
                    } else {
                        Modifier.fillMaxWidth()
                    }
                        .fillMaxHeight()
                        .background(ExtendedPodiumTheme.colors.featureBackground)
                        .verticalScroll(rememberScrollState())
                        .weight(1f),
                    horizontalAlignment = alignment
                ) {
                    // The header gets the whole state rather than single fields, so any field it
                    // reads is updated whenever the state changes.
                    InvoiceHeader(state = state, backgroundColor = ExtendedPodiumTheme.colors.paymentInvoiceBackground)

                    // Item taps pass back the tapped PaymentItem; adding an item goes through a
                    // separate callback that takes no argument.
                    ItemsSection(state.paymentItems, onItemClicked, onAddItemClicked)

                    // Each BackgroundSpacer draws a gap in the outer invoice background colour
                    // between two sections on the featureBackground surface.
                    BackgroundSpacer(color = ExtendedPodiumTheme.colors.paymentInvoiceBackground)

                    // The number is marked required only when paymentOrgData is non-null and its
                    // requireInvoiceNumber is true; when org data is null, the number counts as
                    // optional.
                    InvoiceNumberSection(
                        state.invoiceNumber,
                        onAddInvoiceNumber,
                        invoiceNumberSemantics,
                        invoiceNumberRequired = state.paymentOrgData?.requireInvoiceNumber == true,
                    )

                    BackgroundSpacer(color = ExtendedPodiumTheme.colors.paymentInvoiceBackground)

                    // The section gets the current service charge list to display and the
                    // localized label resolved at the top of the function.
                    TaxesAndFeesSection(
                        onManageTaxesAndFeesClicked,
                        state.serviceChargeItems,
                        taxesAndFeesSemantics
                    )

                    BackgroundSpacer(color = ExtendedPodiumTheme.colors.paymentInvoiceBackground)

                    // The selected location and bank are passed separately, and each has its own
                    // click callback for changing it.
                    BillingDetailsSection(
                        state.sendFromBusiness,
                        state.bank,
                        onBillingLocationClicked,
                        onBankAccountClicked
                    )

                    BackgroundSpacer(color = ExtendedPodiumTheme.colors.paymentInvoiceBackground)

                    // The payment options section receives the whole state along with
                    // chargeCardOrRequestState, which is also passed on its own, and three
                    // callbacks for schedule, due date and payment methods.
                    PaymentOptionsSection(
                        state,
                        onClickPaymentSchedule,
                        onClickDueDate,
                        onClickPaymentMethods,
                        state.chargeCardOrRequestState
                    )

                    // The trailing spacer sits after the last section, inside the scrolling
                    // column, so it scrolls with the content.
                    BackgroundSpacer(color = ExtendedPodiumTheme.colors.paymentInvoiceBackground)
                }

                // The footer sits outside the weighted scrolling column, so it stays at the bottom
                // at full width while its Box centers its content.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center){
                    ContinueFooter(
                        backgroundColor = ExtendedPodiumTheme.colors.featureBackground,
                        onContinueClicked,
                    )
                }
            }
        }
    )
}

/**
 * Shows the screen on the tablet preview configurations with filled-in sample state. Amounts are
 * whole numbers that penniesToCurrency formats for display.
 */
@TabletPreviews
@Composable
fun InvoiceScreenPreview() {
    val paymentItems = listOf(
        PaymentItem("Consultation Service", 15000, "item1"),
        PaymentItem("Development Service", 35000, "item2")
    )

    val bank = Bank("Sample Bank", "****1234", "bank1", PaymentsLocationAccountStatusDto.VERIFIED)
    // The sample location lists the same bank that the state selects, so the selected account
    // belongs to the selected location.
    val sendFromLocation = SendFromBusinessLocation(
        "Main Office",
        "loc1",
        null,
        null,
        listOf(bank)
    )

    val orgPermissions = PaymentMethodsOrgPermissions(
        achPaymentsEnabled = true,
        allowCreditCards = true,
        allowDebitCards = true,
        allowBankTransfer = true,
        debitOnlyEnabled = false,
        payWithAffirmVisible = false,
        canChangePaymentMethods = true
    )

    val scheduleData = PaymentScheduleV2(
        schedule = Schedule.ONE_TIME,
        frequency = PaymentScheduleFrequency.MONTHLY,
        repeatsOnDay = 1,
        repeatsOnDayFormatted = "Monday",
        duration = PaymentDuration.NO_END_DATE
    )

    val paymentMethodsChecked = PaymentMethodsChecked(
        typeOfCardsChecked = TypeOfCardsChecked.CREDIT_DEBIT_AND_DIGITAL,
        bankTransferChecked = true,
        paymentMethodName = "All payment methods"
    )

    // The sample has one flat-rate charge of 5000, the same figure that is added into totalAmount
    // and passed as servicesChargesAmount.
    val serviceChargeItems = listOf(
        InvoiceServiceChargeItem(
            5000,
            5000,
            "Service Charge",
            "0",
            ServiceChargeClassifications.SERVICE_CHARGE,
            ServiceChargeTypes.FLAT_RATE,
            "sc1"
        )
    )

    // 15000 + 35000 from the items plus the 5000 service charge gives 55000.
    val totalAmount = paymentItems.sumOf { it.amount } + 5000

    // The due date is computed from the current time on each render, so it moves forward whenever
    // the preview is redrawn on a later day. Every callback is an empty lambda, so taps in the
    // preview do nothing.
    InvoiceScreen(
        state = InvoiceViewState(
            paymentItems = paymentItems,
            paymentMessage = "Thank you for your business!",
            sendFromBusiness = sendFromLocation,
            bank = bank,
            paymentAmountTotalPennies = totalAmount,
            paymentAmountTotalCurrency = Utils.penniesToCurrency(totalAmount),
            chargeCardOrRequestState = PaymentRepo.ChargeCardOrRequestState.CHARGE_CARD,
            invoiceNumber = "INV-1001",
            subjectLine = "Invoice for Professional Services",
            dueDate = ZonedDateTime.now().plusDays(30),
            paymentMethodsOrgPermissions = orgPermissions,
            paymentScheduleV2 = scheduleData,
            paymentMethodsChecked = paymentMethodsChecked,
            servicesChargesAmount = 5000,
            serviceChargeItems = serviceChargeItems,
        ),
        onCloseClicked = {},
        onItemClicked = {},
        onAddItemClicked = {},
        onContinueClicked = {},
        onBillingLocationClicked = {},
        onBankAccountClicked = {},
        onAddInvoiceNumber = {},
        onManageTaxesAndFeesClicked = {},
        onClickPaymentSchedule = {},
        onClickDueDate = {},
        onClickPaymentMethods = {}
    )
}
