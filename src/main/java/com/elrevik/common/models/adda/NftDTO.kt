package com.elrevik.common.models.adda

import java.io.Serializable

/**
 * Data class representing a Non-Fungible Token (NFT).
 *
 * @property id The identifier of the NFT.
 * @property name The name of the NFT.
 * @property description A description of the NFT.
 * @property price The price of the NFT.
 * @property displayPrice The price of the NFT as shown in the UI.
 * @property image The image of the NFT.
 * @property nftURL The URL of the NFT.
 * @property owner The owner of the NFT.
 * @property category The category the NFT belongs to.
 * @property isRoviOwner Whether Rovi is the owner of the NFT.
 * @property isListedForSale Whether the NFT is listed for sale.
 * @property biddingId The identifier of the bidding for the NFT.
 * @property businessId The identifier of the business associated with the NFT.
 * @property ownerName The name of the owner of the NFT.
 * @property m91RewardsIncome The M91 rewards income of the NFT.
 * @property roviIncome The Rovi income of the NFT.
 * @property shopId The identifier of the shop of the NFT.
 */

data class NftDTO (
    val id : Long?,
    val name: String?,
    val description: String?,
    val price: String?,
    val displayPrice: String?,
    val image: String?,
    val nftURL: String?,
    val owner: String?,
    val category: CategoryDTO,
    val isRoviOwner: Boolean?,
    val isListedForSale: Boolean?,
    val biddingId: Long?,
    val businessId: Long?,
    val ownerName: String?,
    val m91RewardsIncome: Double?,
    val roviIncome: Double?,
    val shopId : String?,
    val ownershipExpiry : Long?,
    val showRenewalButton: Boolean = false,
    val renewalPrice: Double = 0.0,
    val renewalOwnershipExpiry: Long ?= null,
    val avgDailySale: Double? = null,
): Serializable
