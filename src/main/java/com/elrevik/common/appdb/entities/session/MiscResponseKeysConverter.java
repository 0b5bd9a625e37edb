/*
 * Room converters for MiscellaneousResponseKeys. Writing stores SUPPORTED_AD_NETWORK as its
 * toString text and anything else, such as null, as DEFAULT. Reading returns SUPPORTED_AD_NETWORK
 * for every non-null string.
 */
package com.elrevik.common.appdb.entities.session;

import androidx.room.TypeConverter;

public class MiscResponseKeysConverter {

    @TypeConverter
    public static MiscellaneousResponseKeys toMiscellaneousResponseKeys(String value) {

       if(value.equalsIgnoreCase(MiscellaneousResponseKeys.SUPPORTED_AD_NETWORK.toString())){

           return MiscellaneousResponseKeys.SUPPORTED_AD_NETWORK;
       }else{
           return MiscellaneousResponseKeys.SUPPORTED_AD_NETWORK;
       }
    }


    @TypeConverter
    public static String toString(MiscellaneousResponseKeys miscellaneousKey) {

        if(miscellaneousKey==MiscellaneousResponseKeys.SUPPORTED_AD_NETWORK){

            return MiscellaneousResponseKeys.SUPPORTED_AD_NETWORK.toString();
        }else{
            return "DEFAULT";
        }
    }
}
