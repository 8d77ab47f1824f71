/*
 * Converts LoginResponse to and from a JSON object with four keys, using one String adapter and
 * one Int adapter taken from Moshi at construction. fromJson collects values by key index into
 * nullable locals and builds the object once the object closes. toJson writes the four keys in a
 * fixed order.
 */
package ir.dorbenor.authentication.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class LoginResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginResponse>() {
    /**
     * Branch numbers in fromJson follow this order: access_token 0, expires_in 1, refresh_token 2,
     * token_type 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_in",
        "refresh_token", "token_type")

    /**
     * Shared by access_token, refresh_token and token_type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "access_token")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "expires_in")

    /**
     * Key order is free and unknown keys are skipped, but each of the four keys must be present
     * and non-null or parsing fails with an exception.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LoginResponse {
        // Null here marks a key not yet seen; for a repeated key, the later value replaces the
        // earlier one.
        var access_token: String? = null
        var expires_in: Int? = null
        var refresh_token: String? = null
        var token_type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    access_token =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("access_token",
                            "access_token", reader)
                }
                // intAdapter reads a whole number, so "expires_in": 3600 gives 3600, while 3600.5
                // is rejected rather than truncated.
                1 -> {
                    expires_in =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires_in",
                            "expires_in", reader)
                }
                2 -> {
                    refresh_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "refresh_token", "refresh_token", reader)
                }
                3 -> {
                    token_type =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token_type",
                            "token_type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values, however nested, are discarded.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys throw in argument order, so a body lacking both token fields reports
        // access_token first.
        return LoginResponse(access_token = access_token ?: throw Util.missingProperty("access_token",
            "access_token", reader),
            expires_in = expires_in ?: throw Util.missingProperty("expires_in", "expires_in", reader),
            refresh_token = refresh_token ?: throw Util.missingProperty("refresh_token",
                "refresh_token", reader),
            token_type = token_type ?: throw Util.missingProperty("token_type", "token_type", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
        // A null LoginResponse throws; write nullable values through nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.access_token)
        writer.name("expires_in")
        this.intAdapter.toJson(writer, value_.expires_in)
        writer.name("refresh_token")
        this.stringAdapter.toJson(writer, value_.refresh_token)
        writer.name("token_type")
        this.stringAdapter.toJson(writer, value_.token_type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "LoginResponse" + ")"
    }
}
