/*
 * Prints the application ID, version name and a new request's JSON.
 */
package com.solvara.ikev2

import com.solvara.ikev2.presentation.utils.interceptor.HashRequestObject

fun main() {
    println(BuildConfig.APPLICATION_ID)
    println(BuildConfig.VERSION_NAME)
    println(HashRequestObject().toJson())
}
