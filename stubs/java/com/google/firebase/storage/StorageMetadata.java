// Stand-in for com.google.firebase.storage.StorageMetadata (firebase-storage, not served on Maven
// Central): the content type of a stored object and the reference it belongs to.
package com.google.firebase.storage;

public class StorageMetadata {
    private final String contentType;
    private StorageReference reference;

    private StorageMetadata(String contentType) {
        this.contentType = contentType;
    }

    public StorageReference getReference() {
        return reference;
    }

    StorageMetadata withReference(StorageReference reference) {
        StorageMetadata copy = new StorageMetadata(contentType);
        copy.reference = reference;
        return copy;
    }

    public static class Builder {
        private String contentType;

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(contentType);
        }
    }
}
