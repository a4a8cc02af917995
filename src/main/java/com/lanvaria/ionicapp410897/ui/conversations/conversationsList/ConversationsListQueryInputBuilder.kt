/*
 * Builds the JSON request body used to page conversation lists. Each public get…Input method
 * gathers a JSONArray of field conditions, plus nested sub-clauses for the awaiting-reply
 * variants, and passes them to create. create wraps them in segment.clause and adds location uids,
 * ordering and the cursor. Every condition comes from a small private factory that returns one
 * JSONObject naming a document type, a field path, an optional field uid, an operator and values.
 * The builder keeps only its two repositories, so each call builds new objects from its arguments.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsOrderBy
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsPagingListType
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * Injected through javax.inject. Per call, the only inputs are ConversationsCommonInputParams and
 * a method-specific uid or inbox id.
 */
class ConversationsListQueryInputBuilder @Inject constructor(
    private val locationsRepo: LocationsRepo,
    private val currentUserRepo: CurrentUserRepo,
) {

    /**
     * Field identifiers sent verbatim as field_uid by the condition factories below, so they must
     * stay exact.
     */
    companion object {
        private const val DELETED_AT_FIELD = "c71a3220-09e0-492e-b220-badb1803a3fc"
        private const val IS_CLOSED_CONVERSATION_FIELD = "55841409-b001-49e0-918a-af214ac6f3fb"
        private const val LAST_ITEM_DIRECTION_FIELD = "7392f9fe-6f25-42b7-9fa0-b5635248ff99"
    }

    /**
     * The when returns a Triple destructured as (clauseType, clauses, hubConditions), and every
     * branch must put its values in that position order. The shared conditions array is filled
     * inside the chosen branch and returned as the third element.
     */
    suspend fun getAllInput(params: ConversationsCommonInputParams): JSONObject {

        val conditions = JSONArray()

        val (clauseType, clauses, hubConditions) = when (params.awaitingReplyListType) {
            ConversationsPagingListType.AwaitingReply -> {
                // AwaitingReply: the flat conditions require the open/closed flag, the deleted-at
                // match and an INBOUND last item. One nested OR clause accepts either the current
                // user's uid or an empty assignee.
                conditions
                    .put(getConditionForOpenClosedConversations(params.filterForClosedConversations))
                    .put(getConditionForDeletedAt())
                    .put(getConditionForLastItemDirection("INBOUND"))

                Triple(
                    "AND",
                    JSONArray().put(
                        JSONObject()
                            .put("clause_type", "OR")
                            .put(
                                "conditions",
                                JSONArray()
                                    .put(
                                        getConditionForAssignedConversations(
                                            currentUserRepo.getUserUid(),
                                            OperatorType.Equals
                                        )
                                    )
                                    .put(
                                        getConditionForAssignedConversations(
                                            null, OperatorType.Equals
                                        )
                                    )
                            )
                    ),
                    conditions
                )
            }

            // Other: the outer clause type is OR. The first nested AND clause requires an assignee
            // that is neither the current user nor empty, plus an INBOUND last item. The second
            // nested clause requires only an OUTBOUND last item.
            ConversationsPagingListType.Other -> {
                conditions
                    .put(getConditionForOpenClosedConversations(params.filterForClosedConversations))
                    .put(getConditionForDeletedAt())

                Triple(
                    "OR",
                    JSONArray()
                        .put(
                            JSONObject()
                                .put("clause_type", "AND")
                                .put("conditions", JSONArray()
                                    .put(
                                        getConditionForAssignedConversations(
                                            currentUserRepo.getUserUid(),
                                            OperatorType.NotEquals
                                        )
                                    )
                                    .put(
                                        getConditionForAssignedConversations(
                                            null,
                                            OperatorType.NotEquals
                                        )
                                    )
                                    .put(getConditionForLastItemDirection("INBOUND"))
                                )
                        )
                        .put(
                            JSONObject()
                                .put("clause_type", "AND")
                                .put(
                                    "conditions", JSONArray()
                                        .put(getConditionForLastItemDirection("OUTBOUND"))
                                )
                        ),
                    conditions,
                )
            }

            // With no list type, only the open/closed condition is sent. There is no deleted-at or
            // direction filter and no nested clause.
            null -> {
                Triple(
                    "AND",
                    JSONArray(),
                    conditions
                        .put(getConditionForOpenClosedConversations(params.filterForClosedConversations))
                )
            }
        }

        return create(
            params.cursor, params.location, params.orderBy, hubConditions, clauseType, clauses
        )
    }

    /**
     * Relies on create's defaults, so the result is a single AND clause with no nested clauses
     * over the inbox and open/closed conditions.
     */
    suspend fun getInboxFolderInput(
        inboxId: String?,
        params: ConversationsCommonInputParams
    ): JSONObject {

        val conditions = JSONArray()
            .put(getConditionForSpecificInbox(inboxId))
            .put(getConditionForOpenClosedConversations(params.filterForClosedConversations))

        return create(
            params.cursor, params.location, params.orderBy, conditions
        )
    }

    /**
     * Same shape as getAllInput, but here the Triple is destructured as (clauses, clauseType,
     * hubCond). That is a different position order, so branches must follow this method's order,
     * not getAllInput's.
     */
    suspend fun getAssignedInput(
        userUid: String?,
        params: ConversationsCommonInputParams
    ): JSONObject {

        val conditions = JSONArray()
        var hubConditions: JSONArray

        val (clauses, clauseType, hubCond) = when (params.awaitingReplyListType) {
            // Other: the hub conditions require an OUTBOUND last item, and the nested AND clause
            // requires the given userUid as assignee.
            ConversationsPagingListType.Other -> {
                hubConditions = JSONArray()
                    .put(getConditionForOpenClosedConversations(params.filterForClosedConversations))
                    .put(getConditionForDeletedAt())
                    .put(getConditionForLastItemDirection("OUTBOUND"))

                Triple(
                    JSONArray().put(
                        JSONObject()
                            .put("clause_type", "AND")
                            .put(
                                "conditions",
                                JSONArray()
                                    .put(getConditionForAssignedConversations(userUid, OperatorType.Equals))
                            )
                    ), "AND", hubConditions
                )
            }

            // AwaitingReply differs from Other only in requiring an INBOUND last item.
            ConversationsPagingListType.AwaitingReply -> {
                hubConditions = JSONArray()
                    .put(getConditionForOpenClosedConversations(params.filterForClosedConversations))
                    .put(getConditionForDeletedAt())
                    .put(getConditionForLastItemDirection("INBOUND"))

                Triple(
                    JSONArray().put(
                        JSONObject()
                            .put("clause_type", "AND")
                            .put(
                                "conditions",
                                JSONArray()
                                    .put(getConditionForAssignedConversations(userUid, OperatorType.Equals))
                            )
                    ), "AND", hubConditions
                )
            }

            // With no list type, there are just flat assignee and open/closed conditions. A null
            // userUid turns the assignee check into EMPTY.
            null -> {
                conditions
                    .put(getConditionForAssignedConversations(userUid, OperatorType.Equals))
                    .put(getConditionForOpenClosedConversations(params.filterForClosedConversations))

                Triple(JSONArray(), "AND", conditions)
            }
        }

        return create(
            params.cursor, params.location, params.orderBy, hubCond, clauseType, clauses
        )
    }

    /**
     * Mirrors getInboxFolderInput, with a contact-status condition in place of the inbox one.
     */
    suspend fun getContactStatusInput(
        uid: String?,
        params: ConversationsCommonInputParams
    ): JSONObject {

        val conditions = JSONArray()
            .put(getConditionForSpecificContactStatus(uid))
            .put(getConditionForOpenClosedConversations(params.filterForClosedConversations))

        return create(
            params.cursor, params.location, params.orderBy, conditions
        )
    }

    /**
     * Shared envelope for every public builder. clauseType and clauses default to AND and an empty
     * array for callers that only have flat conditions.
     */
    private suspend fun create(
        cursor: String?, location: LocationModel?,
        orderBy: ConversationsOrderBy, conditions: JSONArray,
        clauseType: String = "AND", clauses: JSONArray = JSONArray(),
    ): JSONObject {

        // Nested clause objects and flat field checks sit side by side under one clause_type.
        val clause = JSONObject()
            .put("clause_type", clauseType)
            .put("clauses", clauses)
            .put("conditions", conditions)
        val segment = JSONObject().put("clause", clause)

        // With org.json, putting a null value removes the key, so a null cursor leaves "cursor"
        // out entirely. order_by uses the enum constant's name.
        return JSONObject()
            .put("segment", segment)
            .put("location_uids", getLocationUids(location))
            .put("include_extended_fields", true)
            .put("order_by", orderBy.name)
            .put("search_term", "")
            .put("cursor", cursor)
    }

    /**
     * Returns the location uids to search as a JSONArray, resolving the all-locations case through
     * LocationsRepo.
     */
    suspend fun getLocationUids(location: LocationModel?): JSONArray {
        // For "all locations" every known location uid is searched, falling back to the selected one
        val locUidListToSearch = if (location == null || location.isAllLocations == false)
            // A location not flagged as all-locations contributes its own uid. A null location
            // yields a one-element array holding an empty string.
            listOf(location?.uid ?: "")
        else {
            // If the repository returns an empty list, the selected location's uid is used
            // instead, so the array never ends up empty here.
            locationsRepo.searchAllLocationUids().ifEmpty { listOf(location.uid) }
        }

        return JSONArray().apply { locUidListToSearch.forEach { put(it) } }
    }

    /**
     * Builds the assignee condition. The operator depends on both userUid nullness and
     * operatorType. For example, ("u1", NotEquals) gives NOT_EQ with values "[\"u1\"]", while
     * (null, Equals) gives EMPTY with no values key.
     */
    private fun getConditionForAssignedConversations(
        userUid: String?,
        operatorType: OperatorType,
    ): JSONObject {
        val cond = JSONObject()
            .put("field_data_type", "TEXT")
            .put("field_uid", "b2abb918-5baf-470a-90a6-13e26bdf9344")
            .put("field_path", "values.value")
            .put("document_type", "EVENT")

        // A null uid has no value to compare, so only emptiness of the field is tested.
        if (userUid == null) {
            cond.put(
                "operator",
                if (operatorType == OperatorType.Equals) "EMPTY" else "NOT_EMPTY"
            )
        } else {
            // values is a single string shaped like a JSON array, not a JSONArray.
            return cond
                .put(
                    "operator",
                    if (operatorType == OperatorType.Equals) "EQ" else "NOT_EQ"
                )
                .put("values", "[\"$userUid\"]")
        }
        return cond
    }


    /**
     * Matches the inbox field with operator ANY. inboxId is interpolated directly into the values
     * string.
     */
    private fun getConditionForSpecificInbox(inboxId: String?): JSONObject {
        return JSONObject()
            .put("field_uid", "bb1c4650-5ec4-4368-a130-83a190fbf343")
            .put("field_path", "values.value")
            .put("document_type", "EVENT")
            .put("operator", "ANY")
            .put("values", "[\"$inboxId\"]")
    }

    /**
     * The only condition on CONTACT documents. It uses a field path and no field_uid.
     */
    private fun getConditionForSpecificContactStatus(statusUid: String?): JSONObject {
        return JSONObject()
            .put("document_type", "CONTACT")
            .put(
                "field_path",
                "status.uid"
            )
            .put("operator", "EQ")
            .put("values", "[\"$statusUid\"]")
    }

    /**
     * The Boolean is interpolated unquoted, so true gives values "[true]" while text conditions
     * quote their value.
     */
    private fun getConditionForOpenClosedConversations(isClosedConversations: Boolean): JSONObject {
        val fieldPath = "values.value"
        return JSONObject()
            .put("document_type", "EVENT")
            .put("field_data_type", "BOOL")
            .put("field_path", fieldPath)
            .put("field_uid", IS_CLOSED_CONVERSATION_FIELD)
            .put("operator", "EQ")
            .put("values", "[$isClosedConversations]")
    }

    /**
     * Callers pass "INBOUND" or "OUTBOUND". The value is quoted into a one-element values string.
     */
    private fun getConditionForLastItemDirection(direction: String): JSONObject {
        return JSONObject()
            .put("document_type", "EVENT")
            .put("field_data_type", "TEXT")
            .put("field_path", "values.value")
            .put("field_uid", LAST_ITEM_DIRECTION_FIELD)
            .put("operator", "EQ")
            .put("values", "[\"$direction\"]")
    }

    /**
     * Takes no input and always compares the deleted-at field with the same fixed timestamp
     * string.
     */
    private fun getConditionForDeletedAt(): JSONObject {
        val fieldPath = "values.value"

        return JSONObject()
            .put("document_type", "EVENT")
            .put("field_data_type", "TEXT")
            .put("field_path", fieldPath)
            .put("field_uid", DELETED_AT_FIELD)
            .put("operator", "EQ")
            .put("values", "[\"1970-01-01T00:00:00.000Z\"]")
    }

    /**
     * Selects between the positive and negated operators in getConditionForAssignedConversations:
     * EQ or NOT_EQ for a uid, EMPTY or NOT_EMPTY for null.
     */
    enum class OperatorType {
        Equals,
        NotEquals
    }
}
