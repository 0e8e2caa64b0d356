/*
 * Checks that a new HashRequestObject stamps its time in epoch seconds, derives its hash from that
 * same time, and serializes exactly bundleId, time and hash to JSON.
 */
package com.solvara.ikev2.presentation.utils.interceptor

import com.google.gson.JsonParser
import com.solvara.ikev2.BuildConfig
import java.math.BigInteger
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class HashRequestObjectTest {
    @Test
    fun stampsTimeAndHashFromTheSameSecond() {
        // Seconds are read before and after construction, so the stamped time must fall between
        // them even if a second boundary passes.
        val before = System.currentTimeMillis() / 1000L
        val request = HashRequestObject()
        val time = request.getTime()!!.toLong()
        assertTrue(time in before..System.currentTimeMillis() / 1000L)
        // Recomputes SHA-256 over the time, a pipe and the salt, then renders it as 64 lowercase
        // hex digits with leading zeros kept.
        val digest = MessageDigest.getInstance("SHA-256").digest("$time|HASH_SALT_PLACEHOLDER".toByteArray())
        assertEquals(BigInteger(1, digest).toString(16).padStart(64, '0'), request.getHash())
        assertNotNull(request.getBundleId())
    }

    @Test
    fun toJsonHoldsTheFieldsUnderTheirNames() {
        val request = HashRequestObject()
        request.setBundleId(BuildConfig.APPLICATION_ID)
        val json = JsonParser.parseString(request.toJson()).asJsonObject
        assertEquals(setOf("bundleId", "time", "hash"), json.keySet())
        assertEquals(BuildConfig.APPLICATION_ID, json["bundleId"].asString)
        assertEquals(request.getTime(), json["time"].asString)
        assertEquals(request.getHash(), json["hash"].asString)
    }
}
