/*
 * One Filter subclass serves many list screens. It picks its branch by the integer filterKind
 * given at construction and casts the held adapter to the matching adapter class. performFiltering
 * builds a matching list from that adapter's full source list. publishResults then casts
 * FilterResults.values back to the same list type, stores it in the adapter's displayed-list
 * property and calls notifyDataSetChanged. Both methods switch on the same filterKind, so the kind
 * must agree with the adapter's real class and with the list type packed into values. Matching is
 * a case-insensitive substring test on names, except kinds 7 and 8, which match prefixes.
 */
package chat.ui.adapters

import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import app.media.CategoryAdapter
import app.media.CityListAdapter
import app.music.MusicPlayListAdapter
import app.music.MusicSelectionAdapter
import com.elrevik.common.models.CategoryModel
import com.elrevik.common.models.CityModel
import com.elrevik.common.models.MusicSelectionDTO
import com.elrevik.common.models.PhoneContact
import com.elrevik.common.models.chat.model.ChatGroupMembers
import com.elrevik.common.models.chat.model.ChatMarker
import com.elrevik.common.models.chat.model.Community
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.UserGroupData
import contacts.ContactAdapter
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ConnectionDataAdapter
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ContactListAdapter

/**
 * The adapter is held only as RecyclerView.Adapter<*>, so every branch casts it. filterKind is a
 * var, so changing it between performFiltering and publishResults makes the publish branch cast
 * values meant for another kind.
 */
class ChatListFilter(var filterKind: Int, val adapter: RecyclerView.Adapter<*>) : Filter() {

    /**
     * Binds the ContactAdapter case to kind 6, so a caller holding a ContactAdapter does not pass
     * the number.
     */
    constructor(adapter: ContactAdapter) : this(6, adapter)

    /**
     * Runs on the Filter worker thread, yet most branches also assign the adapter's filtered list
     * here, before publishResults assigns it again on the UI thread. Kinds 0, 6, 9 and the default
     * branch only build a new list and leave the adapter alone until publish.
     */
    override fun performFiltering(sequence: CharSequence?): FilterResults {
        // The else branch catches every kind outside 0 to 9, so an unknown kind is treated as
        // music selection and the adapter is cast to MusicSelectionAdapter.
        when (filterKind) {
            0 -> { // chat list
                // A null or empty query puts the adapter's data reference itself into the results,
                // not a copy. publishResults casts it to ArrayList<ChatMarker>, so data must be
                // that class at runtime.
                val filteredChats: Any?
                if (sequence == null) {
                    filteredChats =
                        (adapter as ChatListAdapter).data
                } else {
                    val characterString = sequence.toString()
                    if (characterString.isEmpty()) {
                        filteredChats = (adapter as ChatListAdapter).data
                    } else {
                        val filterList: MutableList<ChatMarker> = ArrayList()
                        // Each item is tested by its runtime type. Items that are none of the four
                        // checked types are never kept. For example, the query "ann" keeps a
                        // ConnectionData named "Joanne" because "joanne" contains "ann".
                        for (i in (adapter as ChatListAdapter).data) {
                            if (i is ConnectionData) {
                                if (i.name.toLowerCase()
                                        .contains(characterString.toLowerCase(), false)
                                    || i.name.contains(sequence)
                                ) {
                                    filterList.add(i)
                                }
                            } else if (i is UserGroupData) {
                                if (i.subject.toLowerCase()
                                        .contains(characterString.toLowerCase(), false)
                                    || i.subject.contains(sequence)
                                ) {
                                    filterList.add(i)
                                }
                            } else if (i is PhoneContact) {
                                // the number is only searched for contacts without a name
                                if (i.name != null) {
                                    if (i.name.toLowerCase()
                                            .contains(characterString.toLowerCase(), false)
                                    ) {
                                        filterList.add(i)
                                    }
                                } else if(i.contactNo!=null && i.contactNo.toLowerCase()
                                        .contains(characterString.toLowerCase(), false)
                                ) {
                                    filterList.add(i)
                                }
                            } else if (i is Community) {
                                if (i.subject.toLowerCase()
                                        .contains(characterString.toLowerCase(), false)
                                    || i.subject.contains(sequence)
                                ) {
                                    filterList.add(i)
                                }
                            }
                        }
                        filteredChats = filterList
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filteredChats
                return filterResults
            }
            // sequence!! makes a null query throw in this kind. filteredItems is assigned here and
            // then read back into values, so the published list is the same reference the adapter
            // already holds.
            1 -> { // add contacts
                val characterString = sequence!!.toString()
                // An empty query shows the allItems reference itself as the filtered list.
                if (characterString.isEmpty()) {
                    (adapter as ConnectionAdapter2).filteredItems = adapter.allItems
                } else {
                    val filterList: MutableList<ConnectionData> = ArrayList()
                    for (i in (adapter as ConnectionAdapter2).allItems) {
                        if (i.name.toLowerCase()
                                .contains(characterString.toLowerCase()) || i.name.contains(
                                sequence
                            )
                        ) {
                            filterList.add(i)
                        }
                    }
                    adapter.filteredItems = filterList
                }
                val filterResults = FilterResults()
                filterResults.values = (adapter as ConnectionAdapter2).filteredItems
                return filterResults
            }
            // Same flow as kind 1, but over UserListAdapter's displayedItems and allItems.
            2 -> { // add members
                val charSequences = sequence!!.toString()
                if (charSequences.isEmpty()) {
                    (adapter as UserListAdapter).displayedItems = adapter.allItems
                } else {
                    val filterList: MutableList<ConnectionData> = ArrayList()
                    for (i in (adapter as UserListAdapter).allItems) {
                        if (i.name.toLowerCase()
                                .contains(charSequences.toLowerCase()) || i.name.contains(
                                sequence
                            )
                        ) {
                            filterList.add(i)
                        }
                    }
                    adapter.displayedItems = filterList
                }
                val filterResults = FilterResults()
                filterResults.values = (adapter as UserListAdapter).displayedItems
                return filterResults
            }
            // A null query, an empty query or a lone "@" shows all members.
            3 -> { // group members
                if (sequence == null) {
                    (adapter as GroupMembersAdapter).filteredMembers =
                        adapter.allMembers
                } else {
                    val characterString = sequence.toString()
                    (adapter as GroupMembersAdapter).filteredMembers =
                        if (characterString.isEmpty()) adapter.allMembers else if (characterString == "@") adapter.allMembers else {
                            val filterList: MutableList<ChatGroupMembers> =
                                ArrayList()
                            for (i in adapter.allMembers) {
                                // Every "@" is removed before the case-insensitive test, so "@jo"
                                // matches "Jonas". The second, raw test still includes the "@", so
                                // it only matches names that contain that exact text.
                                if (i.name.toLowerCase()
                                        .contains(
                                            characterString.replace("@", "").toLowerCase()
                                        ) || i.name.contains(sequence)
                                ) {
                                    filterList.add(i)
                                }
                            }
                            filterList
                        }
                }

                val filterResults = FilterResults()
                filterResults.values = (adapter as GroupMembersAdapter).filteredMembers
                return filterResults
            }
            4 -> { // contact list
                // toString on a null sequence yields "null" rather than throwing, so a null query
                // filters on that literal text. The trim means whitespace-only input shows the
                // whole data list.
                var query = sequence.toString().toLowerCase()
                query = query.trim()
                // In this kind filteredData is the unfiltered source and data is the shown list,
                // so an empty or whitespace-only query restores data from filteredData.
                if (query.isEmpty()) {
                    (adapter as ContactListAdapter).data = adapter.filteredData
                } else {
                    val filteredList = ArrayList<PhoneContact>()
                    for (row in (adapter as ContactListAdapter).filteredData) {
                        // Each row is cast to PhoneContact, and a contact whose name is null never
                        // matches.
                        if ((row as PhoneContact).name?.toLowerCase()?.contains(query) == true) {
                            filteredList.add(row)
                        }
                    }
                    // The matches are wrapped in ArrayList<Any> because data and the publish cast
                    // both use that type.
                    adapter.data = ArrayList<Any>(filteredList)
                }
                val filterResults = FilterResults()
                filterResults.values = (adapter as ContactListAdapter).data
                return filterResults
            }
            5 -> { // connections list
                // toString on a null query gives the text "null" here too. Only trailing and
                // leading whitespace is trimmed, and only the name is searched, never a number.
                val quer = sequence.toString().toLowerCase().trim()
                (adapter as ConnectionDataAdapter).data = if (quer.isEmpty()) {
                    (adapter as ConnectionDataAdapter).fix_data
                } else {
                    val lstUser: ArrayList<ConnectionData> = ArrayList()
                    for (i in (adapter as ConnectionDataAdapter).fix_data) {
                        if (i.name.toLowerCase().contains(quer)) {
                            lstUser.add(i)
                        }
                    }
                    lstUser
                }
                val filterResults = FilterResults()
                filterResults.values = (adapter as ConnectionDataAdapter).data
                return filterResults
            }
            6 -> { // phone contacts to add
                val searchString = sequence.toString()
                var filteredList: MutableList<PhoneContact>
                // A null or zero-length query gives a new ArrayList copied from contacts. Unlike
                // kind 4, a query of spaces is not trimmed, so it is used as a search term.
                filteredList = if (sequence == null || sequence.length == 0) {
                    ArrayList<PhoneContact>((adapter as ContactAdapter).contacts)
                } else {
                    val filterList: MutableList<PhoneContact> = ArrayList()

                    for (i in (adapter as ContactAdapter).contacts) {
                        // The name is compared ignoring case. contactNo is compared as typed, so
                        // "555" matches "+1 555 0100" and a null name or number only skips that
                        // part of the test.
                        if (((i.name != null && i.name.toLowerCase()
                                .contains(searchString.toLowerCase())) || (i.contactNo != null && i.contactNo.contains(
                                searchString
                            )))
                        ) {
                            filterList.add(i)
                        }

                    }
                    filterList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                // This kind, kind 9 and the else branch set count. The other kinds leave count at
                // its default.
                filterResults.count = filteredList.size
                return filterResults
            }
            7 -> { // city list
                // An empty query publishes cityList itself, which may be null. A non-empty query
                // requires cityList to be non-null because of the !!.
                val c = sequence.toString()
                (adapter as CityListAdapter).filteredList = if (c.isEmpty()) {
                    (adapter as CityListAdapter).cityList
                } else {
                    val lstCities = ArrayList<CityModel>()

                    for (city in (adapter as CityListAdapter).cityList!!) {
                        // This is a prefix test, so "par" keeps "Paris" but not "Sparta".
                        if (city.name.toLowerCase().startsWith(c.toLowerCase())) {
                            lstCities.add(city)
                        }
                    }
                    lstCities
                }
                val filterResults = FilterResults()
                filterResults.values = (adapter as CityListAdapter).filteredList
                return filterResults
            }
            // Works like kind 7. An empty query publishes allItems as it is, even if it is null,
            // while a non-empty query needs allItems to be non-null because of the !!.
            8 -> { // category list
                val c = sequence.toString()
                (adapter as CategoryAdapter).visibleItems = if (c.isEmpty()) {
                    (adapter as CategoryAdapter).allItems
                } else {
                    val lstCategories = ArrayList<CategoryModel>()

                    for (category in (adapter as CategoryAdapter).allItems!!) {
                        if (category.name.toLowerCase().startsWith(c.toLowerCase())) {
                            lstCategories.add(category)
                        }
                    }
                    lstCategories
                }
                val filterResults = FilterResults()
                filterResults.values = (adapter as CategoryAdapter).visibleItems
                return filterResults
            }
            9 -> { // playlist music
                val filterResults = FilterResults()
                var results = arrayListOf<MusicSelectionDTO>()
                // sequence!! makes a null query throw. An empty query copies songs into a new
                // list, so later changes to the published list do not touch songs.
                results = if (sequence!!.length == 0) {
                    ArrayList<MusicSelectionDTO>((adapter as MusicPlayListAdapter).songs)
                } else {
                    val filterList = arrayListOf<MusicSelectionDTO>()
                    for (dto in (adapter as MusicPlayListAdapter).songs) {
                        // The query is lowercased again for each song, and a song is kept when its
                        // lowercased name contains it.
                        if (dto.name.toLowerCase().contains(sequence.toString().toLowerCase())) {
                            filterList.add(dto)
                        }
                    }
                    filterList
                }
                filterResults.values = results
                filterResults.count = results.size
                return filterResults

            }
            else -> { // music selection
                // Same matching as kind 9, over MusicSelectionAdapter.songs. It is reached for
                // every kind other than 0 to 9.
                val filterResults = FilterResults()
                var results = arrayListOf<MusicSelectionDTO>()
                results = if (sequence!!.length == 0) {
                    ArrayList<MusicSelectionDTO>((adapter as MusicSelectionAdapter).songs)
                } else {
                    val filterList = arrayListOf<MusicSelectionDTO>()
                    for (dto in (adapter as MusicSelectionAdapter).songs) {
                        if (dto.name.toLowerCase().contains(sequence.toString().toLowerCase())) {
                            filterList.add(dto)
                        }
                    }
                    filterList
                }
                filterResults.values = results
                filterResults.count = results.size
                return filterResults

            }
        }
    }

    /**
     * Filter calls this on the UI thread with the results from performFiltering. The generic casts
     * are unchecked, so only the outer list class is checked at runtime. Kinds 0, 3 and 5 use ?.
     * followed by a non-null cast, so a null filterResults or null values makes that cast throw.
     */
    override fun publishResults(sequence: CharSequence?, filterResults: FilterResults?) {
        when (filterKind) {
            // The results go into chatFilterItems, not data, so data stays the full source that
            // the next performFiltering reads.
            0 -> {
                (adapter as ChatListAdapter).chatFilterItems = filterResults?.values as ArrayList<ChatMarker>
                adapter.notifyDataSetChanged()
            }
            // Kinds 1 and 2 cast to a nullable list, so null values are stored as null rather than
            // throwing. filterResults itself must still be non-null because of the !!.
            1 -> {
                (adapter as ConnectionAdapter2).filteredItems = filterResults!!.values as ArrayList<ConnectionData>?
                adapter.notifyDataSetChanged()
            }
            2 -> {
                (adapter as UserListAdapter).displayedItems = filterResults!!.values as ArrayList<ConnectionData>?
                adapter.notifyDataSetChanged()
            }
            3 -> {
                (adapter as GroupMembersAdapter).filteredMembers =
                    filterResults?.values as ArrayList<ChatGroupMembers>
                val lstFilteredMembers = adapter.filteredMembers

                // The listener is told loading is true when the filtered list is empty, and false
                // when it has at least one member. The else-if reads adapter.filteredMembers,
                // which is the same list just assigned.
                adapter.listener.let { groupMemberListener ->
                    lstFilteredMembers.apply {
                        if (this.size <= 0) {
                            groupMemberListener.onLoadingChanged(true)
                        } else if (adapter.filteredMembers.size > 0)
                            groupMemberListener.onLoadingChanged(false)

                    }
                }
                adapter.notifyDataSetChanged()
            }
            4 -> {
                // This is the only branch that skips the update when filterResults is null,
                // leaving data as performFiltering set it.
                if (filterResults != null) {
                    (adapter as ContactListAdapter).data = filterResults.values as ArrayList<Any>
                    adapter.notifyDataSetChanged()
                }
            }
            5 -> {
                (adapter as ConnectionDataAdapter).data = filterResults?.values as ArrayList<ConnectionData>
                adapter.notifyDataSetChanged()
            }
            // For kind 6 this is the first point at which the adapter changes, since
            // performFiltering only built a list. contacts stays the full source.
            6 -> {
                (adapter as ContactAdapter).filteredContacts = filterResults!!.values as ArrayList<PhoneContact>?
                adapter.notifyDataSetChanged()
            }
            // as? turns any value that is not a MutableList, including the null published for a
            // null cityList, into a null filteredList.
            7 -> {
                (adapter as CityListAdapter).filteredList = filterResults!!.values as? MutableList<CityModel>
                adapter.notifyDataSetChanged()
            }
            // As with kind 7, a null or non-list value becomes a null visibleItems instead of
            // throwing.
            8 -> {
                (adapter as CategoryAdapter).visibleItems = filterResults!!.values as? MutableList<CategoryModel>
                adapter.notifyDataSetChanged()
            }
            // Results go into filteredSongs, so songs is left whole for the next query.
            9 -> {
                (adapter as MusicPlayListAdapter).filteredSongs = filterResults!!.values as ArrayList<MusicSelectionDTO>
                adapter.notifyDataSetChanged()
            }
            else -> {
                (adapter as MusicSelectionAdapter).filteredSongs = filterResults!!.values as ArrayList<MusicSelectionDTO>
                adapter.notifyDataSetChanged()
            }
        }
    }

}
