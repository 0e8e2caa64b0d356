/*
 * Fills every field at construction with the current Unix time in seconds, a SHA-256 hex digest of
 * that time plus a fixed salt, and a fixed bundle id; toJson serializes those private fields with
 * Gson.
 */
package com.solvara.ikev2.presentation.utils.interceptor

import com.google.gson.Gson
import java.security.MessageDigest

class HashRequestObject {
    private var bundleId: String? = null
    private var time: String? = null
    private var hash: String? = null

    fun getBundleId(): String? {
        return bundleId
    }

    fun setBundleId(bundleId: String?) {
        this.bundleId = bundleId
    }

    fun getTime(): String? {
        return time
    }

    fun setTime(time: String?) {
        this.time = time
    }

    fun getHash(): String? {
        return hash
    }

    fun setHash(hash: String?) {
        this.hash = hash
    }

    init {
        // Integer division truncates to whole seconds, so objects made within the same second
        // share time and hash.
        val timestamp = System.currentTimeMillis() / 1000L
        val salt = "HASH_SALT_PLACEHOLDER"

        // hash input is "<unix seconds>|<salt>"
        val stringBuilder = StringBuilder()
        stringBuilder.append(timestamp)
        stringBuilder.append("|")
        stringBuilder.append(salt)
        // Stores exactly the timestamp value that went into the hash input.
        setTime(timestamp.toString())
        setHash(hash256(stringBuilder.toString()))
        setBundleId("com.example.vpnclient")
    }

    fun toJson(): String {
       return  Gson().toJson(this)
    }

    private fun hash256(input: String): String {
        val bytes = MessageDigest
            .getInstance("SHA-256")
            .digest(input.toByteArray())
        var hash = ""
        for (i in bytes.indices) {
            // %02x on a negative Byte prints its two's-complement value (-1 gives "ff"), so 32
            // bytes always yield 64 lowercase hex characters.
            hash += String.format("%02x", bytes[i])
        }
        return hash
    }
}
