/*
 * Gson-mapped card with title, description, image and a list of options, each option holding a
 * value and a callback of type and endpoint, so JSON like
 * {"title":...,"options":[{"value":...,"callback":{"type":...,"endpoint":...}}]} fills all three
 * levels.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GenericCard implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    @SerializedName("image")
    private String image;

    @SerializedName("options")
    private List<ActionOptions> options;

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public List<ActionOptions> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOptions(List<ActionOptions> options) {
        this.options = options;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Non-static inner class: each instance keeps a reference to its enclosing GenericCard, so
     * Java serialization of an option also writes that card.
     */
    public class ActionOptions implements Serializable {

        @SerializedName("value")
        private String value;

        @SerializedName("callback")
        private Callback callback;

        public Callback getCallback() {
            return callback;
        }

        public String getValue() {
            return value;
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Also an inner class, nested in ActionOptions; a Callback thus refers to its option, and
         * through it to the card.
         */
        public class Callback implements Serializable {

            @SerializedName("type")
            private String type;

            @SerializedName("endpoint")
            private String endpoint;

            public String getEndpoint() {
                return endpoint;
            }

            public String getType() {
                return type;
            }

            public void setEndpoint(String endpoint) {
                this.endpoint = endpoint;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

    }
}
