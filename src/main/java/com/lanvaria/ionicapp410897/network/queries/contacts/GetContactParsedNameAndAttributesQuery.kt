/*
 * Pairs a fixed findContact GraphQL query, which asks for the parsed name and the attributes with
 * their selected value labels, with a variables object keyed by conversation UID.
 */
package com.lanvaria.ionicapp410897.network.queries.contacts

import org.json.JSONObject

object GetContactParsedNameAndAttributesQuery {

        fun get(conversationUid: String?): Pair<String, JSONObject> {
            // A null conversationUid is passed to org.json's put, which removes the key rather
            // than storing null, so the object ends up empty.
            return Pair("query GetContactParsedNameAndAttributesAndroid(\$input: FindContactInput) {\n    findContact(input: \$input) {\n        attributes {\n            dataType\n            label\n            selectedValues {\n                label\n            }\n            value\n        }\n        parsedName\n    }\n}",
                JSONObject().put("conversationUid", conversationUid))
        }

}
