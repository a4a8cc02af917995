/*
 * Renders the screen for choosing who receives a payment, and the payment summary shown once
 * someone is chosen. SelectContactRoute collects the view model's state, keeps the search text
 * locally and routes every user action back to the view model as a callback. SelectContactScreen
 * branches on whether a contact is selected. With no contact it shows the search field, a
 * create-contact button, and either recent contacts or search results depending on whether the
 * query is blank. With a contact it shows that contact and PaymentSummaryScreen, which totals the
 * item amounts in pennies plus any service charge.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.entities.DisplayNameType
import com.lanvaria.ionicapp410897.entities.PaymentItem
import com.lanvaria.ionicapp410897.entities.PaymentScheduleFrequency
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.conversations.newMessage.compose.CreateNewContactButton
import com.lanvaria.ionicapp410897.ui.payments.redesign.contact.composables.ContactInfoField
import com.lanvaria.ionicapp410897.ui.payments.redesign.contact.composables.ToSelectContactSearchField
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.TabletPreviews
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter
import com.lanvaria.ionicapp410897.utils.Utils

@Composable
fun SelectContactRoute(
    viewModel: PaymentSelectContactViewModel,
    onBackPressed: () -> Unit,
) {
    // The query text lives here rather than in the view model state. It is handed to the search
    // field and read on every recomposition to decide which list to show. Plain remember keeps it
    // across recompositions but not across configuration changes.
    val textState = remember { mutableStateOf("") }
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. Reading
    // .value here makes this composable recompose on each new view state.
    val state = viewModel.observableModel.collectAsStateWithLifecycle().value

    // Each lambda only forwards to the matching view model method, so SelectContactScreen stays
    // free of view model types and can be driven by the preview below.
    SelectContactScreen(
        textState = textState,
        state = state,
        onBackPressed = onBackPressed,
        onSearchContacts = { viewModel.searchContacts(it) },
        onAlternateContactNameChange = { viewModel.onAlternateContactNameUpdated(it) },
        onClearContactClicked = { viewModel.onClearContactClicked() },
        onClickNewContacts = { viewModel.onClickNewContacts(it) },
        onContactClicked = { contact, phoneNumberOrEmail ->
            viewModel.onContactClicked(contact, phoneNumberOrEmail)
        },
        onContinueClicked = { viewModel.onContinueClicked() },
    )
}

/**
 * Apart from the shared textState, the screen is a pure function of state. Every change goes out
 * through the callbacks, and the new layout comes back as a new state.
 */
@Composable
fun SelectContactScreen(
    textState: MutableState<String>,
    state: PaymentSelectContactViewState,
    onBackPressed: () -> Unit,
    onSearchContacts: (query: String) -> Unit,
    onAlternateContactNameChange: (name: String) -> Unit,
    onClearContactClicked: () -> Unit,
    onClickNewContacts: (text: String) -> Unit,
    onContactClicked: (contact: ContactEntity, phoneNumberOrEmail: String) -> Unit,
    onContinueClicked: () -> Unit,
) {
    // The description is resolved here because stringResource must be called from composable
    // scope. It becomes the app bar's accessibility description for the total.
    val totalSemantic = stringResource(R.string.total_payment_amount)
    Scaffold(
        topBar = {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // Modifier.width only sets a preferred width, which incoming constraints can
                // shrink. On screens narrower than 800dp the column fills the width, and on wider
                // ones it is centred by the surrounding Box.
                Column(
                    modifier = Modifier.width(800.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // invoiceAmount is shown as the subtitle exactly as the state provides it. No
                    // currency formatting happens here.
                    PodiumAppBar(
                        title = stringResource(R.string.total),
                        subtitle = state.invoiceAmount,
                        onBackPressed = onBackPressed,
                        subtitleStyle = MaterialTheme.typography.body2.copy(color = ExtendedPodiumTheme.colors.body2Light),
                        elevation = 0.dp,
                        contentDescription = totalSemantic,
                    )
                    Divider()
                }
            }
        },
        content = { padding ->
            Box(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    modifier = Modifier.width(800.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Copying into a local lets the null check smart-cast the value to a non-null
                    // ContactEntity for ContactInfoField.
                    val selectedContact = state.selectedContact
                    if (selectedContact == null) {
                        ToSelectContactSearchField(
                            onSearchContacts = onSearchContacts,
                            textState = textState,
                        )
                    } else {
                        ContactInfoField(
                            selectedContact = selectedContact,
                            alternateContactName = state.alternateContactName,
                            onAlternateContactNameChange = onAlternateContactNameChange,
                            onClearContactClicked = onClearContactClicked,
                        )
                    }

                    Divider()

                    // The same selection check picks the lower half. A selected contact replaces
                    // all contact lists with the summary, so the lists and the summary never
                    // appear together.
                    if (state.selectedContact != null) {
                        PaymentSummaryScreen(state, onContinueClicked)
                    } else {
                        // The current query is passed along, so whatever the user typed reaches
                        // onClickNewContacts.
                        CreateNewContactButton { onClickNewContacts(textState.value) }
                        Divider()

                        // Recent contacts show only while the query is blank, which includes
                        // whitespace such as "  ". Nothing is drawn if the recent set is empty.
                        if (textState.value.isBlank() && state.recentContacts.isNotEmpty()) {
                            RecentlyViewedContactsList(
                                recentContacts = state.recentContacts,
                                title = stringResource(R.string.recently_viewed),
                                onContactClick = onContactClicked,
                            )
                        }

                        // This condition is the exact opposite of the blank check above, so recent
                        // contacts and search results are never shown at the same time.
                        if (!textState.value.isBlank()) {
                            Spacer(modifier = Modifier.size(8.dp))
                            // The identifier passed on a click is the contact's phone if present,
                            // else its email, else an empty string. A contact with neither is
                            // reported with "".
                            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                                // search results
                                items(state.searchResults) { contact ->
                                    PaymentContact(
                                        contact = contact,
                                        onClick = onContactClicked,
                                        phoneNumberOrEmail = contact.phone ?: contact.email ?: "",
                                    )
                                }
                            }
                        }
                    }
                }

                // The spinner sits in the outer Box, centred over the content. It appears only
                // when loading and the query is non-blank, so a load with an empty query shows no
                // indicator.
                if (state.isLoading && !textState.value.isBlank()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    )
}

/**
 * Reusable label/value row used by [PaymentSummaryScreen] for the line items,
 * subtotal/taxes-and-fees block and the total block.
 */
@Composable
private fun SummaryRow(
    label: String,
    value: String,
    labelStyle: TextStyle = MaterialTheme.typography.body2.copy(
        color = ExtendedPodiumTheme.colors.invertedBackground,
        fontWeight = FontWeight.Normal,
    ),
    valueStyle: TextStyle = MaterialTheme.typography.caption.copy(
        color = ExtendedPodiumTheme.colors.paymentValue,
        fontWeight = FontWeight.Normal,
    ),
) {
    // Absolute.SpaceBetween pushes the label to the start edge and the value to the far edge.
    // Because it is absolute, the order does not flip in right-to-left layouts.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(text = label, style = labelStyle)
        Text(text = value, style = valueStyle)
    }
}

/**
 * All amounts in state are in pennies and are turned into display strings by
 * Utils.penniesToCurrency just before they are drawn.
 */
@Composable
fun PaymentSummaryScreen(
    state: PaymentSelectContactViewState,
    onContinueClicked: () -> Unit
) {

    val continueToPaymentSemantic = stringResource(R.string.continue_to_payment)
    // With fillMaxHeight and SpaceBetween, the summary block stays at the top and the continue
    // button is pushed to the bottom of the available height.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(ExtendedPodiumTheme.colors.paymentInvoiceBackground),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier
                    .background(ExtendedPodiumTheme.colors.featureBackground),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.summary),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.subtitle2.copy(fontWeight = FontWeight.Medium),
                )

                // the payment items
                var paymentCount = 0
                // paymentCount rises only for items without a description, so unnamed items are
                // numbered among themselves. For items [blank, "Consultation Fee", blank] the
                // labels are the numbered label with 1, then "Consultation Fee", then the numbered
                // label with 2. The counter restarts at 0 on every recomposition.
                state.paymentItems.forEach { paymentItem ->
                    if (paymentItem.description.isNullOrBlank()) paymentCount += 1
                    val label = if (!paymentItem.description.isNullOrBlank()) paymentItem.description ?: "" else stringResource(R.string.item_label_payments, paymentCount)
                    val value = Utils.penniesToCurrency(paymentItem.amount)
                    SummaryRow(label = label, value = value)
                }

                // The local lets the null check smart-cast the charge. The subtotal and
                // taxes-and-fees rows appear only when a service charge exists; otherwise only the
                // items and the total are shown.
                val serviceChargeAmount = state.serviceChargeAmount
                if (serviceChargeAmount != null) {
                    Divider()

                    // subtotal
                    val amount = state.paymentItems.sumOf { it.amount }
                    // The subtotal adds up only the payment items and leaves out the service
                    // charge.
                    SummaryRow(
                        label = stringResource(R.string.subtotal),
                        value = Utils.penniesToCurrency(amount),
                        labelStyle = MaterialTheme.typography.body2.copy(color = ExtendedPodiumTheme.colors.onFloatingCaptionSurface),
                        valueStyle = MaterialTheme.typography.caption.copy(color = ExtendedPodiumTheme.colors.paymentCardTextColor),
                    )

                    // taxes and fees
                    SummaryRow(
                        label = stringResource(R.string.taxes_and_fees),
                        value = Utils.penniesToCurrency(serviceChargeAmount),
                        labelStyle = MaterialTheme.typography.body2.copy(color = ExtendedPodiumTheme.colors.onFloatingCaptionSurface),
                        valueStyle = MaterialTheme.typography.caption.copy(color = ExtendedPodiumTheme.colors.paymentCardTextColor),
                    )
                }


                // The total adds the service charge, or 0 when it is null, to the item sum. With
                // the preview data that is 5000 + 1500 + 500 = 7000 pennies.
                Divider()

                // total
                val total = state.paymentItems.sumOf { it.amount } + (state.serviceChargeAmount ?: 0)
                val totalStyle = MaterialTheme.typography.subtitle2.copy(
                    color = ExtendedPodiumTheme.colors.invertedBackground,
                    fontWeight = FontWeight.Medium,
                )
                // The label and value share one medium-weight style, which sets the total apart
                // from the lighter item rows above.
                SummaryRow(
                    label = stringResource(R.string.total),
                    value = Utils.penniesToCurrency(total),
                    labelStyle = totalStyle,
                    valueStyle = totalStyle,
                )
                Spacer(modifier = Modifier.height(6.dp))
            }

            // recurring payment info
            val date = state.recurringDate
            // Because this when is an expression, it must cover every PaymentScheduleFrequency
            // value plus null. Adding a new frequency stops this code compiling until a branch is
            // added here.
            val frequencyLabel: String? = when (state.frequency) {
                null -> null
                PaymentScheduleFrequency.WEEKLY -> stringResource(R.string.weekly)
                PaymentScheduleFrequency.MONTHLY -> stringResource(R.string.monthly)
                PaymentScheduleFrequency.QUARTERLY -> stringResource(R.string.quarterly)
                PaymentScheduleFrequency.YEARLY -> stringResource(R.string.yearly)
            }

            // The recurring notice needs both a non-blank date and a frequency. The label is
            // lowercased with Kotlin's locale-invariant lowercase() before being placed in the
            // sentence. For example, MONTHLY with "15th" yields the monthly label in lower case
            // together with "15th".
            if (!date.isNullOrBlank() && !frequencyLabel.isNullOrBlank()) {
                val frequency = frequencyLabel.lowercase()
                Text(
                    text = stringResource(R.string.payment_recurring_warning, frequency, date),
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.subtitle2.copy(
                        color = PodiumColors.greyLight,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    )
                )
            }
        }
        // Whether the button can be pressed is decided entirely by state.canContinueToPayment().
        // The semantics modifier gives it an explicit accessibility description matching its
        // visible label.
        Button(
            onClick = onContinueClicked,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { contentDescription = continueToPaymentSemantic }
                .padding(horizontal = 16.dp, vertical = 32.dp),
            enabled = state.canContinueToPayment(),
            shape = RoundedCornerShape(4.dp)
        ) {
            Text(text = stringResource(R.string.continue_to_payment))
        }
    }
}

/**
 * The recent contacts arrive as a Set, so duplicates are already removed. They are listed in the
 * set's own iteration order.
 */
@Composable
fun RecentlyViewedContactsList(
    recentContacts: Set<ContactEntity>,
    title: String,
    onContactClick: (contact: ContactEntity, phoneNumberOrEmail: String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading is uppercased with Kotlin's locale-invariant uppercase(), whatever case the
        // passed title has.
        Text(
            text = title.uppercase(),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 12.dp),
            color = MaterialTheme.colors.onSurface,
            style = ExtendedPodiumTheme.typography.overlineBold,
        )

        LazyColumn {
            // The set is copied into a list on each recomposition. The index is ignored, and with
            // no keys supplied, items are tracked by position.
            itemsIndexed(recentContacts.toList()) { _, contact ->
                RecentlyViewedContacts(
                    contact = contact,
                    onContactClick = onContactClick,
                    phoneNumberOrEmail = contact.phone ?: contact.email ?: "",
                )
            }
        }
    }
}

/**
 * A recent-contact row is clickable across its full width. It reports the contact together with
 * the identifier the caller chose, not one recomputed from the contact.
 */
@Composable
fun RecentlyViewedContacts(
    contact: ContactEntity,
    onContactClick: (contact: ContactEntity, phoneNumberOrEmail: String) -> Unit,
    phoneNumberOrEmail: String,
) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .fillMaxWidth()
                .clickable {
                    onContactClick(contact, phoneNumberOrEmail)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.size(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Spacer(modifier = Modifier.size(12.dp))

                // A non-blank avatar URL is loaded with Coil, showing the generic avatar drawable
                // until the image arrives. Otherwise initials are built from displayName.
                if (!contact.avatarImageUrl.isNullOrBlank()) {
                    AsyncImage(
                        model = contact.avatarImageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        placeholder = painterResource(R.drawable.ic_avatar),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Initials(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        name = contact.displayName,
                    )
                }

                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = contact.displayName,
                        style = MaterialTheme.typography.subtitle2,
                    )
                    // When the formatter returns null, the raw phone or email string is shown
                    // unchanged.
                    val formattedPhoneNumber =
                        PhoneNumberFormatter.format(phoneNumberOrEmail)
                    Text(
                        text = formattedPhoneNumber ?: phoneNumberOrEmail,
                        color = ExtendedPodiumTheme.colors.podiumBodyGray,
                        style = MaterialTheme.typography.caption,
                    )
                }

                Spacer(modifier = Modifier.size(12.dp))
            }
        }
    }
}

@Composable
fun PaymentContact(
    contact: ContactEntity,
    onClick: (contact: ContactEntity, phoneNumberOrEmail: String) -> Unit,
    phoneNumberOrEmail: String,
) {

    // contactViewState picks the fallback icon when the contact has no avatar URL.
    val contactViewState = contact.contactViewState
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick(contact, phoneNumberOrEmail)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.size(12.dp))

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            Spacer(modifier = Modifier.size(16.dp))

            // When an avatar URL is present, this row draws the bundled avatar drawable and does
            // not load the URL.
            if (!contact.avatarImageUrl.isNullOrBlank()) {
                Image(
                    painter = painterResource(R.drawable.ic_avatar),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
            } else {
                // Name shows initials from fullName, Google and Facebook show their logos, and any
                // other value gets the generic avatar.
                when (contactViewState) {
                    DisplayNameType.Name -> {
                        Initials(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            name = contact.fullName
                        )
                    }

                    DisplayNameType.Google -> {
                        Image(
                            painter = painterResource(R.drawable.ic_google),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp)
                        )
                    }

                    DisplayNameType.Facebook -> {
                        Image(
                            painter = painterResource(R.drawable.ic_fb),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp)
                        )
                    }

                    else -> {
                        Image(
                            painter = painterResource(R.drawable.ic_avatar),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp)
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.size(8.dp))

            Column(
                modifier = Modifier.align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = contact.displayName,
                    style = MaterialTheme.typography.subtitle2,
                )

                // The second line appears only if fullName is non-null and the identifier is
                // non-blank. A contact whose phone and email are both missing, and who therefore
                // gets "", shows just the display name.
                if (contact.fullName != null && phoneNumberOrEmail.isNotBlank()) {
                    val formattedPhoneNumber =
                        PhoneNumberFormatter.format(phoneNumberOrEmail)
                    Text(
                        text = formattedPhoneNumber ?: phoneNumberOrEmail,
                        style = MaterialTheme.typography.caption,
                    )
                }
            }

            Spacer(modifier = Modifier.size(16.dp))
        }

        Spacer(modifier = Modifier.size(12.dp))
    }
}


/**
 * The preview renders at tablet sizes. With an empty query and no selected contact it shows the
 * search field and the two recent contacts. The payment fields are filled in but do not appear,
 * because the summary needs a selected contact.
 */
@TabletPreviews
@Composable
fun SelectContactScreenPreview() {

    val textState = remember { mutableStateOf("") }

    val recentContact1 = ContactEntity.create(
        fullName = "John Doe",
        email = "john.doe@example.com",
        phone = "1234567890",
        id = "1",
    )

    val recentContact2 = ContactEntity.create(
        fullName = "Jane Smith",
        email = "jane.smith@example.com",
        phone = "0987654321",
        id = "2",
    )

    // This is a Set, so unique
    val recentContactsSet = setOf(recentContact1, recentContact2)

    // List of PaymentItems
    val paymentItems = listOf(
        PaymentItem(description = "Consultation Fee", amount = 5000, id = "item1") ,
        PaymentItem(description = "Service Charge", amount = 1500, id = "item2")
    )

    // Because selectedContact is null, searchResults are not drawn either: they only appear once
    // textState holds non-blank text.
    val previewState = PaymentSelectContactViewState(
        isLoading = false,
        searchResults = listOf(recentContact1, recentContact2),
        recentContacts = recentContactsSet,
        selectedContact = null,
        alternateContactName = "",
        invoiceAmount = "$65.00",
        paymentItems = paymentItems,
        serviceChargeAmount = 500,
        recurringDate = "15th",
        frequency = PaymentScheduleFrequency.MONTHLY
    )
    SelectContactScreen(
        textState = textState,
        state = previewState,
        onBackPressed = {},
        onSearchContacts = {},
        onAlternateContactNameChange = {},
        onClearContactClicked = {},
        onClickNewContacts = {},
        onContactClicked = { _, _ -> },
        onContinueClicked = {}
    )
}
