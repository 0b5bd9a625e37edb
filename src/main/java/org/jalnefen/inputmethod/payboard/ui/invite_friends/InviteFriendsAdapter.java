/*
 * Shows phone contacts as checkable rows that a search query can narrow. originalList is the full
 * list, and contactList holds the rows shown: at first a copy, later whatever the filter or
 * setFilteredContacts supplies. Ticking a row flips that contact's selected flag and reports +1 or
 * -1 to the hosting InviteFriendsActivity, so the context must be that activity. Filtering always
 * scans originalList, so clearing the query brings back every contact.
 */
package org.jalnefen.inputmethod.payboard.ui.invite_friends;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.elrevik.common.models.PhoneContact;
import com.money91.R;

import java.util.ArrayList;

public class InviteFriendsAdapter extends RecyclerView.Adapter<InviteFriendsAdapter.MyViewHolder> implements Filterable {

    Context context;
    /**
     * Holds the caller's list itself, not a copy, so selection flags set on its contacts are also
     * visible to the caller.
     */
    ArrayList<PhoneContact> originalList;
    ArrayList<PhoneContact> contactList;

    private Filter filter;

    public InviteFriendsAdapter(Context context, ArrayList<PhoneContact> contactList) {
        this.context = context;
        this.originalList = contactList;
        // A separate list lets filtering replace the shown rows without changing originalList.
        this.contactList = new ArrayList<PhoneContact>(originalList);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.single_row_phone_contact, p, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final PhoneContact contact = contactList.get(position);
        holder.nameView.setText(contact.getName());
        holder.phoneView.setText(contact.getContactNo());
        // Holders are reused, so the box is reset from the contact on every bind.
        holder.checkBox.setChecked(contact.isSelected());
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count change is decided from the state before the flip: a selected contact
                // gives -1 and an unselected one gives +1.
                if (contact.isSelected())
                    ((InviteFriendsActivity) context).select(-1);
                else
                    ((InviteFriendsActivity) context).select(1);
                contact.setSelected(!contact.isSelected());
                ((CheckBox) view).setChecked(contact.isSelected());
            }
        });
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the row goes through the checkbox, so it counts and flips
                // exactly like a direct tick.
                holder.checkBox.performClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }


    // The whole and the shown contacts under the names ChatListFilter (kind 6) gives them.
    public ArrayList<PhoneContact> getContacts() {
        return originalList;
    }

    public ArrayList<PhoneContact> getFilteredContacts() {
        return contactList;
    }

    public void setFilteredContacts(ArrayList<PhoneContact> contacts) {
        // Replaces the shown rows without any notify call, so the caller must refresh the view.
        contactList = contacts;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView phoneView;
        CheckBox checkBox;
        ViewGroup parentLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            phoneView = (TextView) itemView.findViewById(R.id.tv_phone_number);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            parentLayout = (ViewGroup) itemView.findViewById(R.id.parent_layout);
        }
    }

    private class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<PhoneContact> results = new ArrayList<>();
            // A null or empty query returns every contact, in the same order.
            if (constraint == null || constraint.length() == 0) {
                results.addAll(originalList);
            } else {
                for (PhoneContact contact : originalList) {
                    // Names match without regard to case, while the number is a plain substring
                    // test: "ann" matches "Anna", and "98" matches any number containing 98.
                    if (contact.getName().toLowerCase().contains(constraint.toString().toLowerCase())
                            || contact.getContactNo().contains(constraint.toString()))
                        results.add(contact);
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = results;
            filterResults.count = results.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter runs performFiltering off the main thread and this method on it, so the list
            // swap and the refresh happen on the UI thread.
            contactList = (ArrayList<PhoneContact>) results.values;
            notifyDataSetChanged();
        }
    }
}
