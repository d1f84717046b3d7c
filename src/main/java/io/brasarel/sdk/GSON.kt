/*
 * Builds one shared, lazily created Gson whose custom adapters pick concrete attachment and item
 * classes from a "type" field, accept two media layouts, turn absent or unparsable values into
 * defaults, and log the bad JSON before rethrowing. Callers get it through instance(), and the
 * first call runs build(), which registers every adapter on a lenient builder that also writes
 * nulls. Some adapters hand work back to the context, which goes through this same configuration
 * again. Others use a plain Gson so they do not call themselves again.
 */
package io.brasarel.sdk

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import io.kit.base.LOG
import io.brasarel.sdk.messaging.apis.beans.attachments.ArticleAttachment
import io.brasarel.sdk.messaging.apis.beans.attachments.Attachment
import io.brasarel.sdk.messaging.apis.beans.attachments.ImageAttachment
import io.brasarel.sdk.messaging.apis.beans.attachments.SocialAttachment
import io.brasarel.sdk.messaging.apis.beans.attachments.StoryAttachment
import io.brasarel.sdk.messaging.apis.beans.attachments.TextAttachment
import io.brasarel.sdk.messaging.apis.beans.attachments.VideoAttachment
import io.brasarel.sdk.model.Chats
import io.brasarel.sdk.model.TArticleItem
import io.brasarel.sdk.model.TAudioItem
import io.brasarel.sdk.model.TImageItem
import io.brasarel.sdk.model.TItem
import io.brasarel.sdk.model.TMedia
import io.brasarel.sdk.model.TSocialItem
import io.brasarel.sdk.model.TTextItem
import io.brasarel.sdk.model.TVideoItem
import io.brasarel.sdk.net.mapping.DraftTypeAdapter
import io.brasarel.sdk.other.optInt
import io.brasarel.sdk.other.optString
import io.brasarel.sdk.sharing.drafts.Draft
import io.brasarel.sdk.types.DB
import io.brasarel.sdk.v2.data.api.adapters.PinnableJsonAdapter
import io.brasarel.sdk.v2.data.api.adapters.PosBeanJsonAdapter
import io.brasarel.sdk.v2.data.api.adapters.PostAuthoJsonrAdapter
import io.brasarel.sdk.v2.data.api.chat.beans.Pinnable
import java.lang.reflect.Type
import java.util.Date

object GSON {
	/**
	 * A plain Gson with no custom adapters; adapters that parse their own registered type use it
	 * so they are not called recursively.
	 */
	private val raw: Gson = Gson()
	/**
	 * Created on the first instance() call, so build() runs once.
	 */
	private val mInstance: Gson by lazy {build()}

	fun instance(): Gson = mInstance



	/**
	 * Base for adapters that both read and write the same type.
	 */
	abstract class Adapter<T>: JsonSerializer<T>, JsonDeserializer<T>

	/**
	 * Внимание, адаптер вернёт не null, а None
	 */
	class MemberAccessAdapter: Adapter<DB.MemberAccess>(){
		override fun serialize(src: DB.MemberAccess, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
			// None is written as a JSON null rather than as the enum name.
			return raw.toJsonTree(if (src == DB.MemberAccess.None) null else src)
		}

		/**
		 * Используем стандартное поведение - нет ничего вернула - дай None
		 */
		override fun deserialize(element: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): DB.MemberAccess {
			// When the plain Gson maps the element to null, the result becomes None, so this
			// method does not return null.
			return raw.fromJson<DB.MemberAccess?>(element, typeOfT) ?: DB.MemberAccess.None
		}
	}

	/**
	 * Умная раскрутка вложений из обоих возможных форматов
	 *
	 * Новый
	 * 		{pinnedContent:{type:article ...}}
	 *
	 * Старый
	 * 		{type: article, ...}
	 */
	class AttachmentAdapter: SafeJsonDeserializer<Attachment>() {

		/**
		 * The cast throws for input that is not an object; SafeJsonDeserializer then logs and
		 * rethrows.
		 */
		override fun decode(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Attachment {
			// For {"pinnedContent":{"type":"image"}} the root becomes the inner object, while
			// {"type":"image"} is used as it is.
			val root = (json as JsonObject).let {
				if (it.has("pinnedContent")) it["pinnedContent"] else json
			}
			// Any type string not listed here falls back to StoryAttachment.
			return root.optString("type").let {
				when (it) {
					"article"   -> ArticleAttachment::class.java
					"quote"     -> SocialAttachment::class.java
					"image"     -> ImageAttachment::class.java
					"video"     -> VideoAttachment::class.java
					"editorial" -> TextAttachment::class.java
					else        -> StoryAttachment::class.java
				}
			}.let {
				// Deserializing to the concrete class rather than to Attachment keeps the context
				// from routing back into this adapter.
				context.deserialize<Attachment>(root, it)
			}
		}

	}

	/**
	 * Когда по описанию не получилось, и тогда попробуем выцедить [thumb]
	 */
	class MediaAdapter : SafeJsonDeserializer<Attachment.Media?>() {

		/**
		 * Обрабатываем
		 *  "tablet": {"jpg":"x","width":1,"height":1},
		 *  "phone": {"jpg":"x","width":1,"height":1},
		 */
		private fun handleOldFormat(obj: JsonObject, context: JsonDeserializationContext) =
			Attachment.Media(
				obj["id"].asLong,
				obj.optInt("statusCopyright") ?: 0,
				obj.optString("rightholder") ?: "",
				obj.run {
					// Width, height and the URL are all read from the "phone" entry, and "thumb"
					// must be a string.
					obj["phone"].asJsonObject["width"].asInt
				},
				obj.run {
					obj["phone"].asJsonObject["height"].asInt
				},
				obj["phone"].asJsonObject.run {
					optString("jpg")
				},
				obj["thumb"].asString,
				context.deserialize(obj["status"], DB.MediaStatus::class.java)
			)

		/**
		 * Flat layout: a missing width or height defaults to 16 or 9, which gives a 16:9 frame.
		 */
		private fun handleNewFormat(obj: JsonObject, context: JsonDeserializationContext) =
			Attachment.Media(
				obj["id"].asLong,
				obj.optInt("statusCopyright") ?: 0,
				obj.optString("rightholder") ?: "",
				obj.optInt("width") ?: 16,
				obj.optInt("height") ?: 9,
				obj.optString("url"),
				obj["thumb"].asString,
				context.deserialize(obj["status"], DB.MediaStatus::class.java)
			)

		override fun decode(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Attachment.Media? {
			// A JSON null means no media.
			if(json.isJsonNull){
				return null
			}
			(json as JsonObject).let {json->
				return when {
					// The old layout is checked first, so an object with both "phone" and "thumb"
					// takes the old path. An object with none of these keys yields null.
					json.has("phone") || json.has("tablet") -> handleOldFormat(json, context)
					json.has("thumb") -> handleNewFormat(json, context)
					else -> null
				}
			}
		}
	}


	class TItemAdapter : SafeJsonDeserializer<TItem>() {
		override fun decode(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TItem {
			// "type" must exist and be a string, and an unknown value throws; SafeJsonDeserializer
			// logs both cases and rethrows them.
			return json.asJsonObject["type"].asString.let { type ->
				when (type) {
					"editorial" -> context.deserialize<TTextItem>(json, TTextItem::class.java)
					"image"     -> context.deserialize<TImageItem>(json, TImageItem::class.java)
					"video"     -> context.deserialize<TVideoItem>(json, TVideoItem::class.java)
					"audio"     -> context.deserialize<TAudioItem>(json, TAudioItem::class.java)
					"quote"     -> context.deserialize<TSocialItem>(json, TSocialItem::class.java)
					"article"   -> context.deserialize<TArticleItem>(json, TArticleItem::class.java)
					else        -> error("Unknown Item Type")
				}
			}
		}

	}

	/**
	 * Пытаемся распарсить [TMedia]
	 *
	 * Может быть так, что мы получим null или что-то что не можем разобрать (jsonObj){}
	 */
	class TMediaAdapter: SafeJsonDeserializer<TMedia?>(){
		override fun decode(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TMedia? {
			return when {
				// A JSON null gives no media.
				json.isJsonNull -> {
					null
				}
				// Values that are not objects go straight to the plain Gson.
				!json.isJsonObject -> {
					raw.fromJson<TMedia>(json, typeOfT)
				}
				else -> {
					// An object where optInt finds no "id", such as {}, is treated as no media and
					// gives null.
					if (json.optInt("id") != null){
						raw.fromJson<TMedia>(json, typeOfT)
					} else {
						null
					}
				}
			}
		}
	}

	internal fun build(): Gson {
		val builder = GsonBuilder()
		// Null fields are written as JSON null instead of being dropped.
		builder.serializeNulls()
		// Lets the parser accept JSON that is not strictly valid.
		builder.setLenient()
		builder.registerTypeAdapter(DB.MemberAccess::class.java, MemberAccessAdapter())
		builder.registerTypeAdapter(Attachment::class.java, AttachmentAdapter())
		builder.registerTypeAdapter(Attachment.Media::class.java, MediaAdapter())
		builder.registerTypeAdapter(TItem::class.java, TItemAdapter())
		builder.registerTypeAdapter(TMedia::class.java, TMediaAdapter())
		// Dates go through SafeDateDeserializer, so a date that fails to parse becomes the epoch
		// instead of failing the whole document.
		builder.registerTypeAdapter(Date::class.java, SafeDateDeserializer())
		builder.registerTypeAdapter(Draft::class.java, DraftTypeAdapter())
		builder.registerTypeAdapter(Chats.Access::class.java, ChatsAccessAdapter())
		builder.registerTypeAdapter(io.brasarel.sdk.v2.data.api.content.beans.posts.IPostBean::class.java, PosBeanJsonAdapter())
		builder.registerTypeAdapter(io.brasarel.sdk.v2.data.api.content.beans.posts.PostAuthorBean::class.java, PostAuthoJsonrAdapter())
		builder.registerTypeAdapter(Chats.Access::class.java, ChatsAccessAdapter())
		builder.registerTypeAdapter(Pinnable::class.java, PinnableJsonAdapter())
		return builder.create()
	}

	abstract class SafeJsonDeserializer<T>: JsonDeserializer<T> {
		/**
		 * Declared final so that subclasses put their logic in decode and always get the logging
		 * below.
		 */
		final override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
			try {
				return decode(json,typeOfT,context)
			} catch (e: Exception){
				// Logs the pretty-printed input together with the exception, then rethrows so the
				// caller still sees the failure.
				LOG.e("SafeJsonDeserializer", json.pretty(), e)
				throw e
			}
		}

		abstract fun decode(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T
	}

	/**
	 * NullUnsafe адаптер нашего формата дат.
	 *
	 * В случае ошибок возвращает "1970"
	 */
	class SafeDateDeserializer: JsonDeserializer<Date>{
		override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext): Date {
			return try{
				// Uses the plain Gson's default date parsing. Only a JsonSyntaxException yields
				// Date(0), the epoch; other exceptions pass through.
				raw.fromJson(element, type)
			} catch (e: JsonSyntaxException) {
				Date(0)
			}
		}
	}

	class ChatsAccessAdapter: JsonDeserializer<Chats.Access>{
		override fun deserialize(
			element: JsonElement?,
			type: Type?,
			context: JsonDeserializationContext?
		): Chats.Access {
			// Maps the short codes to access levels; a null element or an unknown string gives
			// None.
			return when(element?.asString){
				"r"         -> Chats.Access.Reader
				"rw"        -> Chats.Access.Writer
				"admin"     -> Chats.Access.Admin
				"banned"    -> Chats.Access.Banned
				else        -> Chats.Access.None
			}
		}
	}

	/**
	 * Если там не строка, то мы вернёт базовое значение
	 */
	class SafeStringDecoder: JsonDeserializer<String> {
		/**
		 * Nulls, objects and arrays all become an empty string, while primitives give their string
		 * form, so 42 becomes "42".
		 */
		override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): String =
			if (element == null || element.isJsonNull){
				""
			} else if (!element.isJsonPrimitive){
				""
			} else {
				element.asString
			}
	}
}
