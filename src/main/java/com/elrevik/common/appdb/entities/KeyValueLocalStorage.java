/*
 * Room entity for a key-value table in which each row holds one key and a value in one of four
 * typed columns. The key name is the primary key, so there is at most one row per key. Each typed
 * constructor fills the key and one value column and leaves the rest null. Room itself uses the
 * no-argument constructor, since the others are marked @Ignore.
 */
package com.elrevik.common.appdb.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "key_value_local_storage")
public class KeyValueLocalStorage {

    public Boolean getBooleanValue() {
        return booleanValue;
    }

    public void setBooleanValue(Boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    public Double getDoubleValue() {
        return doubleValue;
    }

    public void setDoubleValue(Double doubleValue) {
        this.doubleValue = doubleValue;
    }

    public Integer getIntValue() {
        return intValue;
    }

    public void setIntValue(Integer intValue) {
        this.intValue = intValue;
    }

    public Long getLastUpdatedMillis() {
        return lastUpdatedMillis;
    }

    public void setLastUpdatedMillis(Long lastUpdatedMillis) {
        this.lastUpdatedMillis = lastUpdatedMillis;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public KeyValueLocalStorage() {
    }

    /**
     * Passing a bare null as the value does not compile, because it matches all four overloads
     * equally well; cast it to pick one.
     */
    @Ignore
    public KeyValueLocalStorage(@NonNull String keyName, String value) {
        this.keyName = keyName;
        this.stringValue = value;
    }

    /**
     * An int argument is boxed to Integer and selects this overload.
     */
    @Ignore
    public KeyValueLocalStorage(@NonNull String keyName, Integer value) {
        this.keyName = keyName;
        this.intValue= value;
    }

    @Ignore
    public KeyValueLocalStorage(@NonNull String keyName, Boolean value) {
        this.keyName = keyName;
        this.booleanValue = value;
    }

    @Ignore
    public KeyValueLocalStorage(@NonNull String keyName, Double value) {
        this.keyName = keyName;
        this.doubleValue = value;
    }

    @NonNull
    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(@NonNull String keyName) {
        this.keyName = keyName;
    }

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "keyName")
    public String keyName;

    @ColumnInfo(name = "stringValue")
    public String stringValue;

    @ColumnInfo(name = "intValue")
    public Integer intValue;

    @ColumnInfo(name = "booleanValue")
    public Boolean booleanValue;

    @ColumnInfo(name = "doubleValue")
    public Double doubleValue;

    /**
     * None of the constructors set this, so it stays null unless a caller sets it.
     */
    @ColumnInfo(name = "lastUpdatedMillis")
    public Long lastUpdatedMillis;
}
