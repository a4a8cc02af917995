/*
 * Returns the variable-free query for the organization's products list.
 */
package com.lanvaria.ionicapp410897.network.queries

object ProductsQuery {

    fun get(): String {
        // Besides key, message and title, this UnexpectedResponse branch also selects response and
        // status, which most other builders here leave out.
        return """
            query OrganizationProductsAndroid {
                        organizationProducts {
                            ... on OrganizationProducts {
                                products
                            }
                
                            ... on UnexpectedResponse {
                                key
                                message
                                response
                                status
                                title
                            }
                        }
                    }
        """.trimIndent()
    }

}
