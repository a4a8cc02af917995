/*
 * Feeds preview functions a fixed sequence of minutes-used values.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

@KoverIgnore
class MinutesUsedProvider : PreviewParameterProvider<Int> {
	/**
	 * Five values from 0 to 60, giving one preview per value.
	 */
	override val values: Sequence<Int> = sequenceOf(
		0,
		20,
		30,
		40,
		60,
	)
}
