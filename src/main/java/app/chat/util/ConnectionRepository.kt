/*
 * Gathers unrelated helpers in one class. The instance methods adapt a binder to AppUpdateService,
 * read a scaled SizeF from JSON, add and strip byte-count block padding, create PagerSavedState
 * from a parcel and cast converter values. The companion rebuilds the shared ChatGlobals.items
 * list from the app database, sorts it and signals statusLiveData. It caches CipherSuite objects
 * in the shared INSTANCES map under a lock on Companion. It also compiles ByteString options into
 * a SelectOptions trie, with buildOptions sorting and pruning the options before writeTrie encodes
 * them.
 */
package app.chat.util

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

import androidx.core.os.ParcelableCompatCreatorCallbacks

import app.anim.SizeF
import app.cipher.CipherPadding
import app.feed.detail.PagerSavedState
import okio.Buffer as DataBuffer
import app.io.SelectOptions
import app.parsing.JsonValueParser
import sorting.GroupSortComparator
import app.update.AppUpdateService
import app.update.AppUpdateServiceProxy
import app.update.AppUpdateServiceStub
import app.update.BinderAdapter

import com.airbnb.lottie.parser.moshi.JsonReader
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.models.chat.model.ChatMarker
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.UserGroupData

import java.security.SecureRandom
import java.util.Collections

import app.cipher.CipherSuite
import okhttp3.RequestBody as m0_2

import okio.ByteString

import org.bouncycastle.crypto.InvalidCipherTextException
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.IntroVideoDialog
import org.jalnefen.inputmethod.payboard.firebasechat.ChatGlobals

import retrofit2.Converter

class ConnectionRepository : BinderAdapter<AppUpdateService>, JsonValueParser<SizeF>, CipherPadding,
    ParcelableCompatCreatorCallbacks<PagerSavedState>, Converter<Any?, m0_2?> {

    /**
     * Synchronized because the shared INSTANCES map is read and then written in one step.
     */
    @Synchronized
    fun getCipherSuite(javaName: String): CipherSuite {
        synchronized(Companion) {
        // A hit under the exact requested name returns the cached object unchanged.
        val existing = CipherSuite.INSTANCES[javaName]
        if (existing != null) return existing

        // Look the suite up under the other prefix as well.
        val platformName = when {
            // Example: TLS_RSA_WITH_X is also looked up as SSL_RSA_WITH_X, and the reverse; a name
            // with neither prefix is looked up again as itself, so a miss there creates a new
            // suite.
            javaName.startsWith("TLS_") -> "SSL_" + javaName.substringAfter("TLS_")
            javaName.startsWith("SSL_") -> "TLS_" + javaName.substringAfter("SSL_")
            else -> javaName
        }

        // Whatever is found or created is stored under the requested name, so the next call with
        // this name is a direct hit and shares the object found under the other prefix.
        val suite = CipherSuite.INSTANCES[platformName] ?: CipherSuite(javaName)
        CipherSuite.INSTANCES[javaName] = suite
        return suite
        }
    }

    companion object {
        /**
         * Three separate instances; the class declares no fields, so they behave the same.
         */
        @JvmField
        val defaultInstance = ConnectionRepository()

        @JvmField
        val backupInstance = ConnectionRepository()

        @JvmField
        val extraInstance = ConnectionRepository()

        @JvmStatic
        fun registerCipherSuite(owner: ConnectionRepository?, javaName: String): CipherSuite {
            // Unlike getCipherSuite, this always creates a new suite and replaces any entry
            // already stored for the name, under the same Companion lock.
            return synchronized(Companion) {
                CipherSuite(javaName).apply {
                    CipherSuite.INSTANCES[javaName] = this
                }
            }
        }

        @JvmStatic
        fun buildM91Contacts(): ArrayList<ConnectionData> {
            val contacts = arrayListOf<ConnectionData>()
            val database = AppDB.getInstance(PayBoardIndicApplication.getInstance())
            // Each contact from allM91PhoneContacts becomes a ConnectionData marked isMoney91User,
            // with xAuthId used as the xmpp user id.
            val contactsList = database.phoneContactsDao().allM91PhoneContacts
            contactsList.forEach { phoneContact ->
                val connectionData = ConnectionData()
                connectionData.name = phoneContact.name
                connectionData.contactNo = phoneContact.contactNo
                connectionData.xmppUserId = phoneContact.xAuthId
                connectionData.isMoney91User = true
                connectionData.image = phoneContact.profile_image
                contacts.add(connectionData)
            }
            return contacts
        }

        @JvmStatic
        fun getAllChatContacts(): ArrayList<ConnectionData> {
            val allContacts = buildM91Contacts()
            val database = AppDB.getInstance(PayBoardIndicApplication.getInstance())
            val connectionList = database.connectionsDataDao().allConnections
            // Contacts whose xmpp id equals any stored connection's id are collected first and
            // removed after the loop, leaving only app users with no connection entry.
            val userIds = ArrayList(connectionList.map { it.xmppUserId })
            val removeList = arrayListOf<ConnectionData>()
            allContacts.forEach {
                if (userIds.contains(it.xmppUserId)) {
                    removeList.add(it)
                }
            }
            allContacts.removeAll(removeList)
            return allContacts
        }

        @JvmStatic
        fun syncChatContacts(context: Context) {
            val notSupport = arrayListOf<String>()
            notSupport.add("4808fa487cdf5045cc7f867af38ed9c5")
            notSupport.add("c51ce410c124a10e0db5e4b97fc2af39")

            // Clearing first keeps a repeated sync from duplicating entries.
            ChatGlobals.items.clear()

            //add groups

            val database1 = AppDB.getInstance(PayBoardIndicApplication.getInstance())
            val userGroupDataList = database1.chatGroupDao().allGroup
            ChatGlobals.items.addAll(userGroupDataList)

            val database2 = AppDB.getInstance(PayBoardIndicApplication.getInstance())
            // Stored connections are added except those whose ids are listed in notSupport.
            val connections2 = database2.connectionsDataDao().allChatContactWithOut(notSupport)
            ChatGlobals.items.addAll(connections2)

            val connections1 = getAllChatContacts()
            ChatGlobals.items.addAll(connections1)

            val database = AppDB.getInstance(PayBoardIndicApplication.getInstance())
            val phoneContacts = database.phoneContactsDao().noM91PhoneContacts
            ChatGlobals.items.addAll(phoneContacts)

            // Collections.sort is stable, so items the comparator ranks equal keep the insertion
            // order built above: groups, connections, app-user contacts, then other phone
            // contacts.
            if (ChatGlobals.items.size > 1) {
                Collections.sort(ChatGlobals.items, GroupSortComparator(14))
            }
            // postValue can be called from any thread; observers get true only after the list is
            // fully rebuilt and sorted.
            ChatGlobals.statusLiveData.postValue(true)
        }

        @JvmStatic
        fun removeGroupMarkers(groupId: Long) {
            val removeList = arrayListOf<ChatMarker>()
            // Matching groups are collected first and removed afterwards, since removing inside
            // forEach would throw ConcurrentModificationException. Only UserGroupData entries are
            // compared, so other item types with the same id stay.
            ChatGlobals.items.forEach {
                if (it is UserGroupData) {
                    if (it.id == groupId) {
                        removeList.add(it)
                    }
                }
            }
            removeList.forEach {
                ChatGlobals.items.remove(it)
            }
        }

        @JvmStatic
        fun newIntroVideoFragment(introVideoList: ArrayList<*>): IntroVideoDialog {
            val fragment = IntroVideoDialog()
            val args = Bundle()
            // The list is stored as a Serializable under INTRO_VIDEO_LIST; any reader of these
            // arguments must use the same key.
            args.putSerializable("INTRO_VIDEO_LIST", introVideoList)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun writeTrie(
            initialBase: Long,
            buffer: DataBuffer,
            byteStringOffset: Int,
            byteStrings: ArrayList<ByteString>,
            fromIndex: Int,
            toIndex: Int,
            indexes: ArrayList<Int>
        ) {
            // Encodes byteStrings[fromIndex until toIndex], whose first byteStringOffset bytes are
            // already matched, as a node in buffer. Child node references are negated offsets in
            // ints, counted from initialBase.
            //
            // A select node holds the number of choices, the prefix option index and one byte per
            // choice, then one entry per choice. A scan node holds the negated byte count, the
            // prefix option index and the bytes that must all match, then a single entry.
            // An entry is an option index or a child node reference; child nodes are written to a
            // separate buffer that is appended after the node.

            require(fromIndex < toIndex)
            for (i in fromIndex until toIndex) {
                // Every string in the range must be at least as long as the prefix already
                // consumed.
                require(byteStrings[i].size >= byteStringOffset)
            }

            var from = byteStrings[fromIndex]
            val to = byteStrings[toIndex - 1]
            var prefixIndex = -1

            var start = fromIndex
            // If the first element is already exhausted, it must be a complete choice.
            if (byteStringOffset == from.size) {
                // Sorting puts a string that ends exactly at the offset first in the range, so its
                // index becomes this node's prefix option and the node is built from the strings
                // after it.
                prefixIndex = indexes[start]
                start++
                from = byteStrings[start]
            }

            val c = from[byteStringOffset]
            val d = to[byteStringOffset]

            // Because the range is sorted, equal bytes at the offset in its first and last strings
            // mean every string has that byte, so a scan node fits; otherwise a select node
            // branches on the byte.
            if (c != d) {
                var selectChoiceCount = 1
                run {
                    var i = start + 1
                    while (i < toIndex) {
                        // Distinct bytes are counted as changes between sorted neighbours; bytes
                        // a, a, b, c give 3 choices.
                        if (byteStrings[i - 1][byteStringOffset] != byteStrings[i][byteStringOffset]) {
                            selectChoiceCount++
                        }
                        i++
                    }
                }
                // Children start after this node: the ints already in buffer, two header ints,
                // then one byte and one entry per choice. Example: base 0, empty buffer and 2
                // choices give 0 + 0 + 2 + 4 = 6.
                val childNodesOffset = initialBase + buffer.size / 4 + 2 + selectChoiceCount * 2

                buffer.writeInt(selectChoiceCount)
                buffer.writeInt(prefixIndex)
                run {
                    var i = start
                    while (i < toIndex) {
                        val byte = byteStrings[i][byteStringOffset]
                        if (i == start || byte != byteStrings[i - 1][byteStringOffset]) {
                            // Bytes are stored unsigned, 0 to 255, so values above 127 do not
                            // become negative ints.
                            buffer.writeInt(byte.toInt() and 0xFF)
                        }
                        i++
                    }
                }

                val childNodes = DataBuffer()
                var rangeStart = start
                while (rangeStart < toIndex) {
                    val byte = byteStrings[rangeStart][byteStringOffset]
                    var rangeEnd = toIndex
                    for (i in rangeStart + 1 until toIndex) {
                        if (byte != byteStrings[i][byteStringOffset]) {
                            rangeEnd = i
                            break
                        }
                    }

                    // A run of one string that ends right after this byte needs no child node, so
                    // its option index is stored directly.
                    if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == byteStrings[rangeStart].size) {
                        // The result is a single option. Encode it here.
                        buffer.writeInt(indexes[rangeStart])
                    } else {
                        // The result is another pick.
                        buffer.writeInt((childNodesOffset + childNodes.size / 4).toInt() * -1)
                        // The reference just written points at the child's start, taken from
                        // childNodes' size before this recursion appends to it.
                        writeTrie(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings,
                            rangeStart, rangeEnd, indexes
                        )
                    }
                    rangeStart = rangeEnd
                }

                // Children go after all entries, which the offsets computed above assume.
                buffer.writeAll(childNodes)
            } else {
                var scanByteCount = 0
                val min = minOf(from.size, to.size)
                var i = byteStringOffset
                while (i < min) {
                    // Comparing only the first and last strings suffices, because the sorted
                    // strings between them share any prefix those two share.
                    if (from[i] != to[i]) break
                    scanByteCount++
                    i++
                }

                // This node is two header ints, scanByteCount bytes and one entry, so its single
                // child starts just past it.
                val childNodesOffset = initialBase + buffer.size / 4 + 2 + scanByteCount + 1

                // Example: options ab and ac with indexes 0 and 1 give -1, -1, 97 and the
                // reference -4, then the child select node 2, -1, 98, 99, 0, 1 starting at int 4.
                buffer.writeInt(-scanByteCount)
                buffer.writeInt(prefixIndex)
                for (j in byteStringOffset until byteStringOffset + scanByteCount) {
                    buffer.writeInt(from[j].toInt() and 0xFF)
                }

                if (start + 1 == toIndex) {
                    // We've reached a single option. Just encode it the rest of the way and return it.
                    check(byteStringOffset + scanByteCount == byteStrings[start].size)
                    buffer.writeInt(indexes[start])
                } else {
                    // There's still multiple options. Recurse.
                    val childNodes = DataBuffer()
                    // childNodes is still empty here, so the reference is just the negated
                    // childNodesOffset.
                    buffer.writeInt((childNodesOffset + childNodes.size / 4).toInt() * -1)
                    writeTrie(childNodesOffset, childNodes, byteStringOffset + scanByteCount, byteStrings,
                        start, toIndex, indexes
                    )
                    buffer.writeAll(childNodes)
                }
            }
        }

        @JvmStatic
        fun buildOptions(vararg byteStrings: ByteString): SelectOptions {
            if (byteStrings.isEmpty()) {
                // No options give a select node with zero choices and no prefix option.
                return SelectOptions(
                    Array(0) { ByteString.EMPTY },
                    intArrayOf(0, -1)
                )
            }
            // Sort a copy of the options.
            val sortedBytes = byteStrings.toMutableList()
            // Sorting puts strings that share a prefix next to each other, which the pruning loop
            // and writeTrie rely on.
            sortedBytes.sort()

            // Map strings in call order to selection order.
            val defaultIndex = 0
            // indexes[k] ends up holding the call-order position of the k-th sorted string; calls
            // (b, a) sort to [a, b] with indexes [1, 0].
            val intList = byteStrings.map { -1 }
            val indexes = ArrayList(intList)
            var i = 0
            val arr_length = byteStrings.size
            while (i < arr_length) {
                val byteString = byteStrings[i]
                val selectionIndex = sortedBytes.binarySearch(byteString)
                indexes[selectionIndex] = i
                i++
            }

            // The empty string would sort first, so checking index 0 covers every option.
            require(sortedBytes[0].size > 0) { "the empty byte string is not a supported option" }

            run {
                var i = 0
                while (i < sortedBytes.size) {
                    val a = sortedBytes[i]
                    // Remove all sorted options where A is a prefix of that option.
                    var j = i + 1
                    while (j < sortedBytes.size) {
                        val b = sortedBytes[j]
                        // Strings that start with a follow it directly in sorted order, so the
                        // first one that does not ends the inner scan. Sorted duplicates sit next
                        // to each other, so each duplicate fails here.
                        if (!b.startsWith(a)) break // Not a prefix.
                        if (b.size == a.size) {
                            throw IllegalArgumentException("duplicate option: $b")
                        }
                        // A longer option given after its prefix can never be selected, because
                        // the prefix matches first, so it is dropped. Example: (ab, abc) drops
                        // abc, while (abc, ab) keeps both.
                        if (indexes[j] > indexes[i]) {
                            sortedBytes.removeAt(j) // Preserve this option and remove the longer one.
                            indexes.removeAt(j)
                        } else {
                            j++ // Keep looking.
                        }
                    }
                    i++
                }
            }

            val trieBytes = DataBuffer()
            writeTrie(
                initialBase = defaultIndex.toLong(),
                buffer = trieBytes,
                byteStringOffset = defaultIndex,
                byteStrings = ArrayList(sortedBytes),
                fromIndex = 0,
                toIndex = sortedBytes.size,
                indexes = indexes
            )

            // The buffer holds whole ints only, so size / 4 is exact, and readInt reads them back
            // in the order and byte order writeInt used.
            val trieInts = IntArray((trieBytes.size / 4).toInt())
            var j = 0
            while (!trieBytes.exhausted()) {
                trieInts[j++] = trieBytes.readInt()
            }

            // The options are returned in call order, which is what the indexes stored in the trie
            // refer to.
            return SelectOptions(byteStrings.clone(), trieInts)
        }
    }

    override fun parse(reader: JsonReader, scale: Float): SizeF {
        // Accepts either an array or bare consecutive numbers; only the first two are used and any
        // further values are skipped.
        val isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY
        if (isArray) {
            reader.beginArray()
        }
        val x: Float = reader.nextDouble().toFloat()
        val y: Float = reader.nextDouble().toFloat()
        while (reader.hasNext()) {
            reader.skipValue()
        }
        if (isArray) {
            reader.endArray()
        }
        // The values are treated as percentages of scale; [50, 200] with scale 2 gives SizeF(1,
        // 4).
        return SizeF(x / 100f * scale, y / 100f * scale)
    }

    override fun fromBinder(binder: IBinder?): AppUpdateService? {
        val appUpdateVersion = AppUpdateServiceStub.VERSION

        // A null binder gives null. An in-process binder returns its own AppUpdateService object;
        // any other binder is wrapped in an AppUpdateServiceProxy.
        return binder?.let {
            val localInterface: IInterface? =
                binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService")

            var service: AppUpdateService? = null

            if (localInterface is AppUpdateService) {
                service = localInterface
            } else {
                service = AppUpdateServiceProxy(it)
            }
            service
        }
    }

    override fun convert(value: Any?): m0_2? {
        // Null stays null; a non-null value of another type throws ClassCastException.
        return value as m0_2?
    }

    override fun createFromParcel(parcel: Parcel?, loader: ClassLoader?): PagerSavedState {
        return PagerSavedState(parcel, loader)
    }

    override fun addPadding(padStart: Int, block: ByteArray): Int {
        // Every byte from padStart to the end is set to the pad length. A 16-byte block with
        // padStart 13 gets three bytes of 3 and returns 3; padStart equal to the size writes
        // nothing and returns 0.
        var code = (block.size - padStart).toByte()

        for (offset in padStart until block.size) {
            block[offset] = code
        }

        return code.toInt()
    }

    override fun newArray(size: Int): Array<PagerSavedState?> {
        return arrayOfNulls(size)
    }

    override fun init(random: SecureRandom) {
    }

    @Throws(InvalidCipherTextException::class)
    override fun removePadding(block: ByteArray): Int {
        val len = block.size
        // The last byte, read unsigned, is the pad length; an empty block throws
        // ArrayIndexOutOfBoundsException here.
        val code = block[len - 1].toInt() and 0xFF
        val differentBlockSize = if (code > block.size) 1 else 0
        val invalidLength = if (code == 0) 1 else 0
        // Errors are merged with bitwise or and every byte is visited, so the loop runs the same
        // steps whatever the pad value. A block ending 3, 3, 3 passes and returns 3; one ending 2,
        // 3, 3 fails.
        var mismatchCount = differentBlockSize or invalidLength
        // check every byte of the block
        for (i in 0 until block.size) {
            // whether this byte lies inside the padding
            val padEndPosition = if (len - i <= code) 1 else 0
            val mismatchPaddingW = if (block[i] != code.toByte()) 1 else 0
            mismatchCount = mismatchCount or (padEndPosition and mismatchPaddingW)
        }
        if (mismatchCount != 0) throw InvalidCipherTextException("pad block corrupted")

        return code
    }
}
