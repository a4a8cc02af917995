/*
 * Turns a search date filter into an optional start and end bound, each formatted as a timestamp
 * string, where a null side means no bound on that side.
 */
package com.lanvaria.ionicapp410897.domain.conversations

import com.lanvaria.ionicapp410897.utils.formatToString
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject

class GetDateBoundsFromFilterUseCase @Inject constructor() {
    operator fun invoke(filter: SearchMessagesFilter): Pair<String?,String?> {
        val (start: ZonedDateTime?, end: ZonedDateTime?) = when (filter) {
            SearchMessagesFilter.Anytime -> null to null
            // Every bound starts from the current time cut back to midnight in the system default
            // zone; Today gives that midnight as the start with no end.
            SearchMessagesFilter.Today -> ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
                .let {
                    it to null
                }

            // Yesterday runs from the previous midnight to today's midnight: at 15:00 on the 10th
            // it gives 00:00 on the 9th to 00:00 on the 10th.
            SearchMessagesFilter.Yesterday -> ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
                .let { it.plusDays(-1) to it }

            SearchMessagesFilter.LastWeek -> ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
                .plusDays(-7)
                .let { it to null}

            // Unlike the fixed seven days of LastWeek, this steps back one calendar month, so the
            // span can be 28 to 31 days.
            SearchMessagesFilter.LastMonth -> ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
                .plusMonths(-1)
                .let { it to null}
        }
        return format(start) to format(end)
    }

  /**
   * Passes UTC as the zone, and the quoted Z in the pattern is written as a literal character.
   */
  private fun format(date: ZonedDateTime?) = date?.formatToString(
        format = "yyyy-MM-dd'T'HH:mm:ss'Z'",
        zoneId = ZoneId.of("UTC")
    )
}
