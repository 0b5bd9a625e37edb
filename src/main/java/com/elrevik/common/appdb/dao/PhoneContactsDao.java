/*
 * Declares the Room queries on the phone_contacts table: a bulk insert, reads that split contacts
 * by whether xAuthId is set and by last_message_time, lookups by phone number, and in-place
 * updates of the invite flag, xAuthId, profile image and last message time. Every phone-number
 * match uses LIKE, and several methods take the number both with and without a country code so
 * that either stored form matches.
 */
package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.elrevik.common.models.PhoneContact;

import java.util.List;

@Dao
public interface PhoneContactsDao {

    @Insert
    void insertAllContacts(PhoneContact... phoneContacts);

    @Query("SELECT * FROM phone_contacts where xAuthId is not null")
    List<PhoneContact> getAllM91PhoneContacts();
    @Query("SELECT * FROM phone_contacts")
    List<PhoneContact> getAllPhoneContacts();

    /**
     * Returns contacts with a positive last_message_time or a non-null xAuthId; a row with a NULL
     * or zero time and no xAuthId is left out.
     */
    @Query("SELECT * FROM phone_contacts where (last_message_time  >0 or xAuthId is not null)")
    List<PhoneContact> getPhoneContactsWhereLastMessageTimeIsNotGreaterThanZero();

    /**
     * xAuthId is not null yields 1 or 0 and the > 0 test keeps that value, so DESC lists contacts
     * that have an xAuthId first; each group is then sorted by name, ignoring ASCII case.
     */
    @Query("SELECT * FROM phone_contacts order by xAuthId is not null >0 DESC,name COLLATE NOCASE")
    List<PhoneContact> getM91PhoneContactsOrderByRegisteredFirst();

    @Query("SELECT * FROM phone_contacts where xAuthId is null and (last_message_time is null or last_message_time = 0) order by name COLLATE NOCASE")
    List<PhoneContact> getNoM91PhoneContacts();

    /**
     * Picks one random contact without an xAuthId whose invite flag is NULL or 0; Room returns
     * null when no row qualifies.
     */
    @Query("SELECT * FROM phone_contacts where xAuthId is null and (isAlreadyInvited is null  or isAlreadyInvited = 0) ORDER BY RANDOM() LIMIT 1")
    PhoneContact getPhoneContactsToInvited();

    @Query("SELECT phoneNumber FROM phone_contacts where xAuthId is null")
    List<String> getPhoneContactsWithNullXauthId();

    /**
     * LIKE compares without regard to ASCII case and treats % and _ in the arguments as wildcards;
     * if several rows match, only the first row's name comes back, and null comes back when none
     * match.
     */
    @Query("SELECT name FROM phone_contacts WHERE   (phoneNumber LIKE :contactNo or phoneNumber LIKE :phoneWithoutCountryCode)")
    String getContactNameFromNumber(String contactNo, String phoneWithoutCountryCode);

    @Query("SELECT * FROM phone_contacts where xAuthId is null and last_message_time > 0 order by last_message_time DESC,name COLLATE NOCASE")
    List<PhoneContact> getNoM91PhoneContactsAlreadyInvited();

    @Query("DELETE FROM phone_contacts")
    void emptyTable();

    @Query("UPDATE phone_contacts SET isAlreadyInvited = :isAlreadyInvited WHERE phoneNumber LIKE :contactNo")
    void updateInvitedStatus(String contactNo, boolean isAlreadyInvited);

    /**
     * Matches either number form, unlike updateXAuthId, and leaves profile_image untouched.
     */
    @Query("UPDATE phone_contacts SET xAuthId = :xAuthId WHERE (phoneNumber LIKE :contactNo or phoneNumber LIKE :phoneWithoutCountryCode)")
    void updateContactxAuthId(String xAuthId, String contactNo, String phoneWithoutCountryCode);

    @Query("UPDATE phone_contacts SET xAuthId = :xAuthId, profile_image = :profileImage   WHERE phoneNumber LIKE :contactNo")
    void updateXAuthId(String xAuthId, String profileImage, String contactNo);

    @Query("UPDATE phone_contacts SET last_message_time = :lastMessageTime WHERE phoneNumber LIKE :contactNo")
    void updateLastMessageTime(String contactNo, Long lastMessageTime);

    @Query("UPDATE phone_contacts SET last_message_time = :lastMessageTime, xAuthId = :xAuthId, profile_image = :profileImage   WHERE phoneNumber LIKE :contactNo")
    void updateLastMessageTimeAndXAuthId(String contactNo, Long lastMessageTime, String xAuthId, String profileImage);

    @Query("SELECT * FROM phone_contacts WHERE name LIKE :cName and (phoneNumber LIKE :contactNo or phoneNumber LIKE :contactNoWithCountryCode)")
    List<PhoneContact> getPhoneContacts(String cName, String contactNo, String contactNoWithCountryCode);

    @Query("DELETE  FROM phone_contacts WHERE name LIKE :cName and phoneNumber LIKE :contactNo")
    void deleteContacts(String cName, String contactNo);
}
