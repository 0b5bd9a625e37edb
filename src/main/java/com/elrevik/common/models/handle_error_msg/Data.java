/*
 * Carries the payload of that error reply: a Messages object and a boxed valid flag, which reads
 * null rather than false when never set.
 */
package com.elrevik.common.models.handle_error_msg;

public class Data {
    private Messages messages;
    private Boolean valid;

    public Messages getMessages() {
        return messages;
    }

    public Boolean getValid() {
        return valid;
    }

    public void setMessages(Messages messages) {
        this.messages = messages;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }
}
