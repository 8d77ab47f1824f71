/*
 * Converts LoginBody to and from a JSON object keyed by property name. Each value goes through an
 * Int or String adapter that is fetched from Moshi once, at construction. fromJson matches keys by
 * index into nullable locals and builds the object only after the closing brace, and toJson writes
 * every key in a fixed order.
 */
package ir.dorbenor.authentication.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class LoginBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginBody>() {
    /**
     * selectName returns positions in this list, so the branch numbers in fromJson must follow
     * this exact order; for example "password" is index 3 and "referrer_code" is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_id", "client_secret",
        "grant_type", "password", "scope", "username", "referrer_code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "client_id")

    /**
     * One String adapter serves all six string properties, although the lookup is labelled with
     * client_secret only.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "client_secret")

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. A key present
     * with JSON null throws instead of being stored.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LoginBody {
        // Each local stays null until its key is read, so null after the loop means the key was
        // absent and triggers missingProperty below.
        var client_id: Int? = null
        var client_secret: String? = null
        var grant_type: String? = null
        var password: String? = null
        var scope: String? = null
        var username: String? = null
        var referrer_code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the name's index in options, or -1 when the name is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    // Throws unexpectedNull on an explicit JSON null, naming the offending key.
                    client_id =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_id",
                            "client_id", reader)
                }
                1 -> {
                    client_secret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "client_secret", "client_secret", reader)
                }
                2 -> {
                    grant_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "grant_type", "grant_type", reader)
                }
                3 -> {
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                        "password", reader)
                }
                4 -> {
                    scope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scope",
                        "scope", reader)
                }
                5 -> {
                    username =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                            "username", reader)
                }
                6 -> {
                    referrer_code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "referrer_code", "referrer_code", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value, including nested objects and arrays, so
                    // unknown keys are ignored.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; missing keys are only detected after this step.
        reader.endObject()
        // All seven keys are required: a payload with the other six keys but no "referrer_code"
        // still throws missingProperty for that key.
        return LoginBody(client_id = client_id ?: throw Util.missingProperty("client_id",
            "client_id", reader),
            client_secret = client_secret ?: throw Util.missingProperty("client_secret",
                "client_secret", reader),
            grant_type = grant_type ?: throw Util.missingProperty("grant_type", "grant_type", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            scope = scope ?: throw Util.missingProperty("scope", "scope", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            referrer_code = referrer_code ?: throw Util.missingProperty("referrer_code",
                "referrer_code", reader))
    }

    /**
     * Always emits all seven keys, in the same order as the options table.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LoginBody?) {
        // Rejects a null LoginBody; callers that may pass null must use nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("client_id")
        intAdapter.toJson(writer, value.client_id)
        writer.name("client_secret")
        stringAdapter.toJson(writer, value.client_secret)
        writer.name("grant_type")
        stringAdapter.toJson(writer, value.grant_type)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("scope")
        stringAdapter.toJson(writer, value.scope)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("referrer_code")
        stringAdapter.toJson(writer, value.referrer_code)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "LoginBody" + ")"
    }
}
