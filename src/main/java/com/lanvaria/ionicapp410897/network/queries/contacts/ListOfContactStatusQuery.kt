/*
 * Returns a fixed GraphQL query with no variables. It lists cycles, and for each cycle its
 * statuses with uid, cycle UID, order, organization, name, description, exit criteria, emoji and
 * type. The reply is a union: either a Cycles object or an UnexpectedResponse carrying a message
 * and key, so callers have to check which one arrived.
 */
package com.lanvaria.ionicapp410897.network.queries.contacts

object ListOfContactStatusQuery {

        fun get(): String {
            return "query ListCyclesAndroid {\n" +
                    "        listCycles{\n" +
                    "        ... on Cycles {\n" +
                    "        cycles{\n" +
                    "                statuses{\n" +
                    "                    uid\n" +
                    "                    cycleUid\n" +
                    "                    order\n" +
                    "                    organizationUid\n" +
                    "                    name\n" +
                    "                    description\n" +
                    "                    exitCriteria\n" +
                    "                    emoji\n" +
                    "                    type\n" +
                    "                }\n" +
                    "               }\n" +
                    "        }\n" +
                    "        ... on UnexpectedResponse {\n" +
                    "            message\n" +
                    "            key\n" +
                    "        }\n" +
                    "    }\n" +
                    "}"
        }

}
