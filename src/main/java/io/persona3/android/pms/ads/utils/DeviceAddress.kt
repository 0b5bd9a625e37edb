package io.persona3.android.pms.ads.utils

import java.net.Inet4Address
import java.net.NetworkInterface

/** Looks up the device's own IPv4 address on its network interfaces (loopback left out). */
class DeviceAddress {
    fun addListener(listener: ActionClickListener) {
        val address = try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress
        } catch (e: Exception) {
            null
        }
        if (address != null) listener.onFound.onResult(address) else listener.onMissing.onFailure()
    }
}
