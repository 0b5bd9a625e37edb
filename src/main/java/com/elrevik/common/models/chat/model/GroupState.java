/*
 * Lifecycle states of a group with a name lookup.
 */
package com.elrevik.common.models.chat.model;

public enum GroupState {
    INACTIVE,
    STARTED,
    COMPLETE,
    PROCESSED;

    /**
     * Exact, case-sensitive match on name(): "STARTED" gives STARTED, while "started" or null
     * gives null instead of throwing.
     */
    public static GroupState getGroupStateFromName(String stateName){
        for(GroupState groupState: GroupState.values()){
            if(groupState.name().equals(stateName))
                return groupState;
        }
        return null;
    }

}
