/*
 * Renders a contact-selection screen with three parts: a top bar with select-all and clear
 * actions, a searchable body listing device contacts with checkmarks, and a modal bottom sheet for
 * choosing which email or phone number to use. All data arrives through ContactUploadViewState,
 * and every user action leaves through callbacks. The screen itself keeps only the keyboard
 * controller, the sheet state and the search text. The sheet is driven by
 * state.contactToChooseMethod: a non-null value opens it, and hiding it is reported through
 * onContactPickerClosed so the caller can clear that value.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.entities.DeviceContact
import com.lanvaria.ionicapp410897.entities.DeviceContactPhoneNumber
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContactUploadScreen(
	state: ContactUploadViewState,
	onBackClicked: () -> Unit,
	onSearch: (searchTerm: String) -> Unit,
	onContactClicked: (DeviceContact) -> Unit,
	onSelectAllClicked: () -> Unit,
	onClearSelectedClicked: () -> Unit,
	onContactPickerClosed: () -> Unit,
	onContactMethodChosen: (email: String?, phoneNumber: String?) -> Unit,
	onNextClicked: () -> Unit
) {
	val keyboard = LocalSoftwareKeyboardController.current
	// With skipHalfExpanded set, show() moves the sheet straight to fully expanded, so the sheet
	// is only ever Hidden or Expanded.
	val bottomSheetState = rememberModalBottomSheetState(
		ModalBottomSheetValue.Hidden,
		skipHalfExpanded = true,
	)

	// Open the method picker once a contact needs a contact method chosen
	LaunchedEffect(state.contactToChooseMethod) {
		if(state.contactToChooseMethod != null) {
			keyboard?.hide()
			bottomSheetState.show()
		}
	}

	// This effect is keyed on visibility, so it also runs on first composition while the sheet
	// starts Hidden. onContactPickerClosed therefore fires once on entry as well as after every
	// dismissal.
	LaunchedEffect(bottomSheetState.isVisible) {
		if(!bottomSheetState.isVisible) onContactPickerClosed.invoke()
	}

	// The search text is kept with remember, so it survives recomposition but is reset when the
	// screen leaves composition. The body both shows and updates it, while onSearch passes terms
	// to the caller.
	val searchTerm = remember { mutableStateOf("") }

	ModalBottomSheetLayout(
		sheetContent = {
			ContactMethodPicker(
				state.contactToChooseMethod,
				bottomSheetState,
				onContactMethodChosen = onContactMethodChosen
			)
		},
		sheetState = bottomSheetState,
		sheetShape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
		sheetBackgroundColor = MaterialTheme.colors.background,
		scrimColor = ExtendedPodiumTheme.colors.scrim
	) {
		Scaffold(
			topBar = {
				ContactUploadTopBar(
					state = state,
					onBackClicked = onBackClicked,
					onSelectAllClicked = onSelectAllClicked,
					onClearSelectedClicked = onClearSelectedClicked
				)
			},
			content = { padding ->
				ContactUploadBody(
					padding = padding,
					onSearch = onSearch,
					searchTerm = searchTerm,
					state = state,
					onContactClicked = onContactClicked,
					keyboard = keyboard,
					onNextClicked = onNextClicked
				)
			},
		)
	}
}

@Composable
internal fun ContactsList(
	modifier: Modifier = Modifier,
	contacts: List<DeviceContact>,
	selectedContacts: Set<String>,
	listState: LazyListState,
	onContactClicked: (DeviceContact) -> Unit,
) {

	LazyColumn(
		modifier = modifier
			.fillMaxSize(),
		state = listState,
		contentPadding = PaddingValues(bottom = 16.dp)
	) {
		// Each row's checked state comes from whether the contact's id is in selectedContacts, not
		// from its position, so filtering the list keeps the ticks correct.
		items(contacts.size) { index ->
			val contact = contacts[index]
			CheckableListItem(
				modifier = Modifier.clickable {
					// The whole contact is handed up on click; whether that toggles selection or
					// opens the method picker is decided by the caller.
					onContactClicked(contact)
				},
				data = contact,
				isChecked = selectedContacts.contains(contact.id)
			)
		}
	}
}

@Preview
@Composable
private fun ContactUploadScreenPreview() {
	val contacts = listOf(
		DeviceContact(
			"1",
			"Contact 1 Contact 1 Contact 1 Contact 1 Contact 1 Contact 1",
			listOf(
				DeviceContactPhoneNumber(
					"5550100001"
				)
			)
		),
		DeviceContact(
			"2",
			"Contact 2",
			listOf(
				DeviceContactPhoneNumber(
					"5550100001"
				),
				DeviceContactPhoneNumber(
					"5550100002"
				)
			)
		),
		DeviceContact(
			"3",
			"Contact 3",
			emails = listOf(
				"contact@mail.example"
			)
		),
		DeviceContact(
			"4",
			"Contact 4",
			emails = listOf("contact@mail.example", "tester@mail.example")
     	),
		DeviceContact(
			"5",
			"Contact 5",
			listOf(
				DeviceContactPhoneNumber(
					"5550100001"
				),
				DeviceContactPhoneNumber(
					"5550100002"
				)
			),
			listOf("contact@mail.example", "tester@mail.example")
     	)
	)

	// The preview sets contactToChooseMethod to contact "2", which has two phone numbers, so the
	// picker has more than one option to show.
	val state = ContactUploadViewState(
		isLoading = false,
		contactToChooseMethod = contacts[1],
		allContacts = contacts
	)
	AppTheme {
		ContactUploadScreen(
			state,
			{},
			{},
			{},
			{},
			{},
			{},
			{ _,_ -> },
			{}
		)
	}
}
