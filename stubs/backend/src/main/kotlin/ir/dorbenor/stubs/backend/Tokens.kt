// Stand-in for the Dorbenor API server, which cannot be had: OAuth access tokens as JWTs
// (base64url header.payload.signature, HMAC-SHA256 with a secret made at start-up).
@file:Suppress("UNCHECKED_CAST")

package ir.dorbenor.stubs.backend

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class Tokens {
    private val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val encoder = Base64.getUrlEncoder().withoutPadding()
    private val decoder = Base64.getUrlDecoder()

    fun issue(userId: Int, tokenId: String, clientId: Int, lifetimeSeconds: Long): String {
        val now = System.currentTimeMillis() / 1000
        val header = mapOf("typ" to "JWT", "alg" to "HS256")
        val payload = mapOf(
            "aud" to clientId.toString(), "jti" to tokenId, "iat" to now, "nbf" to now,
            "exp" to now + lifetimeSeconds, "sub" to userId.toString(), "scopes" to listOf("*"),
        )
        val unsigned = encode(Json.write(header)) + "." + encode(Json.write(payload))
        return unsigned + "." + encoder.encodeToString(sign(unsigned))
    }

    /** The payload of a well-formed, well-signed token that has not run out; else null. */
    fun verify(token: String): Map<String, Any?>? {
        val parts = token.split('.')
        if (parts.size != 3) return null
        val signature = try { decoder.decode(parts[2]) } catch (e: IllegalArgumentException) { return null }
        if (!MessageDigest.isEqual(signature, sign(parts[0] + "." + parts[1]))) return null
        val payload = try { Json.parse(String(decoder.decode(parts[1]))) as? Map<String, Any?> } catch (e: Exception) { null } ?: return null
        val exp = (payload["exp"] as? Number)?.toLong() ?: return null
        return if (exp > System.currentTimeMillis() / 1000) payload else null
    }

    private fun encode(text: String) = encoder.encodeToString(text.toByteArray())

    private fun sign(text: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(text.toByteArray())
}
