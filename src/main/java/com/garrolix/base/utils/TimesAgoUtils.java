/*
 * Formats the distance between a millisecond timestamp and now as a single-unit string such as "5
 * mins ago", ignoring direction, so past and future times read the same.
 */
package com.garrolix.base.utils;

import java.util.Date;

public class TimesAgoUtils {
    public static String getTimeDiffernceFromCurrentDateWithoutFewDays(long timeInMillis) {
        Date endDate,startDate;
        long diff = 0;
        String diffString;
        startDate = new Date(timeInMillis);
        endDate = new Date();
        diff = endDate.getTime() - startDate.getTime();
        if(diff < 0)
        {
            diff = diff * -1;
        }



        // Example: a 90,061,000 ms gap splits into 1 day, 1 hour, 1 min and 1 sec, giving "1 days
        // ago"; days are never capped.
        long diffSeconds = diff / 1000 % 60;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        long diffDays = diff / (24 * 60 * 60 * 1000);


        // only the largest non-zero unit is kept
        diffString="";
        if(diffSeconds!=0){
            diffString=String.valueOf(diffSeconds)+" secs";
        }
        if(diffMinutes!=0){
            diffString=String.valueOf(diffMinutes)+" mins";
        }
        if(diffHours!=0){
            diffString=String.valueOf(diffHours)+" hours";
        }
        if(diffDays!=0){

            diffString=String.valueOf(diffDays)+" days";
        }

        // Under one second every unit is zero, leaving just " ago".
        diffString=diffString+" ago";

        return diffString;
    }
}
