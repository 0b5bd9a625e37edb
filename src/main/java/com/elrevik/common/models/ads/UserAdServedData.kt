/*
 * Stores per-combination ad counters as a Room row: served and clicked counts for one AdNetwork,
 * AdsType and AdPosition, each of these three fields stored through its own type converter.
 */
package com.elrevik.common.models.ads

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.elrevik.common.enums.AdNetwork
import java.io.Serializable

@Entity(tableName = "ad_served_data")
data class UserAdServedData(

    @ColumnInfo(name = "adServedCount") var adServedCount: Long,
    @ColumnInfo(name = "adClickCount") var adClickedCount: Long,
    @ColumnInfo(name = "adNetwork")
    @TypeConverters(AdNetworkConverter::class)
    var adNetwork: AdNetwork,
    @ColumnInfo(name = "adsType")
    @TypeConverters(AdTypeConverter::class) var adsType: AdsType,
    @ColumnInfo(name = "adPosition")
    @TypeConverters(AdPositionConverter::class) var adsPosition: AdPosition,
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    @Transient
    var id: Int = 0,

    ) : Serializable
{
    // The Java callers' five-value form; Room builds rows through the primary constructor.
    @Ignore
    constructor(adServedCount: Long, adClickedCount: Long, adNetwork: AdNetwork, adsType: AdsType, adsPosition: AdPosition) :
            this(adServedCount, adClickedCount, adNetwork, adsType, adsPosition, 0)
}
