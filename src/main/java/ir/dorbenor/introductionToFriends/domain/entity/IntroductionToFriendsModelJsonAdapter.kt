/*
 * Moshi adapter that converts IntroductionToFriendsModel to and from JSON, using one shared String
 * adapter for all five properties. fromJson matches each key by its index in a precomputed options
 * table and skips unknown keys. It throws when a value is null or a key is missing. toJson writes
 * all five keys in a fixed order.
 */
package ir.dorbenor.introductionToFriends.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IntroductionToFriendsModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IntroductionToFriendsModel>() {
  /**
   * The when-branches in fromJson switch on this index order, so reordering the names breaks the
   * mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "referral_code", "share_text", "share_subject")

  /**
   * Shared by all five fields because each one is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = "GeneratedJsonAdapter(IntroductionToFriendsModel)"

  override fun fromJson(reader: JsonReader): IntroductionToFriendsModel {
    var title: String? = null
    var description: String? = null
    var referralCode: String? = null
    var shareText: String? = null
    var shareSubject: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key that is not listed; for
      // example, "share_text" gives 3.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here instead of leaving the field unset.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        2 -> referralCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("referralCode", "referral_code", reader)
        3 -> shareText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareText",
            "share_text", reader)
        4 -> shareSubject = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shareSubject", "share_subject", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is absent leaves its local as null, which throws missingProperty. If a key
    // repeats, the last value is kept.
    return IntroductionToFriendsModel(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        referralCode = referralCode ?: throw Util.missingProperty("referralCode", "referral_code",
            reader),
        shareText = shareText ?: throw Util.missingProperty("shareText", "share_text", reader),
        shareSubject = shareSubject ?: throw Util.missingProperty("shareSubject", "share_subject",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IntroductionToFriendsModel?) {
    // Nullable values need the nullSafe wrapper, because this adapter never writes JSON null for
    // the whole object.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("referral_code")
    stringAdapter.toJson(writer, value.referralCode)
    writer.name("share_text")
    stringAdapter.toJson(writer, value.shareText)
    writer.name("share_subject")
    stringAdapter.toJson(writer, value.shareSubject)
    writer.endObject()
  }
}
