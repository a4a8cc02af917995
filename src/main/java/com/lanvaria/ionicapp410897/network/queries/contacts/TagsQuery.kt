/*
 * Returns a fixed GraphQL query with no variables that fetches tags with each tag's uid and label.
 */
package com.lanvaria.ionicapp410897.network.queries.contacts

object TagsQuery {

    fun get(): String {
        return "query GetTagsAndroid {\n" +
                "    tags {\n" +
                "        uid\n" +
                "        label \n" +
                "    }\n" +
                "}"
    }

}
