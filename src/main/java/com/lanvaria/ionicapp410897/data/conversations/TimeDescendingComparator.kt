package com.lanvaria.ionicapp410897.data.conversations

// Output is in descending order of time
class TimeDescendingComparator : Comparator<ConversationWithFailedMessageEntity> {
    /**
     * b before a reverses the natural order so the latest time comes first; compareValues ranks
     * null lowest, so null times sort last.
     */
    override fun compare(a: ConversationWithFailedMessageEntity, b: ConversationWithFailedMessageEntity): Int =
        compareValues(b.time, a.time)
}
