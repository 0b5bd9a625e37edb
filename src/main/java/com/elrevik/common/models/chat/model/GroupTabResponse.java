/*
 * Serializable response pairing a basket-group detail with a group id and name looked up for an
 * item and pin code; both parts are inner classes of this response.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class GroupTabResponse implements Serializable {

    /**
     * Both parts are null until set, so a caller must check before reading them.
     */
    private BasketGroupDetailDTO basketGroupDetailDTO;

    private GroupIdForItemIdPincode groupIdForItemIdPincode;

    public BasketGroupDetailDTO getBasketGroupDetailDTO() {
        return basketGroupDetailDTO;
    }

    public GroupIdForItemIdPincode getGroupIdForItemIdPincode() {
        return groupIdForItemIdPincode;
    }

    public void setBasketGroupDetailDTO(BasketGroupDetailDTO basketGroupDetailDTO) {
        this.basketGroupDetailDTO = basketGroupDetailDTO;
    }

    public void setGroupIdForItemIdPincode(GroupIdForItemIdPincode groupIdForItemIdPincode) {
        this.groupIdForItemIdPincode = groupIdForItemIdPincode;
    }



    /**
     * Non-static inner class, so new instances need an enclosing response, e.g. response.new
     * BasketGroupDetailDTO(), and Java serialization of one also writes that response.
     */
    public class BasketGroupDetailDTO implements Serializable{

        /**
         * Primitive long fields default to 0 rather than null, so an unset id or expiry time reads
         * as 0.
         */
        private long basketGroupId;

        private String shopName;

        private long expirytime;

        private String shopAddress;

        private String shopImage;

        /**
         * Share text and link are plain strings, stored as given.
         */
        private String shareMessage;

        private String shareUrl;

        public long getBasketGroupId() {
            return basketGroupId;
        }

        public long getExpirytime() {
            return expirytime;
        }

        public String getShareMessage() {
            return shareMessage;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopImage() {
            return shopImage;
        }

        public String getShopName() {
            return shopName;
        }

        public void setBasketGroupId(long basketGroupId) {
            this.basketGroupId = basketGroupId;
        }

        public void setExpirytime(long expirytime) {
            this.expirytime = expirytime;
        }

        public void setShareMessage(String shareMessage) {
            this.shareMessage = shareMessage;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public void setShopImage(String shopImage) {
            this.shopImage = shopImage;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }

    /**
     * Also an inner class with the same enclosing-instance rule; groupId reads 0 and groupName
     * null until set.
     */
    public class GroupIdForItemIdPincode implements Serializable{

        private long groupId;
        private String groupName;

        public long getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }

}
